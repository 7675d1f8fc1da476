/*
 * An AppException subtype built with no argument or with a Throwable passed to its superclass.
 */
package unnamed;

public class WrappedException3 extends AppException {

    public WrappedException3() {
    }

    public WrappedException3(Throwable throwable) {
        super(throwable);
    }

}
