/*
 * A GL renderer that blends each frame with a blurred copy, with both blur strength and blend
 * amount driven by a time-based progress. onSurfaceChanged must run before any draw with nonzero
 * progress, because it allocates the two small render targets. draw downsamples the frame into
 * target 0 with the cover shader, then blurPass runs a horizontal and a vertical pass that
 * ping-pong between the targets. It restores the caller's framebuffer and mixes the original frame
 * with target 0. release frees the targets and all three programs.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BlurEffect extends GlRenderer {
   public final TransitionParams params;
   public final boolean hdr;
   public final GlProgram coverShader;
   public final GlProgram stepShader;
   public final GlProgram mixShader;
   public int width;
   public int height;
   public List framebuffers;

   public BlurEffect(TransitionParams params, boolean hdr) {
      super(hdr, 1);
      this.params = params;
      this.hdr = hdr;
      // Averages a 4x4 grid of taps at offsets -0.375 to 0.375 of uFootprint around each pixel
      // (sum / 16). Under HDR each tap first goes through the HLG transfer and is divided by 0.75.
      this.coverShader = GlPrograms.compile("\n            #ifdef GL_FRAGMENT_PRECISION_HIGH\n            precision highp float;\n            #else\n            precision mediump float;\n            #endif\n            uniform sampler2D uTexSampler;\n            varying vec2 vUv;\n            \n        #ifdef HDR\n        const float HLG_A = 0.17883277;\n        const float HLG_B = 0.28466892;\n        const float HLG_C = 0.55991073;\n        float hlgOetf(float x) { return x <= 1.0 / 12.0 ? sqrt(3.0 * x) : HLG_A * log(12.0 * x - HLG_B) + HLG_C; }\n        float hlgEotf(float x) { return x <= 0.5 ? x * x / 3.0 : (HLG_B + exp((x - HLG_C) / HLG_A)) / 12.0; }\n        vec3 toEffect(vec3 c) { c = max(c, 0.0); return vec3(hlgOetf(c.r), hlgOetf(c.g), hlgOetf(c.b)) / 0.75; }\n        vec3 fromEffect(vec3 c) { c = max(c, 0.0) * 0.75; return vec3(hlgEotf(c.r), hlgEotf(c.g), hlgEotf(c.b)); }\n        #else\n        vec3 toEffect(vec3 c) { return c; }\n        vec3 fromEffect(vec3 c) { return c; }\n        #endif\n        \n                uniform vec2 uCoverShare;\n                uniform vec2 uFootprint;\n                void main() {\n                  vec2 cover = (vUv - 0.5) * uCoverShare + 0.5;\n                  vec3 sum = vec3(0.0);\n                  for (float y = -0.375; y < 0.5; y += 0.25) {\n                    for (float x = -0.375; x < 0.5; x += 0.25) {\n                      sum += toEffect(texture2D(uTexSampler, cover + vec2(x, y) * uFootprint).rgb);\n                    }\n                  }\n                  gl_FragColor = vec4(sum / 16.0, 1.0);\n                }\n                ");
      this.stepShader = GlPrograms.compile(RenderConfig.blurStepShader);
      this.mixShader = GlPrograms.compile("\n    #ifdef GL_FRAGMENT_PRECISION_HIGH\n    precision highp float;\n    #else\n    precision mediump float;\n    #endif\n    uniform sampler2D uTexSampler;\n    uniform float uProgress;\n    varying vec2 vUv;\n\n    uniform sampler2D uBlurred;\n    uniform float uAmount;\n    void main() {\n        vec4 c = texture2D(uTexSampler, vUv);\n        gl_FragColor = vec4(mix(c.rgb, texture2D(uBlurred, vUv).rgb, uAmount), c.a);\n    }\n");
      // Empty until onSurfaceChanged; draw with progress above zero reads indices 0 and 1.
      this.framebuffers = NoItems.INSTANCE;
   }

   @Override
   public final void draw(int texture, long timeUs) {
      TransitionParams params = this.params;
      // Elapsed time over duration, clamped to [0, 1]. For example, startUs 0, durationUs
      // 1,000,000 and timeUs 250,000 give 0.25, or 0.75 when reversed.
      float progress = ClampMath.clamp((float)(timeUs - params.startUs) / params.durationUs, 0.0F, 1.0F);
      if (params.reverse) {
         progress = 1.0F - progress;
      }

      // At zero progress all offscreen passes are skipped, and the mix below samples the source
      // texture as uBlurred.
      if (progress > 0.0F) {
         int[] prevBinding = new int[1];
         // Saves the current binding so the final mix goes back to whatever framebuffer the caller
         // had bound.
         GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, prevBinding, 0);
         int prevFramebuffer = prevBinding[0];
         List targets = this.framebuffers;
         RenderTarget a = (RenderTarget)targets.get(0);
         RenderTarget b = (RenderTarget)targets.get(1);
         int targetWidth = a.width;
         int targetHeight = a.height;
         GlHelpers.bindFramebufferViewport(a.framebuffer, targetWidth, targetHeight);
         GlProgram cover = this.coverShader;
         cover.bind();
         cover.setTexture(texture, 0, "uTexSampler");
         cover.unbind();
         // GL mode 5 is a triangle strip; four vertices cover the full quad.
         GLES20.glDrawArrays(5, 0, 4);
         // The step grows to at most 2 target texels. For example, progress 0.5 on a 160-wide
         // target gives a horizontal step of 1/160.
         float blurSize = 2.0F * progress;
         // Horizontal pass a to b, then vertical pass b back to a, so target 0 ends up holding the
         // fully blurred image.
         this.blurPass(a, b, new float[]{blurSize / targetWidth, 0.0F});
         this.blurPass(b, a, new float[]{0.0F, blurSize / targetHeight});
         GlHelpers.bindFramebufferViewport(prevFramebuffer, this.width, this.height);
      }

      GlProgram mix = this.mixShader;
      mix.bind();
      mix.setTexture(texture, 0, "uTexSampler");
      mix.setTexture(progress > 0.0F ? ((RenderTarget)this.framebuffers.get(0)).texture : texture, 1, "uBlurred");
      // The blend reaches full blur at a quarter of the progress: 0.1 gives 0.4, and 0.25 or more
      // gives 1.
      mix.setFloatArray("uAmount", new float[]{Math.min(1.0F, progress * 4.0F)});
      mix.unbind();
      GLES20.glDrawArrays(5, 0, 4);
      GlHelpers.checkGlError();
   }

   /**
    * Renders from's texture into to with the step shader, passing direction as uStep. Callers give
    * one nonzero component per pass.
    */
   public final void blurPass(RenderTarget from, RenderTarget to, float[] direction) {
      GlHelpers.bindFramebufferViewport(to.framebuffer, to.width, to.height);
      GlProgram step = this.stepShader;
      step.bind();
      step.setTexture(from.texture, 0, "uTexSampler");
      step.setFloatArray("uStep", direction);
      step.unbind();
      GLES20.glDrawArrays(5, 0, 4);
   }

   @Override
   public final Size2 onSurfaceChanged(int width, int height) throws ValidationException {
      this.width = width;
      this.height = height;
      // Scales so the shorter side becomes 90 pixels; for example, 1920x1080 gives scale 1/12 and
      // 160x90 targets.
      float scale = 90.0F / Math.min(width, height);
      int blurWidth = Lists.roundToInt(width * scale);
      int blurHeight = Lists.roundToInt(height * scale);
      // Frees old targets first so repeated size changes do not pile up GL objects.
      this.releaseFramebuffers();
      ArrayList targets = new ArrayList(2);

      for (int i = 0; i < 2; i++) {
         int texture = GlHelpers.createTexture2D(blurWidth, blurHeight, this.hdr);
         targets.add(new RenderTarget(texture, GlHelpers.createFramebuffer(texture), blurWidth, blurHeight));
      }

      this.framebuffers = targets;
      GlProgram cover = this.coverShader;
      cover.setFloatArray("uCoverShare", new float[]{1.0F, 1.0F});
      // One target texel in UV units, so the 16 taps spread over the source area behind one
      // downsampled pixel.
      cover.setFloatArray("uFootprint", new float[]{1.0F / blurWidth, 1.0F / blurHeight});
      return new Size2(width, height);
   }

   @Override
   public final void release() throws TimestampedException {
      super.release();
      this.releaseFramebuffers();
      this.coverShader.release();
      this.stepShader.release();
      this.mixShader.release();
   }

   /**
    * Deletes each target's framebuffer and texture, then empties the list, so a second call does
    * nothing.
    */
   public final void releaseFramebuffers() {
      Iterator iterator = this.framebuffers.iterator();

      while (iterator.hasNext()) {
         int[] ids = new int[1];
         RenderTarget target = (RenderTarget)iterator.next();
         ids[0] = target.framebuffer;
         GLES20.glDeleteFramebuffers(1, ids, 0);
         GlHelpers.checkGlError();
         GlHelpers.deleteTexture(target.texture);
      }

      this.framebuffers = NoItems.INSTANCE;
   }
}
