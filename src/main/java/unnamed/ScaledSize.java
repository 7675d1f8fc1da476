/*
 * Immutable width and height with a float scale defaulting to 1; equality compares all three
 * fields, and ZERO is a shared 0 by 0 instance at scale 1.
 */
package unnamed;

public final class ScaledSize {
    public static final ScaledSize ZERO =new ScaledSize(0,0); static {String TAG= AspectMath.TAG;}
    public final int width,height;
    public final float scale;
    public ScaledSize(int width, int height){this(1,width,height);}
    public ScaledSize(float scale,int width,int height){this.width=width;this.height=height;this.scale=scale;}

    @Override public boolean equals(Object o) {if(this==o)return true;
        if(o instanceof ScaledSize){ScaledSize g=(ScaledSize)o;return width==g.width && height==g.height && scale ==g.scale;}
        return false;}
    /**
     * Hash folds width, height and the raw bit pattern of scale, starting from 217 (7 times 31).
     */
    @Override public int hashCode() {int result=217+width;result=31*result+height;result=31*result+Float.floatToRawIntBits(scale);return result;}
}
