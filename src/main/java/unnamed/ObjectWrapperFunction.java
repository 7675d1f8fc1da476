/*
 * Pointer-input node whose apply returns a PointerResult carrying a new PointerInput built over
 * its state.
 */
package unnamed;

public final class ObjectWrapperFunction extends Node implements PointerInputNode {
    public ModifierState state;

    @Override
    public final Object apply(DensityConverter densityConverter, Object obj) {
        PointerResult pointerResult;
        // A PointerResult passed in is reused and its c is overwritten; anything else, including
        // null, gets a fresh PointerResult.
        if (obj instanceof PointerResult) {
            pointerResult = (PointerResult) obj;
        } else {
            pointerResult = null;
        }
        if (pointerResult == null) {
            pointerResult = new PointerResult();
        }
        pointerResult.c = new PointerInput(this.state);
        return pointerResult;
    }
}
