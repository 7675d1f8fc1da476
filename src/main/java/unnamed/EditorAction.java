/*
 * Runs one of three editor steps chosen by the kind byte when the TimeSupplier callback fires:
 * report whether the editor is not ready, select and submit the whole text, or forward to the
 * editor's own callback.
 */
package unnamed;

public final class EditorAction implements TimeSupplier {
    public final byte kind;
    public final PendingRequest editor;

    public EditorAction(PendingRequest editor, byte kind) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public final Object getNowMillis() {
        byte k = this.kind;
        Unit result = Unit.INSTANCE;
        PendingRequest ed = this.editor;
        switch (k) {
            case 0:
                // Kind 0 returns a Boolean, not Unit.
                return !ed.ready;
            case 1: {
                // Builds a request spanning offset 0 to the current text length, then reuses the
                // request's time as both the new selection and the frame state's time.
                FrameRequest req = PendingRequest.create(ed.current().value, LayoutUtils2.packRange(0, ed.current().value.text.length()));
                ed.frameSource.submit(req);
                long packed = req.time;
                ed.selection = new TextRange(packed);
                FrameRequest fs = ed.frameState;
                ed.frameState = FrameRequest.withTime(fs, null, packed, 5);
                ed.refresh(true);
                return result;
            }
            default:
                // No callback set means nothing happens and Unit is still returned.
                TimeSupplier callback = ed.callback;
                if (callback != null) {
                    callback.getNowMillis();
                }
                return result;
        }
    }
}
