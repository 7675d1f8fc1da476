/*
 * Immutable summary of one saved project: id, name, source, clip count, duration, tools, edit
 * time, an optional saved-video value and an optional thumbnail file. equals compares all nine
 * fields, and hashCode mixes them in the same order. copyWithThumbnail is the one way shown to get
 * a variant of an existing summary.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class ProjectSummary {
    public final long durationMs;
    public final long edited;
    public final long id;
    public final String name;
    public final File thumbnail;
    public final Long savedAsVideo;
    public final int clipCount;
    public final String source;
    public final List tools;

    /**
     * Builds a new summary with every field copied and only the thumbnail replaced. The file may
     * be null.
     */
    public static ProjectSummary copyWithThumbnail(ProjectSummary summary, File file) {
        long j = summary.id;
        String str = summary.name;
        String str2 = summary.source;
        int i = summary.clipCount;
        long j2 = summary.durationMs;
        List list = summary.tools;
        long j3 = summary.edited;
        Long l = summary.savedAsVideo;
        // These checks repeat the constructor's rule that name and source are non-null.
        str.getClass();
        str2.getClass();
        return new ProjectSummary(j, str, str2, i, j2, list, j3, l, file);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProjectSummary)) {
            return false;
        }
        ProjectSummary projectSummary = (ProjectSummary) obj;
        if (this.id != projectSummary.id) {
            return false;
        }
        // Name and source are compared with ObjectUtils.equal. The clip count is compared as an
        // int.
        if (!ObjectUtils.equal(this.name, projectSummary.name) || !ObjectUtils.equal(this.source, projectSummary.source) || this.clipCount != projectSummary.clipCount) {
            return false;
        }
        // tools is compared by calling its own equals, so this throws NullPointerException if this
        // summary's tools list is null.
        if (this.durationMs != projectSummary.durationMs || !this.tools.equals(projectSummary.tools) || this.edited != projectSummary.edited) {
            return false;
        }
        // savedAsVideo and thumbnail may be null, and two nulls count as equal.
        return ObjectUtils.equal(this.savedAsVideo, projectSummary.savedAsVideo) && ObjectUtils.equal(this.thumbnail, projectSummary.thumbnail);
    }

    public final int hashCode() {
        // Each field is folded in with multiplier 31 in the same order equals checks them. The two
        // nullable fields add 0 when they are null.
        int hash = KeyBuilder.mix(KeyBuilder.mix(Long.hashCode(this.id) * 31, 31, this.name), 31, this.source);
        int withClips = HashInts.mix(this.clipCount, hash, 31);
        int withTools = KeyBuilder.mixList(KeyBuilder.mixLong(this.durationMs, withClips, 31), 31, this.tools);
        int withEdited = KeyBuilder.mixLong(this.edited, withTools, 31);
        Long saved = this.savedAsVideo;
        int withSaved = (withEdited + (saved == null ? 0 : saved.hashCode())) * 31;
        File thumb = this.thumbnail;
        return withSaved + (thumb != null ? thumb.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ProjectSummary(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", clips=");
        sb.append(this.clipCount);
        // appendBetween writes the duration between its label and the label for tools.
        TextAppender.appendBetween(sb, ", durationMs=", this.durationMs, ", tools=");
        sb.append(this.tools);
        sb.append(", edited=");
        sb.append(this.edited);
        sb.append(", savedAsVideo=");
        sb.append(this.savedAsVideo);
        sb.append(", thumbnail=");
        sb.append(this.thumbnail);
        sb.append(")");
        return sb.toString();
    }

    /**
     * A null name or source throws at getClass before any field is set. Tools, savedAsVideo and
     * thumbnail are not checked.
     */
    public ProjectSummary(long j, String str, String str2, int i, long j2, List list, long j3, Long l, File file) {
        str.getClass();
        str2.getClass();
        this.id = j;
        this.name = str;
        this.source = str2;
        this.clipCount = i;
        this.durationMs = j2;
        this.tools = list;
        this.edited = j3;
        this.savedAsVideo = l;
        this.thumbnail = file;
    }
}
