/*
 * Draws an input texture into an output of computed size, with the picture scaled to fit and
 * centered. Whatever the picture leaves uncovered gets a solid background color, or, when that
 * color is exactly 0, a darkened blur of the input scaled to cover the whole frame. layout must
 * run before draw: it fixes the output size, sets the shader uniforms and, when blur is needed,
 * builds two small render targets. draw then box-filters the input into the first target,
 * ping-pongs a horizontal and a vertical step pass through both targets, and finally draws the
 * picture program, which samples the input and the blurred result. In HDR mode every shader gets
 * the HDR define, so the blur works on converted values that are converted back at output.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

public final class BlurPictureRenderer extends GlRenderer {
    public final boolean hdr;
    public final RenderConfig config;
    /**
     * Decided anew by every layout call; draw only runs the blur when this is true.
     */
    public boolean useBlur;
    /**
     * True only when the whole background value is 0; the color's top byte is never read, so any
     * nonzero value counts as a solid color.
     */
    public final boolean transparent;
    public final GlProgram blurStepProgram;
    /**
     * Either empty or exactly two same-sized blur targets; runBlur indexes 0 and 1, so it may only
     * run after layout has filled this list.
     */
    public List framebuffers;
    public final GlProgram blurProgram;
    public final GlProgram pictureProgram;
    /**
     * Output size from the last layout, used by runBlur to restore the viewport after drawing into
     * the small targets.
     */
    public int outWidth;
    public int outHeight;

    public BlurPictureRenderer(RenderConfig config, boolean hdr) throws TimestampedException {
        super(hdr, 1);
        this.config = config;
        this.hdr = hdr;
        // The blur programs below exist only in this mode; release and the blur path both depend
        // on that.
        this.transparent = config.backgroundColor == 0;
        // Fragments inside the centered rectangle of size uPictureShare sample the input. The rest
        // take the background color, or, when its alpha is 0, the blurred texture times 0.8.
        // Example: with share (0.5, 1), vUv.x 0.2 maps to -0.6, which lies outside.
        this.pictureProgram = compileProgram("\n            #ifdef GL_FRAGMENT_PRECISION_HIGH\n            precision highp float;\n            #else\n            precision mediump float;\n            #endif\n            uniform sampler2D uTexSampler;\n            varying vec2 vUv;\n            \n        #ifdef HDR\n        const float HLG_A = 0.17883277;\n        const float HLG_B = 0.28466892;\n        const float HLG_C = 0.55991073;\n        float hlgOetf(float x) { return x <= 1.0 / 12.0 ? sqrt(3.0 * x) : HLG_A * log(12.0 * x - HLG_B) + HLG_C; }\n        float hlgEotf(float x) { return x <= 0.5 ? x * x / 3.0 : (HLG_B + exp((x - HLG_C) / HLG_A)) / 12.0; }\n        vec3 toEffect(vec3 c) { c = max(c, 0.0); return vec3(hlgOetf(c.r), hlgOetf(c.g), hlgOetf(c.b)) / 0.75; }\n        vec3 fromEffect(vec3 c) { c = max(c, 0.0) * 0.75; return vec3(hlgEotf(c.r), hlgEotf(c.g), hlgEotf(c.b)); }\n        #else\n        vec3 toEffect(vec3 c) { return c; }\n        vec3 fromEffect(vec3 c) { return c; }\n        #endif\n        \n                uniform sampler2D uBlurred;\n                uniform vec2 uPictureShare;\n                uniform vec4 uBackground;\n                #ifdef HDR\n                // A chosen color is sRGB's, but HDR frames are BT.2020. Column-major, as OpenGL reads it.\n                const mat3 COLOR_TO_FRAME = mat3(0.6274, 0.0691, 0.0164, 0.3293, 0.9195, 0.0880, 0.0433, 0.0114, 0.8956);\n                #else\n                const mat3 COLOR_TO_FRAME = mat3(1.0);\n                #endif\n                void main() {\n                  vec2 inPicture = (vUv - 0.5) / uPictureShare;\n                  if (abs(inPicture.x) <= 0.5 && abs(inPicture.y) <= 0.5) {\n                    gl_FragColor = texture2D(uTexSampler, inPicture + 0.5);\n                  } else if (uBackground.a > 0.0) {\n                    gl_FragColor = vec4(COLOR_TO_FRAME * fromEffect(uBackground.rgb), 1.0);\n                  } else {\n                    gl_FragColor = vec4(fromEffect(texture2D(uBlurred, vUv).rgb * 0.8), 1.0);\n                  }\n                }\n                ");
        // Averages a 4 by 4 grid of samples at offsets -0.375 to 0.375 of uFootprint around each
        // cover-mapped point, after converting each sample into the effect space.
        this.blurProgram = this.transparent ? compileProgram("\n            #ifdef GL_FRAGMENT_PRECISION_HIGH\n            precision highp float;\n            #else\n            precision mediump float;\n            #endif\n            uniform sampler2D uTexSampler;\n            varying vec2 vUv;\n            \n        #ifdef HDR\n        const float HLG_A = 0.17883277;\n        const float HLG_B = 0.28466892;\n        const float HLG_C = 0.55991073;\n        float hlgOetf(float x) { return x <= 1.0 / 12.0 ? sqrt(3.0 * x) : HLG_A * log(12.0 * x - HLG_B) + HLG_C; }\n        float hlgEotf(float x) { return x <= 0.5 ? x * x / 3.0 : (HLG_B + exp((x - HLG_C) / HLG_A)) / 12.0; }\n        vec3 toEffect(vec3 c) { c = max(c, 0.0); return vec3(hlgOetf(c.r), hlgOetf(c.g), hlgOetf(c.b)) / 0.75; }\n        vec3 fromEffect(vec3 c) { c = max(c, 0.0) * 0.75; return vec3(hlgEotf(c.r), hlgEotf(c.g), hlgEotf(c.b)); }\n        #else\n        vec3 toEffect(vec3 c) { return c; }\n        vec3 fromEffect(vec3 c) { return c; }\n        #endif\n        \n                uniform vec2 uCoverShare;\n                uniform vec2 uFootprint;\n                void main() {\n                  vec2 cover = (vUv - 0.5) * uCoverShare + 0.5;\n                  vec3 sum = vec3(0.0);\n                  for (float y = -0.375; y < 0.5; y += 0.25) {\n                    for (float x = -0.375; x < 0.5; x += 0.25) {\n                      sum += toEffect(texture2D(uTexSampler, cover + vec2(x, y) * uFootprint).rgb);\n                    }\n                  }\n                  gl_FragColor = vec4(sum / 16.0, 1.0);\n                }\n                ") : null;
        this.blurStepProgram = this.transparent ? compileProgram(RenderConfig.blurStepShader) : null;
        // Starts empty so release and deleteFramebuffers work even if layout never ran.
        this.framebuffers = EmptyList.INSTANCE;
    }

    @Override
    public final void release() throws TimestampedException {
        // Both blur programs are null-checked because they are only built when the background is
        // transparent.
        super.release();
        try {
            deleteFramebuffers();
            this.pictureProgram.release();
            GlProgram glProgram = this.blurProgram;
            if (glProgram != null) {
                glProgram.release();
            }
            GlProgram stepProgram = this.blurStepProgram;
            if (stepProgram != null) {
                stepProgram.release();
            }
        } catch (ValidationException e) {
            throw new TimestampedException(e);
        }
    }

    @Override
    public final Size2 layout(int inputWidth, int inputHeight) throws TimestampedException {
        Pair2 outputPair;
        RenderConfig renderConfig = this.config;
        // The crop-adjusted source size only feeds computeOutputSize; the scale ratios below use
        // the raw input size.
        Pair2 computeSourceSize = CropRectFactory.computeSourceSize(renderConfig.cropMode, inputWidth, inputHeight);
        int sourceWidth = computeSourceSize.first.intValue();
        int sourceHeight = computeSourceSize.second.intValue();
        Size2 outputSize = renderConfig.outputSize;
        if (outputSize != null) {
            outputPair = new Pair2(outputSize.width, outputSize.height);
        } else {
            outputPair = CropRectFactory.computeOutputSize(sourceWidth, sourceHeight, renderConfig.fitMode);
        }
        int outputWidth = outputPair.first.intValue();
        int outputHeight = outputPair.second.intValue();
        this.outWidth = outputWidth;
        this.outHeight = outputHeight;
        float outputW = outputWidth;
        float inputW = inputWidth;
        float widthRatio = (outputW / inputW) * 1.0f;
        float outputH = outputHeight;
        float inputH = inputHeight;
        float heightRatio = (outputH / inputH) * 1.0f;
        // Takes the smaller ratio so the whole input fits. Example: input 1920x1080 into 1080x1080
        // gives ratios 0.5625 and 1, so scale is 0.5625.
        float scale = Math.min(widthRatio, heightRatio);
        boolean fitsExactly = false;
        // Counts as an exact fit when the scaled input lies within one pixel of the output on both
        // axes; in the example, 607.5 is not above 1079, so it does not fit.
        if (inputW * scale > outputWidth - 1 && inputH * scale > outputHeight - 1) {
            fitsExactly = true;
        }
        this.useBlur = this.transparent && !fitsExactly;
        // Share of the output covered by the picture; the example gives (1, 0.5625).
        float[] pictureShare = fitsExactly ? new float[]{1.0f, 1.0f} : new float[]{(inputW * scale) / outputW, (inputH * scale) / outputH};
        GlProgram glProgram = this.pictureProgram;
        glProgram.setUniform("uPictureShare", pictureShare);
        int background = renderConfig.backgroundColor;
        // Reads red, green and blue from bits 16–23, 8–15 and 0–7; alpha comes from the
        // transparent flag, not from the color.
        glProgram.setUniform("uBackground", new float[]{((background >> 16) & 255) / 255.0f, ((background >> 8) & 255) / 255.0f, (background & 255) / 255.0f, this.transparent ? 0.0f : 1.0f});
        if (this.useBlur) {
            // Makes the shorter side of the blur targets 90 pixels and scales the other in
            // proportion; the square example gives 90x90.
            float blurScale = 90.0f / Math.min(outputWidth, outputHeight);
            int blurWidth = MaybeKt.roundToInt(outputW * blurScale);
            int blurHeight = MaybeKt.roundToInt(outputH * blurScale);
            try {
                // Frees targets from an earlier layout before making new ones, so repeated layouts
                // don't pile up textures.
                deleteFramebuffers();
                ArrayList targets = new ArrayList(2);
                for (int index = 0; index < 2; index++) {
                    int texture = GlUtil.createTexture2D(blurWidth, blurHeight, this.hdr);
                    targets.add(new RenderTarget(texture, GlUtil.createFramebuffer(texture), blurWidth, blurHeight));
                }
                this.framebuffers = targets;
            } catch (ValidationException e) {
                throw new TimestampedException(e);
            }
            // The larger ratio makes the input cover the whole output. The example gets 1, so the
            // blur reads the central 0.5625 by 1 of the input.
            float coverScale = Math.max(widthRatio, heightRatio);
            float coverWidth = outputW / (inputW * coverScale);
            float coverHeight = outputH / (inputH * coverScale);
            GlProgram blurProgram = this.blurProgram;
            blurProgram.getClass();
            blurProgram.setUniform("uCoverShare", new float[]{coverWidth, coverHeight});
            // Texture distance that one blur-target pixel spans in the input, so the 16 samples
            // average that pixel's own area, e.g. 0.5625/90 wide.
            blurProgram.setUniform("uFootprint", new float[]{coverWidth / blurWidth, coverHeight / blurHeight});
        }
        return new Size2(Integer.valueOf(outputWidth), Integer.valueOf(outputHeight));
    }

    @Override
    public final void draw(int textureId, long presentationTimeUs) throws TimestampedException {
        GlProgram glProgram = this.pictureProgram;
        try {
            // The blur binds its own framebuffers and then restores the previous one, so it must
            // finish before the picture is drawn.
            if (this.useBlur) {
                runBlur(textureId);
            }
            glProgram.use();
            glProgram.bindTexture(textureId, 0, "uTexSampler");
            // The two blur passes end back in target 0, which holds the final result. Without blur
            // the input is bound here as well, so the sampler still has a texture.
            glProgram.bindTexture(this.useBlur ? ((RenderTarget) this.framebuffers.get(0)).texture : textureId, 1, "uBlurred");
            glProgram.unuse();
            GLES20.glDrawArrays(5, 0, 4);
            GlUtil.checkGlError();
        } catch (ValidationException e) {
            throw new TimestampedException(e, presentationTimeUs);
        }
    }

    public final void blurPass(RenderTarget source, RenderTarget target, float[] step) {
        // Renders source into target at the target's size, offsetting samples by step.
        GlUtil.bindFramebufferViewport(target.framebuffer, target.width, target.height);
        GlProgram glProgram = this.blurStepProgram;
        glProgram.getClass();
        glProgram.use();
        glProgram.bindTexture(source.texture, 0, "uTexSampler");
        glProgram.setUniform("uStep", step);
        glProgram.unuse();
        GLES20.glDrawArrays(5, 0, 4);
    }

    public final void runBlur(int textureId) {
        int[] boundFramebuffer = new int[1];
        // Records the current binding so the last step can bind it back.
        GLES20.glGetIntegerv(36006, boundFramebuffer, 0);
        int previousFramebuffer = boundFramebuffer[0];
        List list = this.framebuffers;
        RenderTarget first = (RenderTarget) list.get(0);
        RenderTarget second = (RenderTarget) list.get(1);
        // First pass: box-filter the input into the small first target.
        GlUtil.bindFramebufferViewport(first.framebuffer, first.width, first.height);
        GlProgram glProgram = this.blurProgram;
        glProgram.getClass();
        glProgram.use();
        glProgram.bindTexture(textureId, 0, "uTexSampler");
        glProgram.unuse();
        GLES20.glDrawArrays(5, 0, 4);
        // Horizontal pass from first into second, stepping one texel along x; the vertical pass
        // then writes back into first. Both targets share one size, so first's height also fits
        // second.
        blurPass(first, second, new float[]{1.0f / first.width, 0.0f});
        blurPass(second, first, new float[]{0.0f, 1.0f / first.height});
        // Restores the caller's framebuffer with the full output viewport from layout.
        GlUtil.bindFramebufferViewport(previousFramebuffer, this.outWidth, this.outHeight);
    }

    public final GlProgram compileProgram(String shader) throws TimestampedException {
        try {
            // The shared vertex shader maps quad positions from -1..1 to texture coordinates 0..1,
            // e.g. (-1, -1) to (0, 0). Putting the define in front turns on every #ifdef HDR
            // branch in the fragment source.
            GlProgram glProgram = new GlProgram("\n            attribute vec4 aFramePosition;\n            varying vec2 vUv;\n            void main() {\n              gl_Position = aFramePosition;\n              vUv = aFramePosition.xy * 0.5 + 0.5;\n            }\n            ", this.hdr ? "#define HDR\n" + shader : shader);
            glProgram.setVertices(GlUtil.fullScreenQuadVertices());
            return glProgram;
        } catch (ValidationException e) {
            throw new TimestampedException(e);
        }
    }

    public final void deleteFramebuffers() {
        for (Object item : this.framebuffers) {
            RenderTarget renderTarget = (RenderTarget) item;
            int[] ids = {renderTarget.framebuffer};
            // Deletes each framebuffer before its texture, then empties the list so another call
            // does nothing.
            GLES20.glDeleteFramebuffers(1, ids, 0);
            GlUtil.checkGlError();
            GlUtil.deleteTexture(renderTarget.texture);
        }
        this.framebuffers = EmptyList.INSTANCE;
    }
}
