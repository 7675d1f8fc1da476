/*
 * Marker type in which any two instances are equal and hash alike. The checks after the type test
 * compare fixed constants, so the outcome never depends on either instance's state. hashCode
 * returns a constant, which keeps it consistent with equals.
 */
package unnamed;

public final class ZeroPaddingMarker {
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(other == null) {
            return false;
        }

        if(!(other instanceof ZeroPaddingMarker)) {
            return false;
        }

        if(!Dimens.isEqual(0f, 0f)) {
            return false;
        }

        if(!Dimens.isEqual(0f, 0f)) {
            return false;
        }

        if(!Dimens.isEqual(0f, 0f)) {
            return false;
        }

        if(!Dimens.isEqual(1f, 1f)) {
            return false;
        }

        if(!Dimens.isEqual(0f, 0f)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1333788672;
    }
}
