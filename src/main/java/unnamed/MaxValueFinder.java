/*
 * TimeSupplier that scans the owner's items and returns the largest measured float as a Float, or
 * 0.0f when the list is empty. The type byte picks the measure: 0 reads content.measuredValue(),
 * and any other value reads content.state.currentValue(). The winner's value is read again to form
 * the result.
 */
package unnamed;

import java.util.ArrayList;

public final class MaxValueFinder implements TimeSupplier {
    public final byte type;
    public final TextMeasure owner;

    public MaxValueFinder(TextMeasure textMeasure, byte type) {
        this.type = type;
        this.owner = textMeasure;
    }

    @Override
    public final Object getNowMillis() {
        byte type = this.type;
        TextMeasure textMeasure = this.owner;
        switch (type) {
            case 0: {
                // A linear scan starting from index 1; with one item the loop is skipped and that
                // item wins.
                ArrayList items = (ArrayList) textMeasure.items;
                MeasuredItem best = null;
                if (!items.isEmpty()) {
                    Object candidate = items.get(0);
                    float bestValue = ((MeasuredItem) candidate).content.measuredValue();
                    int lastIndex = items.size() - 1;
                    if (1 <= lastIndex) {
                        int index = 1;
                        while (true) {
                            Object next = items.get(index);
                            float nextValue = ((MeasuredItem) next).content.measuredValue();
                            // The strict less-than keeps the first of equal maxima: values 2, 5,
                            // 5, 3 pick index 1. Float.compare ranks NaN above every number, so a
                            // NaN value wins.
                            if (Float.compare(bestValue, nextValue) < 0) {
                                candidate = next;
                                bestValue = nextValue;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                    best = (MeasuredItem) candidate;
                }
                if (best != null) {
                    // If all values are negative, the largest is still returned, e.g. -3 from -7
                    // and -3. The 0.0f result occurs only for an empty list.
                    return Float.valueOf(best.content.measuredValue());
                }
                return Float.valueOf(0.0f);
            }
            default: {
                // Same scan as type 0, but on state.currentValue(). The result is read again from
                // the winner, so a state that changes between the scan and the return can give a
                // number different from the one compared.
                ArrayList items = (ArrayList) textMeasure.items;
                Object candidate = null;
                MeasuredItem best = null;
                if (!items.isEmpty()) {
                    candidate = items.get(0);
                    float bestValue = ((MeasuredItem) candidate).content.state.currentValue();
                    int lastIndex = items.size() - 1;
                    if (1 <= lastIndex) {
                        int index = 1;
                        while (true) {
                            Object next = items.get(index);
                            float nextValue = ((MeasuredItem) next).content.state.currentValue();
                            if (Float.compare(bestValue, nextValue) < 0) {
                                candidate = next;
                                bestValue = nextValue;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                    best = (MeasuredItem) candidate;
                }
                if (best != null) {
                    return Float.valueOf(best.content.state.currentValue());
                }
                return Float.valueOf(0.0f);
            }
        }
    }
}
