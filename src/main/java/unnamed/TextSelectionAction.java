/*
 * Runs one of several placement or text actions on a receiver, chosen by kind. Kinds 0 and 2 place
 * a DrawItem at (start, end). Kind 1 centres the item within a start-by-end area. Any other kind
 * appends the selection outline of characters start to end of a paragraph to a shared Path. Every
 * branch returns jy5.a.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class TextSelectionAction implements ValueMapper {
   public final byte kind;
   public final Object payload;
   public final int start;
   public final int end;

   /**
    * Always builds the centring action, kind 1.
    */
   public TextSelectionAction(int start, DrawItem item, int end) {
      this.kind = 1;
      this.start = start;
      this.payload = item;
      this.end = end;
   }

   @Override
   public final Object transform(Object receiver) {
      byte kind = this.kind;
      jy5 result = jy5.a;
      int end = this.end;
      int start = this.start;
      Object payload = this.payload;
      switch (kind) {
         case 0: {
            DrawItem placeable = (DrawItem)payload;
            LayoutPlacer.placeAt((LayoutPlacer)receiver, placeable, start, end);
            return result;
         }
         case 1: {
            DrawItem placeable = (DrawItem)payload;
            // Uses half of the leftover space on each axis, rounded. For example, start 100 with
            // width 40 gives x 30, and end 50 with height 60 gives y -5.
            LayoutPlacer.placeAt((LayoutPlacer)receiver, placeable, EntryFactory.roundToInt((start - placeable.width) / 2.0F), EntryFactory.roundToInt((end - placeable.height) / 2.0F));
            return result;
         }
         case 2: {
            DrawItem placeable = (DrawItem)payload;
            LayoutPlacer.placeAt((LayoutPlacer)receiver, placeable, start, end);
            return result;
         }
         default: {
            PathHolder target = (PathHolder)payload;
            ParagraphInfo info = (ParagraphInfo)receiver;
            TextParagraph paragraph = info.paragraph;
            // start and end are first converted to indexes local to this paragraph, and only then
            // checked against its text.
            int rangeStart = info.toLocalIndex(start);
            int rangeEnd = info.toLocalIndex(end);
            TextLayoutHelper textLayoutHelper = paragraph.layoutHelper;
            CharSequence textToWorkWith = paragraph.text;
            // The valid range is 0 <= rangeStart <= rangeEnd <= text length, so an empty range
            // with equal ends passes.
            if (rangeStart < 0 || rangeStart > rangeEnd || rangeEnd > textToWorkWith.length()) {
               int length = textToWorkWith.length();
               Failures.illegalArgument("start(" + rangeStart + ") or end(" + rangeEnd + ") is out of range [0.." + length + "], or start > end!");
            }

            Path path = new Path();
            if (paragraph.singleLine) {
               // Single-line text gets one rectangle from the line's top to its bottom. Taking min
               // and max keeps the rectangle valid when the end position lies left of the start.
               float left = textLayoutHelper.getHorizontalPosition(rangeStart, false);
               float right = textLayoutHelper.getHorizontalPosition(rangeEnd, false);
               path.addRect(Math.min(left, right), paragraph.getLineTop(0), Math.max(left, right), paragraph.getLineBottom(0), Path.Direction.CW);
            } else {
               // Multi-line outlines come from the layout and are then moved down by the top
               // padding. An empty path is left as it is.
               textLayoutHelper.layout.getSelectionPath(rangeStart, rangeEnd, path);
               int topPadding = textLayoutHelper.topPadding;
               if (topPadding != 0 && !path.isEmpty()) {
                  path.offset(0.0F, topPadding);
               }
            }

            // Packed offset: x in the high 32 bits (zero here), y in the low 32 bits.
            long offset = Float.floatToRawIntBits(info.top) & 0xffffffffL;
            Matrix matrix = new Matrix();
            // The high half is zero, so x is 0 and only y, the paragraph's top, moves the path.
            matrix.setTranslate(Float.intBitsToFloat((int)(offset >> 32)), Float.intBitsToFloat((int)(offset & 0xffffffffL)));
            path.transform(matrix);
            // The path is already translated, so it is added with no further offset.
            target.path.addPath(path, 0.0F, 0.0F);
            return result;
         }
      }
   }

   /**
    * The payload must be a DrawItem for kinds 0 to 2 and a PathHolder otherwise, or transform
    * throws ClassCastException.
    */
   public TextSelectionAction(byte kind, int start, int end, Object payload) {
      this.kind = kind;
      this.payload = payload;
      this.start = start;
      this.end = end;
   }
}
