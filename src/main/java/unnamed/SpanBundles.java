/*
 * Packs one span of a Spanned text into a Bundle under the short string keys "0" to "4": the
 * span's start, end and flags read from the text, plus a caller-supplied index and optional nested
 * span data.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spanned;

public abstract class SpanBundles {
   public static final String END;
   public static final String FLAGS;
   public static final String INDEX;
   public static final String SPAN;
   public static final String START;

   static {
      // reading qu6.a makes sure qu6 is initialized first
      String utilField = qu6.a;
      START = "0";
      END = "1";
      FLAGS = "2";
      INDEX = "3";
      SPAN = "4";
   }

   public static Bundle spanToBundle(Spanned spanned, Object span, int index, Bundle spanData) {
      Bundle bundle = new Bundle();
      bundle.putInt(START, spanned.getSpanStart(span));
      bundle.putInt(END, spanned.getSpanEnd(span));
      bundle.putInt(FLAGS, spanned.getSpanFlags(span));
      bundle.putInt(INDEX, index);
      // With null spanData the SPAN key is left out entirely rather than mapped to null.
      if (spanData != null) {
         bundle.putBundle(SPAN, spanData);
      }

      return bundle;
   }
}
