/*
 * Runs a caller-supplied fragment shader, paired with a fixed vertex shader, over a full-screen
 * quad. When HDR mode is on, "#define HDR" is prepended to the shader. configure must run before
 * draw: it uploads the texel size, two params and eight values as uniforms, and returns the input
 * size, so the output matches the input. draw then binds the input texture, sets the time in
 * seconds and draws the quad. release calls the base release and then deletes the program.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.List;

/**
 * Single-pass GL effect that runs a fragment shader over a full-screen quad.
 */
public final class ShaderEffect extends GlRenderer {

    public final GlProgram program;
    /**
     * Only the first two entries are read; missing ones become 0.
     */
    public final List params;
    /**
     * Only the first eight entries are read, split across two vec4 uniforms; missing ones become
     * 0.
     */
    public final List values;

    public ShaderEffect(String effectShaderFile,
                        List params,
                        List values,
                        boolean hdrMode) {
        super(hdrMode, 1);

        // These calls throw NullPointerException on null arguments before anything is stored.
        effectShaderFile.getClass();
        params.getClass();
        values.getClass();

        this.params = params;
        this.values = values;

        // Maps quad positions from [-1,1] to texture coordinates in [0,1]: x of -1 gives 0, x of 1
        // gives 1.
        String vertexShader = "\n            attribute vec4 aFramePosition;\n            varying vec2 vTexSamplingCoord;\n            void main() {\n                gl_Position = aFramePosition;\n                vTexSamplingCoord = aFramePosition.xy * 0.5 + 0.5;\n            }\n        ";

        if (hdrMode) {
            effectShaderFile = "#define HDR\n".concat(effectShaderFile);
        }

        GlProgram glProgram = new GlProgram(vertexShader, effectShaderFile);

        glProgram.setVertexData(GlUtil.fullScreenQuadVertices());

        this.program = glProgram;
    }

    @Override
    public final void release() throws TimestampedException {
        super.release();
        this.program.delete();
    }

    @Override
    public final Size2 configure(int inputWidth, int inputHeight) {

        float[] texelStep = new float[2];
        // Example: a 1920x1080 input gives steps of about 0.00052 and 0.00093; a zero dimension
        // yields infinity, because float division does not throw.
        texelStep[0] = 1.0f / inputWidth;
        texelStep[1] = 1.0f / inputHeight;
        this.program.setUniform("uTexelSize", texelStep);

        GlProgram glProgram = this.program;
        List prms = this.params;

        float p0 = 0.0f;

        // Example: params [0.5] gives uParams (0.5, 0); an empty list gives (0, 0).
        float b0 = 0 < prms.size() ? ((Number)prms.get(0)).floatValue() : p0;

        float b1 = 1 < prms.size() ? ((Number)prms.get(1)).floatValue() : p0;

        float[] params = {b0, b1};

        glProgram.setUniform("uParams", params);

        float[] values0 = new float[4];
        for (int idx = 0; idx < 4; idx++) {
            List values = this.values;
            float v = p0;
            if (idx >= 0 && idx < values.size()) {
                v = ((Number)values.get(idx)).floatValue();
            }
            values0[idx] = v;
        }
        this.program.setUniform("uValues0", values0);

        float[] values1 = new float[4];
        for (int i = 0; i < 4; i++) {
            // Example: with ten values, uValues1 takes entries 4 to 7; with six values it gets
            // entries 4, 5, 0, 0.
            int idx = i + 4;
            List values = this.values;
            float v = p0;
            if (idx >= 0 && idx < values.size()) {
                v = ((Number)values.get(idx)).floatValue();
            }
            values1[i] = v;
        }
        this.program.setUniform("uValues1", values1);
        return new Size2(inputWidth, inputHeight);
    }

    @Override
    public final void draw(int presentationTimeUs, long textureIdOffset) {
        this.program.use();
        this.program.setSampler(presentationTimeUs, 0, "uTexSampler");
        // The long argument is read as microseconds: 1500000 becomes a uTime of 1.5.
        float timeSeconds = textureIdOffset / 1.0E6f;
        this.program.setUniform("uTime", new float[] {timeSeconds});
        this.program.unbind();
        // Mode 5 is GL_TRIANGLE_STRIP, which draws the four quad vertices as two triangles.
        GLES20.glDrawArrays(5, 0, 4);
    }
}
