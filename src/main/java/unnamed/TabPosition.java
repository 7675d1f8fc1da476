/*
 * Immutable value holding a tab's left edge, width and content width as Dp floats. equals compares
 * each field with Dp.equal, and hashCode combines the hashes of the same three fields. toString
 * also reports a right edge derived as left plus width.
 */
package unnamed;

public final class TabPosition {
    public final float left;
    public final float width;
    public final float contentWidth;

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TabPosition) {
                TabPosition tab = (TabPosition)other;
                float otherLeft = tab.left;
                if (Dp.equal(this.left, otherLeft)
                        && Dp.equal(this.width, tab.width)
                        && Dp.equal(this.contentWidth, tab.contentWidth)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int result = 31 * Float.hashCode(this.left);
        result = HashUtils.combineHash(this.width, result, 31);
        result += Float.hashCode(this.contentWidth);
        return result;
    }

    public String toString() {
        float leftValue = this.left;
        String leftText = Dp.toText(leftValue);
        float value = this.left;
        float widthValue = this.width;
        // right is not stored but computed from left + width, so a left of 16 and a width of 80
        // print right as 96 in Dp.toText form.
        String rightText = Dp.toText(value + widthValue);
        value = this.width;
        String widthText = Dp.toText(value);
        value = this.contentWidth;
        String contentWidthText = Dp.toText(value);
        String text = HashUtils.concat("TabPosition(left=", leftText, ", right=", rightText, ", width=");
        text = KeyBuilder.buildString(text, widthText, ", contentWidth=", contentWidthText, ")");
        return text;
    }

    public TabPosition(float left, float width, float contentWidth) {
        this.left = left;
        this.width = width;
        this.contentWidth = contentWidth;
    }
}
