/*
 * Call state for MediaUtil.collectSampleAhead: its fields hold that call's values, and p stores
 * the result, sets the sign bit of label, then calls collectSampleAhead again with this.
 */
package unnamed;

public final class ResumableCall extends bq0
{
    public av3 L$0;
    public ad5 L$1;
    public re4 L$2;
    public is5 L$3;
    public c14 L$4;
    public long J$0;
    public long J$1;
    public boolean Z$0;
    public float F$0;
    public Object result;
    public int label;
    
    public ResumableCall(final zp0 zp) {
        super(zp);
    }
    
    @Override
    public final Object p(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MediaUtil.collectSampleAhead(null, 0L, null, this);
    }
}
