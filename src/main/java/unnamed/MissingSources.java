/*
 * Value holder counting the clips, voice takes and pictures missing from something, plus whether
 * its soundtrack is missing. Equality, hashing and text output all cover the same four fields.
 */
package unnamed;

public final class MissingSources
{
    public final int clips;
    public final boolean soundtrack;
    public final int voiceTakes;
    public final int pictures;
    
    /**
     * The parameter order (clips, voiceTakes, pictures, soundtrack) differs from the field order,
     * so callers must pass the boolean last.
     */
    public MissingSources(final int clips, final int voiceTakes, final int pictures, final boolean soundtrack) {
        this.clips = clips;
        this.soundtrack = soundtrack;
        this.voiceTakes = voiceTakes;
        this.pictures = pictures;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof MissingSources) {
            final MissingSources missingSources = (MissingSources)o;
            return this.clips == missingSources.clips && this.soundtrack == missingSources.soundtrack && this.voiceTakes == missingSources.voiceTakes && this.pictures == missingSources.pictures;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Folds the fields in the order clips, soundtrack, voiceTakes, pictures, matching equals,
        // so equal values hash alike.
        final int hash = FloatUtil.hashBoolean(Integer.hashCode(this.clips) * 31, 31, this.soundtrack);
        final int hash2 = HashUtils.hashInt(this.voiceTakes, hash, 31);
        return Integer.hashCode(this.pictures) + hash2;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("MissingSources(clips=");
        sb.append(this.clips);
        sb.append(", soundtrack=");
        sb.append(this.soundtrack);
        sb.append(", voiceTakes=");
        sb.append(this.voiceTakes);
        sb.append(", pictures=");
        sb.append(this.pictures);
        sb.append(")");
        return sb.toString();
    }
}
