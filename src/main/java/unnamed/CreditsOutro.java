/*
 * Draws an end-credits card: a centered title followed by up to eight role/name rows, stacked in a
 * SpringFlowLayout over a fixed fill color. The stack moves vertically with playback progress and
 * fades in and out. The static block declares the template fields the asset supplies: the title,
 * then a role key and a name key for each index 1 to 8. It also builds the single shared instance
 * with a 6000 ms duration.
 */
package unnamed;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CreditsOutro extends AbstractProgressStyle {
   public static final CreditsOutro credits;

   @Override
   public final void draw(Canvas canvas, long positionMs, long durationMs, int width, int height, Asset asset, DrawContext ctx) {
      ProgressGeometry g = new ProgressGeometry(width, height, durationMs);
      canvas.drawColor(-15724269);
      float contentW = g.width / 2;
      float density = g.density;
      // Role and name layouts are each wrapped to half the width minus 0.02 of density.
      int segW = (int)(contentW - 0.02F * density);
      SpringFlowLayout flow = new SpringFlowLayout(0.0F);
      flow.addLayout(TextAnimationPresets.createBoldLayout(asset.getField("title"), ctx, density * 0.05F, asset.getColor(), g.width, TextAnimationPresets.alignCenter), 0.0F, 1.0F);
      float rowGap = density * 0.03F;

      // Indices 1 to 8 match the role and name fields declared in the static block.
      for (int index = 1; index < 9; index++) {
         String roleText = asset.getField(LinkSchemes.roleKey(index));
         Layout.Alignment roleAlign = TextAnimationPresets.alignOpposite;
         int h = 0;
         StaticLayout role = TextAnimationPresets.createUppercaseLayout(roleText, ctx, 0.018F * density, -6380630, segW, roleAlign, 0.25F);
         StaticLayout name = TextAnimationPresets.createBoldLayout(asset.getField(LinkSchemes.nameKey(index)), ctx, density * 0.032F, -1, segW, TextAnimationPresets.alignNormal);
         int roleHeight;
         if (role == null) {
            // rows with neither a role nor a name are skipped
            if (name == null) {
               continue;
            }
            roleHeight = 0;
         } else {
            roleHeight = role.getHeight();
         }

         if (name != null) {
            h = name.getHeight();
         }

         // The row is as tall as its taller layout; a missing role or name counts as 0.
         float rowHeight = Math.max(roleHeight, h);
         // The first row gets a larger gap (0.06 of density) below the title; later rows use 0.03.
         float aboveSpace = index == 1 ? 0.06F * density : rowGap;
         flow.addDrawable(rowHeight, aboveSpace, 1.0F, new TextLabelRenderer(role, g, segW, rowHeight, name));
      }

      // Duration is floored at 1 ms to avoid dividing by zero; 3000 of 6000 ms gives 0.5.
      float progress = (float)positionMs / (durationMs >= 1L ? durationMs : 1L);
      float viewHeight = g.height;
      float topRun = StringTemplate.measureOffset(flow, 2.0F, viewHeight);
      float margin = density * 0.15F;
      // The stack's top moves linearly from topRun plus margin to viewHeight minus half the stack
      // height minus margin as progress runs from 0 to 1.
      float visibleTop = Interpolation.lerp(topRun + margin, viewHeight - flow.getTotalHeight() / 2.0F - margin, progress);
      float cx = g.bounds.left;
      // Final alpha is fadeIn over 0 to 600 ms multiplied by one minus fadeOut(500, positionMs).
      float headerAlpha = g.fadeIn(0, 600, positionMs);
      float exitAlpha = 1.0F - g.fadeOut(500, positionMs);
      flow.drawAll(canvas, cx, visibleTop, exitAlpha * headerAlpha);
   }


   static {
      List titleFields = Lists.listOfOne(new TemplateField("title"));
      IntStepRange range = new ClosedIntRange(1, 8, 1);
      ArrayList roleFields = new ArrayList();
      Iterator iterator = range.iterator();

      // Adds a role key then a name key per index, so the fields run title, role 1, name 1, role
      // 2, and so on.
      while (((IntStepIterator)iterator).hasMore) {
         TemplateField[] fields = new TemplateField[2];
         int role = ((IntStepIterator)iterator).nextInt();
         fields[0] = new TemplateField(LinkSchemes.roleKey(role));
         fields[1] = new TemplateField(LinkSchemes.nameKey(role));
         CollectionsExt.addAllTo(Lists.listOf(fields), roleFields);
      }

      ArrayList allFields = ArrayUtils2.concat(titleFields, roleFields);
      credits = new CreditsOutro("credits", IndicatorType.OUTRO, true, allFields, false, 0, null, 6000L, false, 32496);
   }

   public CreditsOutro(String id, IndicatorType type, boolean enabled, List fields, boolean flag, int variant, List extras, long durationMs, boolean loop, int mask) {
      super(id, type, enabled, fields, flag, variant, extras, durationMs, loop, mask);
   }
}
