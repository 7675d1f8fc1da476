/*
 * Passes its getter and setter straight to the BaseCall constructor.
 */
package unnamed;

public final class ObjectRef extends BaseCall {

    public ObjectRef(FutureTask getter, Object setter) {
        super(getter, setter);
    }
}
