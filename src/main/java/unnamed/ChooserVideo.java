/*
 * Immutable description of one video offered in a chooser, carrying its path, name, timestamps,
 * duration, size, media kind, formatted date title and an optional cloud value. The main
 * constructor rejects a null path, name, kind or videoTitle, while cloud may be null. titleFor
 * picks the short or long form of the date title based on the section the video is shown in.
 * equals, hashCode and toString all cover the same nine fields.
 */
package unnamed;

public final class ChooserVideo
{
    public final String path;
    public final String name;
    public final long modified;
    public final long duration;
    public final long size;
    public final long added;
    public final MediaType kind;
    public final FormattedDate videoTitle;
    public final String cloud;
    
    public ChooserVideo(final String path, final String name, final long modified, final long duration, final long size, final long added, final MediaType kind, final FormattedDate videoTitle, final String cloud) {
        // Each getClass call throws a NullPointerException when its argument is null, so these
        // four fields are never null once built.
        path.getClass();
        name.getClass();
        kind.getClass();
        videoTitle.getClass();
        this.path = path;
        this.name = name;
        this.modified = modified;
        this.duration = duration;
        this.size = size;
        this.added = added;
        this.kind = kind;
        this.videoTitle = videoTitle;
        this.cloud = cloud;
    }
    
    /**
     * Returns the short title only when the section and the title's dayOffset agree: TodaySection
     * with offset 0, or YesterdaySection with offset 1. Any other section, a null offset or a
     * mismatched offset gives longTitle, so TodaySection with offset 1 yields longTitle.
     */
    public final String titleFor(final SectionKey sectionKey) {
        final boolean isToday = EqualityUtils.areEqual(sectionKey, TodaySection.INSTANCE);
        final FormattedDate videoTitle = this.videoTitle;
        Integer dayOffset;
        // Falls through to shortTitle only when the section is TodaySection and dayOffset is
        // exactly 0.
        if (!isToday || (dayOffset = videoTitle.dayOffset) == null || dayOffset.intValue() != 0) {
            if (!EqualityUtils.areEqual(sectionKey, YesterdaySection.INSTANCE)) {
                return videoTitle.longTitle;
            }
            final Integer offset = videoTitle.dayOffset;
            if (offset == null || offset.intValue() != 1) {
                return videoTitle.longTitle;
            }
        }
        return videoTitle.shortTitle;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChooserVideo)) {
            return false;
        }
        final ChooserVideo chooserVideo = (ChooserVideo)o;
        // kind is compared by reference, while the nullable cloud and the other object fields go
        // through EqualityUtils.
        return EqualityUtils.areEqual(this.path, chooserVideo.path) && EqualityUtils.areEqual(this.name, chooserVideo.name) && this.modified == chooserVideo.modified && this.duration == chooserVideo.duration && this.size == chooserVideo.size && this.added == chooserVideo.added && this.kind == chooserVideo.kind && EqualityUtils.areEqual(this.videoTitle, chooserVideo.videoTitle) && EqualityUtils.areEqual(this.cloud, chooserVideo.cloud);
    }
    
    @Override
    public final int hashCode() {
        // Folds the fields into the hash with factor 31, in the same order equals checks them, so
        // equal videos hash alike.
        final int hash = HashUtils.hashLong(HashUtils.hashLong(HashUtils.hashLong(HashUtils.hashLong(HashUtils.hashString(this.path.hashCode() * 31, 31, this.name), 31, this.modified), 31, this.duration), 31, this.size), 31, this.added);
        final int hash2 = (this.kind.hashCode() + hash) * 31;
        final int hash3 = (this.videoTitle.hashCode() + hash2) * 31;
        final String cloud = this.cloud;
        // A null cloud adds 0.
        return hash3 + (cloud == null ? 0 : cloud.hashCode());
    }
    
    @Override
    public final String toString() {
        final StringBuilder builder = FloatUtil.startBuilder("ChooserVideo(path=", this.path, ", name=", this.name, ", modified=");
        builder.append(this.modified);
        StringBuilderUtils.appendLongField(builder, ", duration=", this.duration, ", size=");
        builder.append(this.size);
        StringBuilderUtils.appendLongField(builder, ", added=", this.added, ", kind=");
        return StringBuilderUtils.appendAndClose(builder.append(this.kind).append(", videoTitle=").append(this.videoTitle).append(", cloud="), this.cloud, ")");
    }
    
    /**
     * For example, with 0x20 set, added takes the value of modified whatever was passed for added.
     */
    public ChooserVideo(final String path, final String name, final long modified, final long duration, final long size, final long added, final MediaType kind, final FormattedDate videoTitle, final String cloud, final int mask) {
        // the mask bits select the defaults for added, kind and cloud
        this(path, name, modified, duration, size, (mask & 0x20) != 0 ? modified : added, (mask & 0x40) != 0 ? MediaType.VIDEO : kind, videoTitle, (mask & 0x100) != 0 ? null : cloud);
    }
}
