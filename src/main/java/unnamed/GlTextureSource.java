package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.opengl.GLES20;

/**
 * Texture provider whose defaults build mp5 sizes, filter with GL_LINEAR, and create the render
 * sink through ResourceHandle.create with this source and StringList.DEFAULT, so implementers only
 * need to supply the matrix for each timestamp.
 */
public interface GlTextureSource extends TextureProvider {

   default mp5 createSize(final int width, final int height) {
      return new mp5(width, height);
   }

   Matrix getMatrix(final long presentationTimesUs);

   default int getFilterMode() {
      return GLES20.GL_LINEAR;
   }

   @Override
   default RenderCommandSink createSink(final Context context, final boolean initialize) {
      return ResourceHandle.create(context, jw2.s(this), StringList.DEFAULT, initialize);
   }
}
