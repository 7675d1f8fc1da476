/*
 * Content observer that reacts to change notifications by scheduling a VolumeUpdateTask on its own
 * single-thread executor. changePending collapses bursts: a notification submits work only when
 * the flag was false, and later ones are ignored until the flag becomes false again.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class VolumeChangeObserver extends ContentObserver {
   public final Handler handler;
   public final Context context;
   public final AudioManager audioManager;
   public final AtomicReference lastVolume;
   public final AtomicBoolean changePending;
   public final VolumeListener listener;
   public final ExecutorService executor;

   public VolumeChangeObserver(Handler handler, Context context, VolumeListener listener) {
      super(handler);
      this.handler = handler;
      this.context = context;
      // "audio" is the value of Context.AUDIO_SERVICE.
      this.audioManager = (AudioManager)context.getSystemService("audio");
      this.lastVolume = new AtomicReference<>(-1.0F);
      this.changePending = new AtomicBoolean(false);
      this.listener = listener;
      this.executor = Executors.newSingleThreadExecutor();
   }

   @Override
   public final void onChange(boolean selfChange) {
      // Skip when an update is already pending
      if (!this.changePending.getAndSet(true)) {
         // getAndSet checks and sets the flag in one atomic step, so two concurrent notifications
         // cannot both submit a task.
         VolumeUpdateTask task = new VolumeUpdateTask(this, (byte)9);
         this.executor.submit(task);
      }
   }
}
