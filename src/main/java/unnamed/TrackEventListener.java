/*
 * Receives the AdLoadException for each reported track event.
 */
package unnamed;

public interface TrackEventListener {
   void onTrackEvent(AdLoadException error);
}
