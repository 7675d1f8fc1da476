/*
 * Adapts a LayoutPipeline built on the given SizeProvider to RenderLifecycle, forwarding size
 * limits, readiness and flush to it; reset does nothing. draw reuses one parameter object, writing
 * the region and hit result into it before each pipeline draw, so each call overwrites the
 * previous values.
 */
package unnamed;

public final class ShapeRenderer implements RenderLifecycle {
   public final LayoutPipeline pipeline;
   public final FileRecordStore drawParams;

   public ShapeRenderer(SizeProvider root) {
      super();
      PipelineHelper helper = new PipelineHelper((byte)11);
      this.pipeline = new LayoutPipeline(root, helper);
      this.drawParams = new FileRecordStore((byte)20, false);
   }

   @Override
   public final void reset() {
   }

   @Override
   public final int[] getMinSizes() {
      return this.pipeline.minSizes;
   }

   @Override
   public final int[] getMaxSizes() {
      return this.pipeline.maxSizes;
   }

   @Override
   public final boolean isReady() {
      return this.pipeline.isReady();
   }

   @Override
   public final void flush() {
      this.pipeline.flush();
   }

   public final void draw(DrawRegion region, float size, HitResult config) {
      FileRecordStore params = this.drawParams;
      params.hitResult = config;
      params.region = region;
      this.pipeline.draw(params, size);
   }
}
