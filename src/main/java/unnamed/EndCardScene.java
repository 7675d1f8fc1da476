/*
 * Draws an outro card. It fills the background, then adds a logo, the title text, an AccentDrawer
 * shape and the joined extra lines to one Layer, with each part getting its own progress from
 * getStepProgress. The layer is placed at the inset left edge and positioned vertically through
 * centerOffset around track.centerY.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.StaticLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EndCardScene extends Effect {
   /**
    * Shared instance for the OUTRO slot, keyed to the title and to line keys 1 to 3.
    */
   public static final EndCardScene endCard = new EndCardScene(
      "end_card",
      SlotPosition.OUTRO,
      true,
      SceneText.keys("title", SlotKeys.lineKey(1), SlotKeys.lineKey(2), SlotKeys.lineKey(3)),
      false,
      1,
      null,
      0L,
      false,
      32208
   );

   public EndCardScene(String name, SlotPosition position, boolean enabled, List keys, boolean optional, int priority, List extraKeys, long offsetMs, boolean locked, int flags) {
      super(name, position, enabled, keys, optional, priority, extraKeys, offsetMs, locked, flags);
   }

   @Override
   public final void draw(Canvas canvas, long timeMs, long durationMs, int width, int height, DrawScopeHost host, DrawParams params) {
      ProgressTrack track = new ProgressTrack(durationMs, width, height);
      int accent = host.accentColor();
      boolean hasLines = true;
      canvas.drawColor(-790810);
      // Sizes scale with track.radius: at radius 1000 the logo is 140, the title layout is built
      // at 50, the gap is 35, the AccentDrawer shape is 3 and the lines layout is built at 22.
      float unit = track.radius;
      float logoSize = unit * 0.14F;
      Layer layer = new Layer(unit * 0.03F);
      // The offsets passed to getStepProgress rise across the parts against the same timeMs: 0 for
      // the logo, 400 for the title, 700 for the shape and 900 for the lines.
      layer.addShape(logoSize, 0.0F, track.getStepProgress(timeMs, 0, 700), new EndCardLogoDrawer(track, logoSize, params, host, accent));
      layer.addText(
         SceneText.layout(host.text("title"), params, unit * 0.05F, -15658219, track.innerWidth, SceneText.alignment),
         unit * 0.04F,
         track.getStepProgress(timeMs, 400, 700)
      );
      float gap = unit * 0.035F;
      layer.addShape(
         unit * 0.003F,
         gap,
         track.getStepProgress(timeMs, 700, 600),
         new AccentDrawer(track, accent, (byte)1)
      );
      b03 range = new d03(1, 3, 1);
      ArrayList lines = new ArrayList<>(mk0.j0(range, 10));
      Iterator iterator = range.iterator();
      while (((c03) iterator).F) {
         lines.add(host.text(SlotKeys.lineKey(((c03) iterator).nextInt())));
      }

      ArrayList nonBlankLines = new ArrayList<>();
      int size = lines.size();
      for (int index = 0; index < size; index++) {
         Object line = lines.get(index);
         if (!lz5.H0((String)line)) {
            nonBlankLines.add(line);
         }
      }

      // Surviving lines are joined with five spaces, so "A" and "B" give "A     B". If none
      // survive, the join is empty, no lines layout is built, and addText receives null.
      String joined = lk0.A0(nonBlankLines, "     ", null, null, null, 62);
      if (joined.length() <= 0) {
         hasLines = false;
      }

      String text;
      if (hasLines) {
         text = joined;
      } else {
         text = null;
      }

      StaticLayout linesLayout;
      if (text != null) {
         linesLayout = EffectMath.buildLayout(
            text, (Typeface)params.fonts.body, unit * 0.022F, -9736330, track.innerWidth, SceneText.alignment, 0.0F, 0.0F, 1984
         );
      } else {
         linesLayout = null;
      }

      layer.addText(linesLayout, gap, track.getStepProgress(timeMs, 900, 600));
      layer.draw(
         canvas,
         track.insetBounds.left,
         ComposeHelpers.centerOffset(layer, 2.0F, track.centerY),
         1.0F
      );
   }
}
