/*
 * Fans a background-state change out to every registered AppInstance. For each instance whose
 * backgroundFlag is set, it walks that instance's listeners. When the change is to the foreground,
 * it asks each listener's app delegate (a TokenProvider) to notify its listeners. Going into the
 * background only logs. The global instance map is read while holding AppInstance.LOCK.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateNotifier implements BackgroundStateListener {
   public static final AtomicReference listenerRef = new AtomicReference();

   @Override
   public final void onBackgroundStateChanged(boolean isInBackground) {
      synchronized (AppInstance.LOCK) {
         // Copies the map values so the loop runs over a fixed snapshot while the lock is held.
         ArrayList apps = new ArrayList(AppInstance.INSTANCES.values());
         int size = apps.size();
         int i = 0;

         while (i < size) {
            Object item = apps.get(i);
            i++;
            AppInstance app = (AppInstance)item;
            if (app.backgroundFlag.get()) {
               Log.d("FirebaseApp", "Notifying background state change listeners.");
               for (BackgroundListener listener : (CopyOnWriteArrayList<BackgroundListener>)app.listeners) {
                  AppInstance listenerApp = listener.app;
                  if (!isInBackground) {
                     ((TokenProvider)listenerApp.delegate.get()).notifyListeners();
                  }
               }
            }
         }
      }
   }
}
