/*
 * Adapts the platform InputContentInfo to the InputContentInfoApi interface. Every method forwards
 * to the wrapped object, and unwrap returns that object itself.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContentInfoApi {
    public final InputContentInfo contentInfo;

    public InputContentInfoWrapper(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        this.contentInfo = new InputContentInfo(uri, clipDescription, linkUri);
    }

    /**
     * The argument is cast on construction, so passing anything other than an InputContentInfo
     * throws ClassCastException immediately.
     */
    public InputContentInfoWrapper(Object inputContentInfo) {
        this.contentInfo = (InputContentInfo) inputContentInfo;
    }

    @Override
    public final Uri getContentUri() { return this.contentInfo.getContentUri(); }

    @Override
    public final void requestPermission() { this.contentInfo.requestPermission(); }

    @Override
    public final Uri getLinkUri() { return this.contentInfo.getLinkUri(); }

    @Override
    public final ClipDescription getDescription() { return this.contentInfo.getDescription(); }

    @Override
    public final Object unwrap() { return this.contentInfo; }
}
