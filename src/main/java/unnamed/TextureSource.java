/*
 * Shader factory whose default create builds a program from this one source with default color
 * settings. Implementers supply a transform matrix for each timestamp, and the output size
 * defaults to the input size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;

public interface TextureSource extends ShaderFactory {
    default Size2 configure(int size1, int size2) {
        return new Size2(size1, size2);
    }

    @Override
    default ShaderProgram create(Context context, boolean z) {
        return ShaderBuilder.create(context, ImmutableLists.of(this), ColorDefaults.DEFAULT, z);
    }

    Matrix getMatrix(long j);

    // 9729 is GL_LINEAR
    default int getMinFilter() {
        return 9729;
    }
}
