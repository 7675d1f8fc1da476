/*
 * Session listener whose six overrides all have empty bodies, so start, stop, pause, event, error
 * and completion calls are ignored.
 */
package unnamed;

public final class NoOpSessionListener implements z18 {
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onEvent(SessionInfo session, String str, String str2) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
