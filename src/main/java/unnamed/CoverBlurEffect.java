/*
 * Blurs each frame by a growing amount over a time window and blends the blur over the original.
 * When progress through the window is above zero, the input is downsampled into a small texture,
 * blurred horizontally into a second texture, and blurred vertically back into the first. The
 * composite pass then mixes that result with the input. configure must run before draw, since it
 * allocates the two offscreen textures that draw reads; release frees them along with the three
 * shader programs.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

public final class CoverBlurEffect extends GlFilter {

    public final BlurParams params;
    public final boolean hdr;
    /**
     * Holds two offscreen passes after configure, and is empty before it and after releasePasses.
     */
    public List passes;

    public final ShaderProgram coverProgram;

    public final ShaderProgram stepProgram;

    public final ShaderProgram compositeProgram;

    public CoverBlurEffect(BlurParams params, boolean hdr) {
        super(hdr, 1);
        this.params = params;
        this.hdr = hdr;
        this.passes = EmptyCollection.INSTANCE;

        // Averages a 4x4 grid of samples around each output pixel, with offsets from -0.375 to
        // 0.375 scaled by uFootprint, so each output value is one sixteenth of the sum.
        this.coverProgram = GlUtil.createProgram(
                "\n            #ifdef GL_FRAGMENT_PRECISION_HIGH\n            precision highp float;\n            #else\n            precision mediump float;\n            #endif\n            uniform sampler2D uTexSampler;\n            varying vec2 vUv;\n            \n        #ifdef HDR\n        const float HLG_A = 0.17883277;\n        const float HLG_B = 0.28466892;\n        const float HLG_C = 0.55991073;\n        float hlgOetf(float x) { return x <= 1.0 / 12.0 ? sqrt(3.0 * x) : HLG_A * log(12.0 * x - HLG_B) + HLG_C; }\n        float hlgEotf(float x) { return x <= 0.5 ? x * x / 3.0 : (HLG_B + exp((x - HLG_C) / HLG_A)) / 12.0; }\n        vec3 toEffect(vec3 c) { c = max(c, 0.0); return vec3(hlgOetf(c.r), hlgOetf(c.g), hlgOetf(c.b)) / 0.75; }\n        vec3 fromEffect(vec3 c) { c = max(c, 0.0) * 0.75; return vec3(hlgEotf(c.r), hlgEotf(c.g), hlgEotf(c.b)); }\n        #else\n        vec3 toEffect(vec3 c) { return c; }\n        vec3 fromEffect(vec3 c) { return c; }\n        #endif\n        \n                uniform vec2 uCoverShare;\n                uniform vec2 uFootprint;\n                void main() {\n                  vec2 cover = (vUv - 0.5) * uCoverShare + 0.5;\n                  vec3 sum = vec3(0.0);\n                  for (float y = -0.375; y < 0.5; y += 0.25) {\n                    for (float x = -0.375; x < 0.5; x += 0.25) {\n                      sum += toEffect(texture2D(uTexSampler, cover + vec2(x, y) * uFootprint).rgb);\n                    }\n                  }\n                  gl_FragColor = vec4(sum / 16.0, 1.0);\n                }\n                "
        );
        this.stepProgram = GlUtil.createProgram(BlurShaders.STEP_FRAGMENT_SHADER);
        // Outputs the input colour mixed toward uBlurred by uAmount, keeping the input alpha.
        this.compositeProgram = GlUtil.createProgram(
                "\n    #ifdef GL_FRAGMENT_PRECISION_HIGH\n    precision highp float;\n    #else\n    precision mediump float;\n    #endif\n    uniform sampler2D uTexSampler;\n    uniform float uProgress;\n    varying vec2 vUv;\n\n    uniform sampler2D uBlurred;\n    uniform float uAmount;\n    void main() {\n        vec4 c = texture2D(uTexSampler, vUv);\n        gl_FragColor = vec4(mix(c.rgb, texture2D(uBlurred, vUv).rgb, uAmount), c.a);\n    }\n"
        );
    }

    @Override
    public void release() throws AdLoadException {
        super.release();
        this.releasePasses();
        this.coverProgram.delete();
        this.stepProgram.delete();
        this.compositeProgram.delete();
    }

    public int width;
    public int height;

    @Override
    public MatrixResult configure(int width, int height) throws EglException {
        this.width = width;
        this.height = height;
        // Blur at a reduced resolution whose shorter side is 90 pixels.
        float scale = 90f / Math.min(width, height);
        int blurWidth = MathUtils.roundToInt(width * scale);
        int blurHeight = MathUtils.roundToInt(height * scale);
        // Frees any earlier passes first, so calling configure again, such as after a size change,
        // does not keep the old textures and framebuffers.
        this.releasePasses();
        List out = new ArrayList(2);
        for (int i = 0; i < 2; i++) {
            int name = GlUtil.createTexture(blurWidth, blurHeight, this.hdr);
            out.add(new RenderRequest(name, GlUtil.createFramebuffer(name), blurWidth, blurHeight));
        }
        this.passes = out;
        ShaderProgram coverProgram = this.coverProgram;
        // uCoverShare of 1,1 leaves cover equal to vUv, and uFootprint spans one blur texel.
        coverProgram.setFloatsUniform("uCoverShare", new float[]{
                1f, 1f});
        coverProgram.setFloatsUniform("uFootprint", new float[]{
                1f / blurWidth, 1f / blurHeight});
        return new MatrixResult(width, height);
    }

    @Override
    public void draw(long presentationTimeUs, int inputTexId) {
        BlurParams params = this.params;
        float progress = RangeUtils.clamp(
                (float) (presentationTimeUs - params.startTimeUs) / params.durationUs, 0f, 1f);
        if (params.reverse) progress = 1f - progress;
        boolean applied = progress > 0f;
        if (applied) {

            int[] fboBuffer = new int[1];
            // Saves the currently bound framebuffer so output returns to it after the offscreen
            // passes.
            GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, fboBuffer, 0);
            int mainFbo = fboBuffer[0];

            List req = this.passes;
            RenderRequest finA = (RenderRequest) req.get(0);
            RenderRequest finB = (RenderRequest) req.get(1);

            GlUtil.focusFramebuffer(finA.fboId, finA.width, finA.height);
            ShaderProgram coverProgram = this.coverProgram;
            coverProgram.use();
            coverProgram.setSamplerTexIdUniform(inputTexId, 0, "uTexSampler");
            coverProgram.bindAttributesAndUniforms();
            // Mode 5 is GL_TRIANGLE_STRIP, drawn with four vertices.
            GLES20.glDrawArrays(5, 0, 4);

            // The step length grows with progress, up to 2 blur texels at full progress. Both
            // steps are divided by the size of finA, which equals that of finB.
            float m = progress * 2f;
            this.blurPass(finA, finB, new float[]{
                    m / finA.width, 0f});
            // The vertical pass writes back into finA, which is why the composite reads
            // passes.get(0).
            this.blurPass(finB, finA, new float[]{
                    0f, m / finA.height});

            GlUtil.focusFramebuffer(mainFbo, this.width, this.height);
        }

        ShaderProgram prog = this.compositeProgram;
        prog.use();
        prog.setSamplerTexIdUniform(inputTexId, 0, "uTexSampler");
        // At progress 0 the input itself is bound as uBlurred and uAmount is 0, so the output
        // equals the input.
        prog.setSamplerTexIdUniform(applied ? ((RenderRequest) this.passes.get(0)).texId : inputTexId, 1, "uBlurred");
        prog.setFloatsUniform("uAmount", new float[]{
                Math.min(1f, progress * 4f)});
        prog.bindAttributesAndUniforms();
        GLES20.glDrawArrays(5, 0, 4);
        GlUtil.checkGlError();
    }

    /**
     * Renders in into out with the step shader, passing step as uStep.
     */
    public void blurPass(RenderRequest in, RenderRequest out, float[] step) {
        GlUtil.focusFramebuffer(out.fboId, out.width, out.height);
        ShaderProgram blur = this.stepProgram;
        blur.use();
        blur.setSamplerTexIdUniform(in.texId, 0, "uTexSampler");
        blur.setFloatsUniform("uStep", step);
        blur.bindAttributesAndUniforms();
        GLES20.glDrawArrays(5, 0, 4);
    }

    public void releasePasses() {
        for (RenderRequest req : (Iterable<RenderRequest>) this.passes) {
            GLES20.glDeleteFramebuffers(1, new int[]{
                    req.fboId}, 0);
            GlUtil.checkGlError();
            GlUtil.deleteTexture(req.texId);
        }
        // Resetting the list means a second call, such as release after configure's own cleanup,
        // deletes nothing twice.
        this.passes = EmptyCollection.INSTANCE;
    }
}
