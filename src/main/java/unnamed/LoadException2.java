/*
 * Status exception that carries an integer error code and the exception that caused it.
 */
package unnamed;

public final class LoadException2 extends StatusException {

    public LoadException2(int errorCode, Exception cause) {
        super(errorCode, cause);
    }
}
