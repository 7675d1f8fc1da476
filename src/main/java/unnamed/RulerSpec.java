/*
 * Describes four ruler lines, leading, trailing, inner leading and inner trailing, either for a
 * named leaf or as a composite that merges the matching lines of an array of child specs. The
 * array constructor reads each child's four lines through the getters and wraps them in edge or
 * inner merge objects, so the children must be fully built first. toString prints a composite as
 * innermostOf(...) and a leaf by its name.
 */
package unnamed;

import java.io.Serializable;

public final class RulerSpec {
    public final byte kind;
    public final Serializable value;
    public final RulerLine leading;
    public final RulerLine trailing;
    public final RulerLine innerLeading;
    public final RulerLine innerTrailing;

    /**
     * Builds each merged line in its own pass over the children; an empty array yields merges over
     * empty arrays and prints as innermostOf().
     */
    public RulerSpec(RulerSpec[] specs) {
        this.kind = 0;
        this.value = specs;
        int length = specs.length;
        RulerLine[] leadings = new RulerLine[length];
        for (int i = 0; i < length; i++) {
            leadings[i] = ((RulerSpec[]) this.value)[i].getLeading();
        }
        // Leading and trailing edges use the same merge type, told apart by byte 1 for leading and
        // 0 for trailing; the inner pair follows the same pattern.
        EdgeRulerMerge leadingMerge = new EdgeRulerMerge(leadings, (byte) 1);
        leading = new RulerLine(leadingMerge, (byte) 1);
        int innerLeadingLength = ((RulerSpec[]) this.value).length;
        RulerLine[] innerLeadings = new RulerLine[innerLeadingLength];
        for (int i = 0; i < innerLeadingLength; i++) {
            innerLeadings[i] = ((RulerSpec[]) this.value)[i].getInnerLeading();
        }
        innerLeading = new RulerLine(new InnerRulerMerge(innerLeadings, (byte) 1), (byte) 0);
        int trailingLength = ((RulerSpec[]) this.value).length;
        RulerLine[] trailings = new RulerLine[trailingLength];
        for (int i = 0; i < trailingLength; i++) {
            trailings[i] = ((RulerSpec[]) this.value)[i].getTrailing();
        }
        EdgeRulerMerge trailingMerge = new EdgeRulerMerge(trailings, (byte) 0);
        trailing = new RulerLine(trailingMerge, (byte) 1);
        int innerTrailingLength = ((RulerSpec[]) this.value).length;
        RulerLine[] innerTrailings = new RulerLine[innerTrailingLength];
        for (int i = 0; i < innerTrailingLength; i++) {
            innerTrailings[i] = ((RulerSpec[]) this.value)[i].getInnerTrailing();
        }
        innerTrailing = new RulerLine(new InnerRulerMerge(innerTrailings, (byte) 0), (byte) 0);
    }

    /**
     * Leaf lines have no merge source; edge lines get RulerLine kind 1 and inner lines kind 0, as
     * in the composite.
     */
    public RulerSpec(String corner) {
        this.kind = 1;
        this.value = corner;
        leading = new RulerLine(null, (byte) 1);
        innerLeading = new RulerLine(null, (byte) 0);
        trailing = new RulerLine(null, (byte) 1);
        innerTrailing = new RulerLine(null, (byte) 0);
    }

    public final RulerLine getInnerTrailing() {
        byte kind = this.kind;
        return innerTrailing;
    }

    public final RulerLine getLeading() {
        byte kind = this.kind;
        return leading;
    }

    public final RulerLine getInnerLeading() {
        byte kind = this.kind;
        return innerLeading;
    }

    public final RulerLine getTrailing() {
        byte kind = this.kind;
        return trailing;
    }

    @Override
    public final String toString() {
        byte kind = this.kind;
        Serializable value = this.value;
        switch (kind) {
            case 0: {
                RulerSpec[] specs = (RulerSpec[]) value;
                StringBuilder builder = new StringBuilder();
                builder.append("innermostOf(");
                int count = 0;
                for (RulerSpec spec : specs) {
                    // Example: three children a, b and c give innermostOf(a, b, c), since the
                    // separator is added only from the second element on.
                    if (++count > 1) {
                        builder.append(", ");
                    }
                    ChannelFactory.appendElement(builder, spec, null);
                }
                builder.append(")");
                return builder.toString();
            }
            default: {
                String name = (String) value;
                // A null leaf name falls back to Object's toString.
                return name != null ? StringTemplate.concat("RectRulers(", name, ")") : super.toString();
            }
        }
    }
}
