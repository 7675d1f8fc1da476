/*
 * Opens the request's uri on the media source state, passing false as openUri's first argument.
 * Both mode values follow the same path: parse request.uri with Uri.parse, call openUri and return
 * the Unit singleton.
 */
package unnamed;

import android.net.Uri;

public final class UriCallbackTask implements CancelCheck {
    public final byte mode;
    public final MediaSourceState state;
    public final MediaEntry request;

    public UriCallbackTask(MediaSourceState state, MediaEntry request, byte mode) {
        this.mode = mode;
        this.state = state;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                state.openUri(false, Uri.parse(request.uri));
                return UnitResult.INSTANCE;
            default:
                state.openUri(false, Uri.parse(request.uri));
                return UnitResult.INSTANCE;
        }
    }
}
