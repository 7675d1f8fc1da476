/*
 * Composable callback whose combine renders one of two layouts by a mode byte set by the
 * constructor that ran. Mode 1 wraps the scope in ViewUtils.ComposableContent with a remembered
 * new mode-0 instance as content; mode 0 provides Restorer.current for the controller around a
 * SelectionHandleComposable.
 */
package unnamed;

public final class ModeSwitchLambda implements BinaryFunction {
    public final byte mode;
    public final ContentScope scope;
    public final Store controller;
    public final ik0 action;

    /**
     * The two constructors differ only in parameter order, and that order decides the mode, so
     * swapping arguments changes behaviour.
     */
    public ModeSwitchLambda(Store controller, ik0 content, ContentScope scope) {
        this.mode = 0;
        this.controller = controller;
        this.action = content;
        this.scope = scope;
    }

    public ModeSwitchLambda(ContentScope scope, Store controller, ik0 action) {
        this.mode = 1;
        this.scope = scope;
        this.controller = controller;
        this.action = action;
    }

    @Override
    public final Object combine(Object first, Object second) {
        byte mode = this.mode;
        jy5 result = jy5.a;
        ContentScope action = this.scope;
        Store controller = this.controller;
        ik0 content = this.action;
        r62 composer = (r62)first;
        int changed = (Integer)second;
        switch(mode) {
            case 0:
                // The second argument to S comes from the low two bits of changed; changed 2 gives
                // (2 & 3) == 2 and passes false. When S returns false, V runs instead.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    FrameUtils.provide(Restorer.current.provides(controller), ClampMath.rememberLambda(1199015344, new SelectionHandleComposable(content, action), composer), composer, 48);
                } else {
                    composer.V();
                }

                return result;
            default:
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    ViewUtils.ComposableContent(action, ClampMath.rememberLambda(201187952, new ModeSwitchLambda(controller, content, action), composer), composer, 56);
                } else {
                    composer.V();
                }

                return result;
        }
    }
}
