/*
 * Static helpers for narrowing long to int exactly or by clamping, reading four bytes as a
 * big-endian int, converting between int arrays and lists, and parsing decimal text into an
 * Integer. pushRope feeds pieces onto a deque and concatenates neighbouring short pieces into
 * RopeInput nodes, using RopeInput.minLengths as length buckets. The methods share no state.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class IntUtils {
    public static int toIntExact(long value) {
        // The cast keeps only the low 32 bits, so comparing back is true only when nothing was
        // lost; 2^31 casts to Integer.MIN_VALUE and fails.
        int result = (int) value;
        boolean safe = result == value;
        Checks.checkArgument(value, "Out of range: %s", safe);
        return result;
    }

    public static int saturatedToInt(long value) {
        // Out-of-range values clamp to the nearest bound: 3,000,000,000 gives Integer.MAX_VALUE.
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        } else if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        } else {
            return (int) value;
        }
    }

    // Pushes a piece onto the stack, merging smaller neighbours into ropes so the result stays balanced.
    public static final void pushRope(ProtoInput piece, ArrayDeque stack) {
        if (piece.isBalanced()) {
            int size = piece.size();
            // A miss returns -(insertion point) - 1, and the adjustment picks the largest index
            // whose minimum is at most size; with a table 1, 2, 3, 5 and size 4 the search returns
            // -4 and index becomes 2.
            int index = Arrays.binarySearch(RopeInput.minLengths, size);
            if (index < 0) {
                index = -(index + 1) - 1;
            }

            int limit = RopeInput.minLengthAt(index + 1);
            // Pieces are merged only when the stack top is shorter than the next bucket's minimum;
            // otherwise the piece is pushed unchanged.
            if (!stack.isEmpty() && ((ProtoInput)stack.peek()).size() < limit) {
                int smallerLimit = RopeInput.minLengthAt(index);

                ProtoInput prefix = (ProtoInput)stack.pop();
                while (!stack.isEmpty() && ((ProtoInput)stack.peek()).size() < smallerLimit) {
                    prefix = new RopeInput((ProtoInput)stack.pop(), prefix);
                }

                RopeInput merged = new RopeInput(prefix, piece);
                // Keeps absorbing the stack top while it is shorter than the bucket above the
                // merged length, so one push can cascade down the stack.
                while(!stack.isEmpty()) {
                    size = merged.totalLength;
                    index = Arrays.binarySearch(RopeInput.minLengths, size);
                    if (index < 0) {
                        index = -(index + 1) - 1;
                    }

                    limit = RopeInput.minLengthAt(index + 1);
                    if (((ProtoInput)stack.peek()).size() >= limit) {
                        break;
                    }

                    merged = new RopeInput((ProtoInput)stack.pop(), merged);
                }

                stack.push(merged);
            } else {
                stack.push(piece);
            }
        } else {
            // An unbalanced rope is split and its left then right child each go through this same
            // balancing.
            if (piece instanceof RopeInput) {
                RopeInput rope = (RopeInput)piece;
                pushRope(rope.left, stack);
                pushRope(rope.right, stack);
            } else {
                StringBuilder message = new StringBuilder();
                message.append("Has a new type of ByteString been created? Found ");
                message.append(piece.getClass());
                Failures.fail(message.toString());
            }

        }
    }

    public static int bytesToInt(byte[] bytes) {
        int length = bytes.length;
        boolean largeEnough;
        if (length >= 4) {
            largeEnough = true;
        } else {
            largeEnough = false;
        }

        if (largeEnough) {
            // Extra bytes beyond four are ignored. The 255 masks stop sign extension, so {1, 2, 3,
            // -1} gives 0x010203FF rather than -1; bytes[0] needs no mask because the shift drops
            // its extended bits.
            return bytes[0] << 24 | (bytes[1] & 255) << 16 | (bytes[2] & 255) << 8 | bytes[3] & 255;
        } else {
            Failures.fail(StepMath.format("array too small: %s < %s", length, 4));
            return 0;
        }
    }

    public static int[] toIntArray(AbstractCollection collection) {
        if (collection instanceof IntRangeList) {
            IntRangeList range = (IntRangeList)collection;
            return Arrays.copyOfRange(range.array, range.start, range.end);
        } else {
            Object[] elements = collection.toArray();
            int length = elements.length;
            int[] result = new int[length];

            for(int i = 0; i < length; ++i) {
                Object element = elements[i];
                // Dereferences the element so a null entry throws NullPointerException before the
                // Number cast.
                element.getClass();
                result[i] = ((Number)element).intValue();
            }

            return result;
        }
    }

    public static List asList(int... values) {
        int length = values.length;
        if (length == 0) {
            return Collections.EMPTY_LIST;
        }
        return new IntRangeList(0, length, values);
    }

    public static Integer parseInteger(String text) {
        // Dereferencing text makes null input throw NullPointerException; empty text and a lone
        // "-" end with a null result.
        text.getClass();
        Long parsed = null;
        if (!text.isEmpty()) {
            char first = text.charAt(0);
            int index;
            if (first == '-') {
                index = 1;
            } else {
                index = 0;
            }

            if (index != text.length()) {
                char leading = text.charAt(index++);
                byte digit;
                if (leading < 128) {
                    digit = DigitTable.values[leading];
                } else {
                    digit = -1;
                }

                if (digit >= 0 && digit < 10) {
                    // Accumulates negatively so that Long.MIN_VALUE can be represented.
                    long accumulator = -digit;
                    boolean valid = true;
                    while (index < text.length()) {
                        char current = text.charAt(index++);
                        byte next;
                        if (current < 128) {
                            next = DigitTable.values[current];
                        } else {
                            next = -1;
                        }

                        // The bound is Long.MIN_VALUE / 10 truncated toward zero, so an
                        // accumulator below it would overflow when multiplied by ten.
                        if (next < 0 || next >= 10 || accumulator < -922337203685477580L) {
                            valid = false;
                            break;
                        }

                        long scaled = accumulator * 10L;
                        if (scaled < Long.MIN_VALUE + next) {
                            valid = false;
                            break;
                        }

                        accumulator = scaled - next;
                    }

                    if (valid) {
                        if (first == '-') {
                            parsed = accumulator;
                        } else if (accumulator != Long.MIN_VALUE) {
                            parsed = -accumulator;
                        }
                    }
                }
            }
        }

        // The long is returned only when it fits in an int, so "2147483648" yields null while
        // "-2147483648" yields Integer.MIN_VALUE.
        return parsed != null && parsed == parsed.intValue() ? parsed.intValue() : null;
    }
}
