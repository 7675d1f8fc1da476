/*
 * An ImageOutput whose two callbacks do nothing, so any image delivered to it is dropped.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.image.ImageOutput;

public final class NoOpImageOutput implements ImageOutput {

  @Override
  public final void a() {}

  @Override
  public final void onImageAvailable(long presentationTimeUs, Bitmap bitmap) {}
}
