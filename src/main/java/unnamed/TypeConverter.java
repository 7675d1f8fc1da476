/*
 * Converts loosely typed input (boxed Integers and Floats, Strings, and positional Lists) into
 * typed value objects, with the branch chosen by the type code fixed at construction. List-shaped
 * inputs are decoded element by element, and nested elements are handed to other ValueMapper
 * instances held in ConverterRegistry and AnimateRunner, so one conversion can fan out into
 * several. Boolean.FALSE serves as an "absent" marker in many branches. The getClass() calls act
 * as null checks that throw NullPointerException, so any element checked that way must be present.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class TypeConverter implements ValueMapper {
   /**
    * Selects the branch in transform. Codes 0 through 28 have branches, and any other code reaches
    * the fallback at the end, so each instance performs exactly one kind of conversion for its
    * lifetime.
    */
   public final byte type;

   public TypeConverter(byte type) {
      this.type = type;
   }

   /**
    * Nested elements are converted only when they are neither null nor Boolean.FALSE; otherwise
    * the local stays null and the following getClass() throws. Where no getClass() follows, such
    * as layoutInfo or curve, the null is passed into the result.
    */
   @Override
   public final Object transform(Object value) {
      byte type = this.type;
      if (type == 0) {
         value.getClass();
         int intValue = (Integer)value;
         return new Alpha(intValue);
      } else if (type == 1) {
         value.getClass();
         int intValue = (Integer)value;
         return new Depth(intValue);
      } else if (type == 2) {
         value.getClass();
         List list = (List)value;
         int size = list.size();
         ArrayList ranges = new ArrayList<>(size);
         int count = list.size();
         for (int i = 0; i < count; i++) {
            Object item = list.get(i);
            TypedHolder holder = ConverterRegistry.tagConverter;
            TaggedRange range;
            if (!Objects2.equal(item, Boolean.FALSE) && item != null) {
               range = (TaggedRange)((ValueMapper)holder.secondary).transform(item);
            } else {
               range = null;
            }

            range.getClass();
            ranges.add(range);
         }

         return ranges;
      } else if (type == 3) {
         value.getClass();
         int intValue = (Integer)value;
         return new Weight(intValue);
      } else if (type == 4) {
         value.getClass();
         int intValue = (Integer)value;
         return new Level(intValue);
      } else if (type == 5) {
         value.getClass();
         int intValue = (Integer)value;
         return new Mode(intValue);
      } else if (type == 6) {
         // FALSE means "no value" and yields a LongValue packing NaN with 0. Otherwise the input
         // is a [Float, size] pair.
         Boolean falseValue = Boolean.FALSE;
         if (Objects2.equal(value, falseValue)) {
            long packed = ResultHolder3.packFloatAndLong(Float.NaN, 0L);
            return new LongValue(packed);
         } else {
            value.getClass();
            List list = (List)value;
            Object first = list.get(0);
            Number number;
            if (first != null) {
               number = (Float)first;
            } else {
               number = null;
            }

            number.getClass();
            float floatValue = number.floatValue();
            Object second = list.get(1);
            ConverterHolder holder = ConverterRegistry.durationConverter;
            Objects2.equal(second, falseValue);
            PackedSize packedSize = null;
            if (second != null) {
               packedSize = (PackedSize)holder.converter.transform(second);
            }

            packedSize.getClass();
            // The float and the converted size's value are combined by packFloatAndLong into the
            // single long held by LongValue.
            long packed = ResultHolder3.packFloatAndLong(floatValue, packedSize.value);
            return new LongValue(packed);
         }
      } else if (type == 7) {
         // Only Integer 0 and Integer 1 map to their own fixed sizes. Any other value, including
         // null, falls through to PackedSize(0).
         if (Objects2.equal(value, Integer.valueOf(0))) {
            return new PackedSize(8589934592L);
         } else {
            return Objects2.equal(value, Integer.valueOf(1)) ? new PackedSize(4294967296L) : new PackedSize(0L);
         }
      } else if (type == 8) {
         // FALSE yields a DurationHolder with a fixed constant. Otherwise the input must be a list
         // of two non-null Floats.
         if (Objects2.equal(value, Boolean.FALSE)) {
            return new DurationHolder(9205357640488583168L);
         } else {
            value.getClass();
            List list = (List)value;
            Object first = list.get(0);
            Number number;
            if (first != null) {
               number = (Float)first;
            } else {
               number = null;
            }

            number.getClass();
            float x = number.floatValue();
            Object second = list.get(1);
            Float secondNumber = null;
            if (second != null) {
               secondNumber = (Float)second;
            }

            secondNumber.getClass();
            float y = secondNumber.floatValue();
            // Two floats packed into one long: x in the high 32 bits, y in the low 32 bits.
            long packed = (long)Float.floatToRawIntBits(x) << 32 | (long)Float.floatToRawIntBits(y) & 0xffffffffL;
            return new DurationHolder(packed);
         }
      } else if (type == 9) {
         value.getClass();
         List list = (List)value;
         int size = list.size();
         ArrayList tags = new ArrayList<>(size);
         int count = list.size();
         for (int i = 0; i < count; i++) {
            Object item = list.get(i);
            TypedHolder holder = ConverterRegistry.localeTagConverter;
            LocaleTag tag;
            if (!Objects2.equal(item, Boolean.FALSE) && item != null) {
               tag = (LocaleTag)((ValueMapper)holder.secondary).transform(item);
            } else {
               tag = null;
            }

            tag.getClass();
            tags.add(tag);
         }

         return new LayoutEngine(tags);
      } else if (type == 10) {
         value.getClass();
         List list = (List)value;
         Object first = list.get(0);
         String label;
         if (first != null) {
            label = (String)first;
         } else {
            label = null;
         }

         // The label is required, but layoutInfo may stay null when the second element is FALSE or
         // null, and LabelRef receives it as is.
         label.getClass();
         Object second = list.get(1);
         TypedHolder holder = ConverterRegistry.layoutConverter;
         LayoutInfo2 layoutInfo = null;
         if (!Objects2.equal(second, Boolean.FALSE) && second != null) {
            layoutInfo = (LayoutInfo2)((ValueMapper)holder.secondary).transform(second);
         }

         return new LabelRef(label, layoutInfo);
      } else if (type == 11) {
         value.getClass();
         String languageTag = (String)value;
         // forLanguageTag does not throw on bad input; it stops at the first ill-formed subtag.
         // For example, "en_US" gives the undetermined locale, which prints a warning to standard
         // error, yet a LocaleTag is still returned.
         Locale locale = Locale.forLanguageTag(languageTag);
         if (Objects2.equal(locale.toLanguageTag(), "und")) {
            System.err.println(
               "The language tag "
                  + languageTag
                  + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
            );
         }

         return new LocaleTag(locale);
      } else if (type == 12) {
         value.getClass();
         List list = (List)value;
         // The list holds [scalar, count, extent], each decoded by its own registry converter. As
         // in type 6, the FALSE comparisons are discarded, so only null is skipped, and all three
         // must yield non-null results.
         Metrics defaultMetrics = Metrics.DEFAULT;
         Object first = list.get(0);
         ConverterHolder scalarHolder = ConverterRegistry.scalarConverter;
         Boolean falseValue = Boolean.FALSE;
         Objects2.equal(first, falseValue);
         Scalar scalar;
         if (first != null) {
            scalar = (Scalar)scalarHolder.converter.transform(first);
         } else {
            scalar = null;
         }

         scalar.getClass();
         float scalarValue = scalar.value;
         Object second = list.get(1);
         ConverterHolder countHolder = ConverterRegistry.countConverter;
         Objects2.equal(second, falseValue);
         Count count;
         if (second != null) {
            count = (Count)countHolder.converter.transform(second);
         } else {
            count = null;
         }

         count.getClass();
         int countValue = count.value;
         Object third = list.get(2);
         ConverterHolder extentHolder = ConverterRegistry.extentConverter;
         Objects2.equal(third, falseValue);
         Extent extent = null;
         if (third != null) {
            extent = (Extent)extentHolder.converter.transform(third);
         }

         extent.getClass();
         int extentValue = extent.value;
         return new Metrics(scalarValue, countValue, extentValue);
      } else if (type == 13) {
         value.getClass();
         float floatValue = (Float)value;
         // Scalar.validate runs before construction, so whatever it rejects never reaches a
         // Scalar.
         Scalar.validate(floatValue);
         return new Scalar(floatValue);
      } else if (type == 14) {
         value.getClass();
         List list = (List)value;
         // The list holds [span, start, end, tag]. The span goes through spanConverter, start and
         // end are unboxed Integers, and tag is a String. All four are required, and the order in
         // the list matches the TaggedRange constructor.
         Object first = list.get(0);
         TypedHolder holder = ConverterRegistry.spanConverter;
         SpanStyleLike span;
         if (!Objects2.equal(first, Boolean.FALSE) && first != null) {
            span = (SpanStyleLike)((ValueMapper)holder.secondary).transform(first);
         } else {
            span = null;
         }

         span.getClass();
         Object second = list.get(1);
         Number start;
         if (second != null) {
            start = (Integer)second;
         } else {
            start = null;
         }

         start.getClass();
         int startValue = start.intValue();
         Object third = list.get(2);
         Number end;
         if (third != null) {
            end = (Integer)third;
         } else {
            end = null;
         }

         end.getClass();
         int endValue = end.intValue();
         Object fourth = list.get(3);
         String tag = null;
         if (fourth != null) {
            tag = (String)fourth;
         }

         tag.getClass();
         return new TaggedRange(span, startValue, endValue, tag);
      } else if (type == 15) {
         value.getClass();
         int intValue = (Integer)value;
         return new Count(intValue);
      } else if (type == 16) {
         value.getClass();
         int intValue = (Integer)value;
         return new Extent(intValue);
      } else if (type == 17) {
         value.getClass();
         List list = (List)value;
         Object first = list.get(0);
         // The first element's ItemKind ordinal chooses how the second element is decoded.
         ItemKind kind;
         if (first != null) {
            kind = (ItemKind)first;
         } else {
            kind = null;
         }

         kind.getClass();
         Object result = null;
         // Ordinals 0 to 5 each route the second element to a different registry converter and
         // require a non-null result, while ordinal 6 wraps a String in StringValue. Any other
         // ordinal is logged through logUnreachable and the method returns null.
         switch (kind.ordinal()) {
            case 0: {
               Object second = list.get(1);
               TypedHolder holder = ConverterRegistry.italicConverter;
               if (!Objects2.equal(second, Boolean.FALSE) && second != null) {
                  result = (SpanStyleLike)((ValueMapper)holder.secondary).transform(second);
               }

               result.getClass();
               break;
            }
            case 1: {
               Object second = list.get(1);
               TypedHolder holder = ConverterRegistry.underlineConverter;
               if (!Objects2.equal(second, Boolean.FALSE) && second != null) {
                  result = (SpanStyleLike)((ValueMapper)holder.secondary).transform(second);
               }

               result.getClass();
               break;
            }
            case 2: {
               Object second = list.get(1);
               TypedHolder holder = ConverterRegistry.colorConverter;
               if (!Objects2.equal(second, Boolean.FALSE) && second != null) {
                  result = (SpanStyleLike)((ValueMapper)holder.secondary).transform(second);
               }

               result.getClass();
               break;
            }
            case 3: {
               Object second = list.get(1);
               TypedHolder holder = ConverterRegistry.fontConverter;
               if (!Objects2.equal(second, Boolean.FALSE) && second != null) {
                  result = (SpanStyleLike)((ValueMapper)holder.secondary).transform(second);
               }

               result.getClass();
               break;
            }
            case 4: {
               Object second = list.get(1);
               TypedHolder holder = ConverterRegistry.sizeConverter;
               if (!Objects2.equal(second, Boolean.FALSE) && second != null) {
                  result = (SpanStyleLike)((ValueMapper)holder.secondary).transform(second);
               }

               result.getClass();
               break;
            }
            case 5: {
               Object second = list.get(1);
               TypedHolder holder = ConverterRegistry.shadowConverter;
               if (!Objects2.equal(second, Boolean.FALSE) && second != null) {
                  result = (SpanStyleLike)((ValueMapper)holder.secondary).transform(second);
               }

               result.getClass();
               break;
            }
            case 6: {
               Object second = list.get(1);
               String text = null;
               if (second != null) {
                  text = (String)second;
               }

               text.getClass();
               result = new StringValue(text);
               break;
            }
            default:
               Logger2.logUnreachable();
               break;
         }

         return result;
      } else if (type == 18) {
         // Null input leaves text null and throws on the next check instead of producing a
         // TextValue.
         String text = null;
         if (value != null) {
            text = (String)value;
         }

         text.getClass();
         return new TextValue(text);
      } else if (type == 19) {
         value.getClass();
         List list = (List)value;
         Object first = list.get(0);
         String tag;
         if (first != null) {
            tag = (String)first;
         } else {
            tag = null;
         }

         tag.getClass();
         // This has the same shape as type 10, with a required String and an optional layout, but
         // it produces a TagRef.
         Object second = list.get(1);
         TypedHolder holder = ConverterRegistry.layoutConverter;
         LayoutInfo2 layoutInfo = null;
         if (!Objects2.equal(second, Boolean.FALSE) && second != null) {
            layoutInfo = (LayoutInfo2)((ValueMapper)holder.secondary).transform(second);
         }

         return new TagRef(tag, layoutInfo);
      } else if (type == 20) {
         value.getClass();
         // A nine-element list becomes a ClipState. Elements 0 to 2, 6 and 7 (alpha, depth,
         // offset, ordinal, weight) are required and unwrapped to primitives. Curve, effect,
         // metrics and flags at positions 3, 4, 5 and 8 become null when FALSE or null.
         List list = (List)value;
         Object first = list.get(0);
         ConverterHolder alphaHolder = ConverterRegistry.alphaConverter;
         Boolean falseValue = Boolean.FALSE;
         Objects2.equal(first, falseValue);
         Alpha alpha;
         if (first != null) {
            alpha = (Alpha)alphaHolder.converter.transform(first);
         } else {
            alpha = null;
         }

         alpha.getClass();
         int alphaValue = alpha.value;
         Object second = list.get(1);
         ConverterHolder depthHolder = ConverterRegistry.depthConverter;
         Objects2.equal(second, falseValue);
         Depth depth;
         if (second != null) {
            depth = (Depth)depthHolder.converter.transform(second);
         } else {
            depth = null;
         }

         depth.getClass();
         int depthValue = depth.value;
         Object third = list.get(2);
         ConverterHolder offsetHolder = ConverterRegistry.offsetConverter;
         Objects2.equal(third, falseValue);
         LongValue offset;
         if (third != null) {
            offset = (LongValue)offsetHolder.converter.transform(third);
         } else {
            offset = null;
         }

         offset.getClass();
         long offsetValue = offset.value;
         Object fourth = list.get(3);
         Curve defaultCurve = Curve.DEFAULT;
         TypedHolder curveHolder = ConverterRegistry.curveConverter;
         // Optional elements are decoded only when they are neither FALSE nor null, and a null
         // here is passed directly to the ClipState constructor.
         Curve curve = !Objects2.equal(fourth, falseValue) && fourth != null ? (Curve)((ValueMapper)curveHolder.secondary).transform(fourth) : null;
         Object fifth = list.get(4);
         TypedHolder effectHolder = AnimateRunner.effect;
         Effect effect = !Objects2.equal(fifth, falseValue) && fifth != null ? (Effect)((ValueMapper)effectHolder.secondary).transform(fifth) : null;
         Object sixth = list.get(5);
         Metrics defaultMetrics = Metrics.DEFAULT;
         TypedHolder metricsHolder = ConverterRegistry.metricsConverter;
         Metrics metrics = !Objects2.equal(sixth, falseValue) && sixth != null ? (Metrics)((ValueMapper)metricsHolder.secondary).transform(sixth) : null;
         Object seventh = list.get(6);
         TypedHolder ordinalHolder = AnimateRunner.ordinal;
         Ordinal ordinal;
         if (!Objects2.equal(seventh, falseValue) && seventh != null) {
            ordinal = (Ordinal)((ValueMapper)ordinalHolder.secondary).transform(seventh);
         } else {
            ordinal = null;
         }

         ordinal.getClass();
         int ordinalValue = ordinal.value;
         Object eighth = list.get(7);
         ConverterHolder weightHolder = ConverterRegistry.weightConverter;
         Objects2.equal(eighth, falseValue);
         Weight weight;
         if (eighth != null) {
            weight = (Weight)weightHolder.converter.transform(eighth);
         } else {
            weight = null;
         }

         weight.getClass();
         int weightValue = weight.value;
         Object ninth = list.get(8);
         TypedHolder flagsHolder = AnimateRunner.flags;
         FlagPair flags = null;
         if (!Objects2.equal(ninth, falseValue) && ninth != null) {
            flags = (FlagPair)((ValueMapper)flagsHolder.secondary).transform(ninth);
         }

         return new ClipState(alphaValue, depthValue, offsetValue, curve, effect, metrics, ordinalValue, weightValue, flags);
      } else if (type == 21) {
         value.getClass();
         List list = (List)value;
         Object first = list.get(0);
         // The list holds [Boolean enabled, index]. Effect takes the index first and the flag
         // second, so the constructor order is the reverse of the list order.
         Boolean enabled;
         if (first != null) {
            enabled = (Boolean)first;
         } else {
            enabled = null;
         }

         enabled.getClass();
         boolean enabledValue = enabled;
         Object second = list.get(1);
         TypedHolder holder = AnimateRunner.index;
         IndexValue index = null;
         if (!Objects2.equal(second, Boolean.FALSE) && second != null) {
            index = (IndexValue)((ValueMapper)holder.secondary).transform(second);
         }

         index.getClass();
         int indexValue = index.value;
         return new Effect(indexValue, enabledValue);
      } else if (type == 22) {
         value.getClass();
         int intValue = (Integer)value;
         return new IndexValue(intValue);
      } else if (type == 23) {
         value.getClass();
         int intValue = (Integer)value;
         return new Ordinal(intValue);
      } else if (type == 24) {
         value.getClass();
         List list = (List)value;
         Object first = list.get(0);
         // The list holds [channel, Boolean], and both are required. The channel is unwrapped to
         // its int before FlagPair is built.
         TypedHolder holder = AnimateRunner.channel;
         Channel channel;
         if (!Objects2.equal(first, Boolean.FALSE) && first != null) {
            channel = (Channel)((ValueMapper)holder.secondary).transform(first);
         } else {
            channel = null;
         }

         channel.getClass();
         int channelValue = channel.value;
         Object second = list.get(1);
         Boolean flag = null;
         if (second != null) {
            flag = (Boolean)second;
         }

         flag.getClass();
         boolean flagValue = flag;
         return new FlagPair(channelValue, flagValue);
      } else if (type == 25) {
         value.getClass();
         int intValue = (Integer)value;
         return new Channel(intValue);
      } else if (type == 26) {
         // The stored value is returned unchanged. No conversion is applied.
         return ((Wrapper)value).value;
      } else if (type == 27) {
         // The provider is called on every transform, and this class does not cache its result.
         return ((Wrapper)value).provider.get();
      } else if (type == 28) {
         // No explicit null check is needed, because unboxing a null Integer throws
         // NullPointerException.
         int intValue = (Integer)value;
         return new Ident(intValue);
      } else {
         // Unknown codes hand the value, cast to Component, to reportUnknown along with 3, and
         // then return Unit. A value that is not a Component throws ClassCastException at the
         // cast.
         ActionUtils.reportUnknown((Component)value, 3);
         return Unit.INSTANCE;
      }
   }
}
