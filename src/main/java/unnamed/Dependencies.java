/*
 * Groups the screen lifecycle, the video chooser result handler and the fragment result observer
 * into one value with final fields and no behavior.
 */
package unnamed;

public final class Dependencies {
    public final ScreenLifecycle lifecycle;
    public final VideoChooserResultHandler resultHandler;
    public final FragmentResultObserver resultObserver;

    public Dependencies(ScreenLifecycle lifecycle, VideoChooserResultHandler resultHandler, FragmentResultObserver resultObserver) {
        this.lifecycle = lifecycle;
        this.resultHandler = resultHandler;
        this.resultObserver = resultObserver;
    }
}
