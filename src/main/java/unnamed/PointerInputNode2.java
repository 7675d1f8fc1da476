/*
 * Node that passes each pointer event to callback, which must be set before events arrive.
 */
package unnamed;

public final class PointerInputNode2 extends Node implements FocusableNode {
    public ValueCallback callback;

    @Override
    public final void onPointerEvent(PointerEventData pointerEvent) {
        this.callback.invoke(pointerEvent);
    }
}
