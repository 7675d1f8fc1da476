/*
 * Draws one full quad with a shader built from the config, passing it a progress value in [0, 1]
 * taken from the frame's presentation time, the config's start offset b and its length c.
 */
package unnamed;

import android.opengl.GLES20;

public final class ProgressShaderProgram extends vy {
    public final mu5 progressConfig;
    public final z72 shaderProgram;

    public ProgressShaderProgram(mu5 config, boolean highPrecisionColors) {
        super(highPrecisionColors, 1);
        this.progressConfig = config;
        this.shaderProgram = me6.F(config.a);
    }

    @Override
    public final void a() throws c36 {
        super.a();
        this.shaderProgram.d();
    }

    @Override
    public final n05 b(int width, int height) {
        return new n05(width, height);
    }

    @Override
    public final void c(int textureId, long presentationTime) {
        z72 program = this.shaderProgram;
        program.l();
        // Binds the input texture to unit 0 and the sampler uniform before the progress uniform is
        // set and the quad is drawn.
        program.k(textureId, 0, "uTexSampler");
        mu5 config = this.progressConfig;
        // Progress of the effect, clamped to [0, 1]
        program.i("uProgress", new float[]{is7.m(((float) (presentationTime - config.b)) / config.c, 0.0f, 1.0f)});
        program.c();
        // Mode 5 is GL_TRIANGLE_STRIP; 4 vertices make the two triangles of a quad.
        GLES20.glDrawArrays(5, 0, 4);
    }
}
