/*
 * Immutable vector group holding a name, a rotation with its pivot, scale, translation, clip path
 * data and children. Equality and hashing cover every field, and iteration is delegated to ug4.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PathData extends qv6 implements Iterable, p43 {
    public final String name;
    public final float rotation;
    public final float pivotX;
    public final float pivotY;
    public final float scaleX;
    public final float scaleY;
    public final float translateX;
    public final float translateY;
    public final List clipPathData;
    public final ArrayList children;

    /**
     * Arguments map in order to name, rotation, pivotX, pivotY, scaleX, scaleY, translateX,
     * translateY, clip data and children. The lists are assigned without copying, so they stay
     * shared with the caller.
     */
    public PathData(String str, float f, float f2, float f3, float f4, float f5, float f6, float f7, List list, ArrayList arrayList) {
        this.name = str;
        this.rotation = f;
        this.pivotX = f2;
        this.pivotY = f3;
        this.scaleX = f4;
        this.scaleY = f5;
        this.translateX = f6;
        this.translateY = f7;
        this.clipPathData = list;
        this.children = arrayList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null && (other instanceof PathData)) {
                PathData pathData = (PathData) other;
                // Floats are compared with ==, under which -0.0f equals 0.0f and NaN equals
                // nothing. Name and clip data go through i13.i, and children use ArrayList.equals
                // element by element in order.
                return i13.i(this.name, pathData.name) && this.rotation == pathData.rotation && this.pivotX == pathData.pivotX && this.pivotY == pathData.pivotY && this.scaleX == pathData.scaleX && this.scaleY == pathData.scaleY && this.translateX == pathData.translateX && this.translateY == pathData.translateY && i13.i(this.clipPathData, pathData.clipPathData) && this.children.equals(pathData.children);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the name hash times 31, then rotation, pivotX, pivotY, scaleX, scaleY, translateX
        // and translateY, each through ComposeNodeCleaner.b with 31. Clip data is added through
        // ListHashHelper.h, then the children hash is added. The name must be non-null here.
        return this.children.hashCode() + ListHashHelper.h(ComposeNodeCleaner.b(this.translateY, ComposeNodeCleaner.b(this.translateX, ComposeNodeCleaner.b(this.scaleY, ComposeNodeCleaner.b(this.scaleX, ComposeNodeCleaner.b(this.pivotY, ComposeNodeCleaner.b(this.pivotX, ComposeNodeCleaner.b(this.rotation, this.name.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31, this.clipPathData);
    }

    @Override
    public final Iterator iterator() {
        return new ug4(this);
    }
}
