/*
 * A single function object whose invoke behaviour is chosen by the kind byte from the constructor,
 * so it covers many unrelated small lambdas. Several kinds only null-check their argument and
 * return UnitValue.INSTANCE. Others close, reset or bind a DbStatement, read parts of an
 * ItemRecord, format a map entry, or rebuild a SpanSizeState from a saved list. Kind 22 builds
 * shader source for a piecewise-linear curve and uses a kind 23 instance to format each segment.
 */
package unnamed;

import com.torvino.VidTrim.EditActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class MappingFunction implements ValueFunction {

    @Override
    public final Object invoke(final Object scope) {
        // unit is the shared result of every branch that exists only for its side effect or its
        // check.
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0: {
                NodeScope node = (NodeScope) scope;
                LocalKeyType key = SoundEffects.soundEffectKey;
                // Kind 0 finds the node registered under the sound-effect key from the given scope
                // and returns its sound effect; the casts throw ClassCastException if the node is
                // of another type.
                node.getClass();
                return ((SoundEffectNode) (NodeOwner) BottomSheets.findNode(node, key)).getSoundEffect();
            }
            // Kinds 1, 3, 4, 7, 10, 13, 24, 26, 27 and the default only check the type and
            // nullness of the argument and return unit.
            case 1: {
                ((Long) scope).getClass();
                return unit;
            }
            case 2:
                // Kind 2 is an identity cast, and a non-String argument throws ClassCastException.
                return (String) scope;
            case 3: {
                ((DbStatement) scope).getClass();
                return unit;
            }
            case 4: {
                ((DbStatement) scope).getClass();
                return unit;
            }
            case 5: {
                // Kind 5 only casts, so a null argument passes and still yields unit.
                LayoutDirectionPainter painter = (LayoutDirectionPainter) scope;
                return unit;
            }
            case 6: {
                Param param = (Param) scope;
                // Kind 6 narrows a Param to ParamImpl and yields null for any other implementation
                // rather than failing.
                return param instanceof ParamImpl ? (ParamImpl) param : null;
            }
            case 7: {
                ((DbStatement) scope).getClass();
                return unit;
            }
            case 8: {
                Map.Entry entry = (Map.Entry) scope;
                entry.getClass();
                // Kind 8 formats an entry as "key : value", and an array value is expanded element
                // by element. For example, key "a" with ["x", "y"] gives "a : [x, y]" instead of
                // the array's identity string; a non-String key throws ClassCastException.
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                StringBuilder builder = new StringBuilder().append(key).append(" : ");
                if (value instanceof Object[]) {
                    value = Arrays.toString((Object[]) value);
                    value.getClass();
                }
                return builder.append(value).toString();
            }
            case 9: {
                List list = (List) scope;
                Object saver = SpanSizeState.SAVER;
                // Kind 9 expects an Integer at index 0 and a Float at index 1. A shorter list
                // throws IndexOutOfBoundsException and a null element throws NullPointerException;
                // the whole list is also handed to ListSpanSource.
                Object first = list.get(0);
                first.getClass();
                int intValue = (Integer) first;
                Object second = list.get(1);
                second.getClass();
                float floatValue = (Float) second;
                ListSpanSource source = new ListSpanSource(list, (byte) 0);
                return new SpanSizeState(intValue, floatValue, source);
            }
            case 10: {
                ((DbStatement) scope).getClass();
                return unit;
            }
            case 11: {
                // Kinds 11 and 14 close the statement, while kinds 12 and 28 reset it with
                // argument 0.
                DbStatement statement = (DbStatement) scope;
                statement.getClass();
                DbUtils.close(statement);
                return unit;
            }
            case 12: {
                DbStatement statement = (DbStatement) scope;
                statement.getClass();
                DbUtils.reset(statement, 0);
                return unit;
            }
            case 13: {
                ((DbStatement) scope).getClass();
                return unit;
            }
            case 14: {
                DbStatement statement = (DbStatement) scope;
                statement.getClass();
                DbUtils.close(statement);
                return unit;
            }
            case 15:
                // Kind 15 delegates wrapping of the raw argument to NullableWrapper.
                return NullableWrapper.wrap(scope);
            case 16: {
                ReceiverRef receiverRef = (ReceiverRef) scope;
                // Kind 16 answers true for any argument, including null, because casting null
                // always succeeds.
                return Boolean.TRUE;
            }
            case 17: {
                StateSource source = (StateSource) scope;
                EditActivityCompanion companion = EditActivity.Companion;
                source.getClass();
                // Kind 17 uses the source only for its null check and returns a fresh ScreenState
                // built from nulls, false and 511.
                return new ScreenState(null, null, null, null, false, 511);
            }
            case 18: {
                ItemRecord record = (ItemRecord) scope;
                // Kinds 18 to 21 each project one part of an ItemRecord; kind 19 pairs its
                // position with its entries.
                record.getClass();
                return record.primary;
            }
            case 19: {
                ItemRecord record = (ItemRecord) scope;
                record.getClass();
                Integer position = record.position;
                List entries = record.entries;
                return new ValuePair(position, entries);
            }
            case 20: {
                ItemRecord record = (ItemRecord) scope;
                record.getClass();
                return record.details;
            }
            case 21: {
                ItemRecord record = (ItemRecord) scope;
                record.getClass();
                return record.summary();
            }
            case 22: {
                IndexedEntry indexed = (IndexedEntry) scope;
                indexed.getClass();
                // The index names the function, for example curve2. The first point's second value
                // is written ahead of the joined segment terms as the curve's starting level, and
                // every point must be a ValuePair of numbers.
                int index = indexed.index;
                List points = (List) indexed.value;
                points.getClass();
                // Builds a shader function summing one clamped linear segment per pair of adjacent points.
                return "float curve" + index + "(float x) { return "
                        + ListOps.joinToText(ListOps.pairwise(points), " + ", ((ValuePair) ListOps.firstOf(points)).second + " + ", null, new MappingFunction((byte) 23), 28)
                        + "; }";
            }
            case 23: {
                ValuePair segment = (ValuePair) scope;
                segment.getClass();
                ValuePair start = (ValuePair) segment.first;
                ValuePair end = (ValuePair) segment.second;
                // Each term adds the segment's rise, scaled by how far x has moved across its
                // width and clamped to 0 to 1. For a start of (0, 1) and an end of (2, 3), this
                // yields "2.0 * clamp((x - 0) / 2.0, 0.0, 1.0)". startX prints as its own object,
                // so an Integer prints without a decimal point.
                float delta = ((Number) end.second).floatValue() - ((Number) start.second).floatValue();
                Object startX = start.first;
                float span = ((Number) end.first).floatValue() - ((Number) startX).floatValue();
                return delta + " * clamp((x - " + startX + ") / " + span + ", 0.0, 1.0)";
            }
            case 24: {
                ((DbStatement) scope).getClass();
                return unit;
            }
            case 25: {
                DbStatement statement = (DbStatement) scope;
                statement.getClass();
                StatementKey flagKey = StatementKeys.FLAG_KEY;
                PropertyRef property = StatementKeys.PROPERTIES[0];
                Boolean flag = Boolean.TRUE;
                flagKey.getClass();
                // Kind 25 binds Boolean.TRUE to the flag key on the statement.
                statement.bind(flagKey, flag);
                return unit;
            }
            case 26: {
                ((DbStatement) scope).getClass();
                return unit;
            }
            case 27: {
                ((ChangeEvent) scope).getClass();
                return unit;
            }
            case 28: {
                DbStatement statement = (DbStatement) scope;
                statement.getClass();
                DbUtils.reset(statement, 0);
                return unit;
            }
            default: {
                ((DbStatement) scope).getClass();
                return unit;
            }
        }
    }

    public final byte kind;

    /**
     * kind is fixed per instance, and any value not listed, including negatives, takes the default
     * branch.
     */
    public MappingFunction(final byte kind) {
        this.kind = kind;
    }
}
