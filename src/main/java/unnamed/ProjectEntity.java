/*
 * Immutable value describing one saved project: identity, title and name, timestamps, thumbnail,
 * saved video and step, current index, source strings, zoom, and three flags. copyWith builds a
 * modified copy, choosing field by field between the existing entity and new arguments according
 * to a bit mask. equals, hashCode and toString all cover the same fifteen fields, so two entities
 * with matching fields compare equal and hash alike.
 */
package unnamed;

public final class ProjectEntity {

    public final long currentIndex;

    public final long created;

    public final long edited;

    public final long id;

    public final boolean kept;

    public final boolean markRemovedByAd;

    public final boolean sizesUnlockedByAd;

    public final Long savedAsVideo;

    public final Long savedStep;

    public final String givenName;

    public final String source;

    public final String sources;

    public final String thumbnail;

    public final String title;

    public final Float zoom;

    /**
     * Each set bit in mask keeps the entity's current field, and each clear bit takes the argument
     * instead. For example, mask 3 (bits 1 and 2) keeps id and title and takes every other
     * selectable field from the arguments.
     */
    public static ProjectEntity copyWith(ProjectEntity entity, long id, String title, String givenName, long created, long edited, Long savedAsVideo, long currentIndex, String sources, Float zoom, boolean markRemovedByAd, boolean sizesUnlockedByAd, boolean kept, Long savedStep, int mask) {

        long newId = (mask & 1) != 0 ? entity.id : id;

        String newTitle = (mask & 2) != 0 ? entity.title : title;

        String newGivenName = (mask & 4) != 0 ? entity.givenName : givenName;

        long newCreated = (mask & 8) != 0 ? entity.created : created;
        long newEdited = (mask & 16) != 0 ? entity.edited : edited;
        // There is no thumbnail argument, so a clear bit 32 leaves the copy's thumbnail null.
        String newThumbnail = (mask & 32) != 0 ? entity.thumbnail : null;
        Long newSavedAsVideo = (mask & 64) != 0 ? entity.savedAsVideo : savedAsVideo;
        long newCurrentIndex = (mask & 128) != 0 ? entity.currentIndex : currentIndex;
        // source always comes from the entity; no bit or argument selects it.
        String newSource = entity.source;
        String newSources = (mask & 512) != 0 ? entity.sources : sources;
        Float newZoom = (mask & 1024) != 0 ? entity.zoom : zoom;
        boolean newMarkRemovedByAd = (mask & 2048) != 0 ? entity.markRemovedByAd : markRemovedByAd;
        boolean newSizesUnlockedByAd = (mask & 4096) != 0 ? entity.sizesUnlockedByAd : sizesUnlockedByAd;
        boolean newKept = (mask & 8192) != 0 ? entity.kept : kept;
        Long newSavedStep = (mask & 16384) != 0 ? entity.savedStep : savedStep;
        // These getClass calls throw NullPointerException when title, source or sources would be
        // null, before any object is constructed.
        entity.getClass();
        newTitle.getClass();
        newSource.getClass();
        newSources.getClass();
        return new ProjectEntity(newId, newTitle, newGivenName, newCreated, newEdited, newThumbnail, newSavedAsVideo, newCurrentIndex, newSource, newSources, newZoom, newMarkRemovedByAd, newSizesUnlockedByAd, newKept, newSavedStep);
    }

    public ProjectEntity(long id, String title, String givenName, long created, long edited, String thumbnail, Long savedAsVideo, long currentIndex, String source, String sources, Float zoom, boolean markRemovedByAd, boolean sizesUnlockedByAd, boolean kept, Long savedStep) {
        this.id = id;
        this.title = title;
        this.givenName = givenName;
        this.created = created;
        this.edited = edited;
        this.thumbnail = thumbnail;
        this.savedAsVideo = savedAsVideo;
        this.currentIndex = currentIndex;
        this.source = source;
        this.sources = sources;
        this.zoom = zoom;
        this.markRemovedByAd = markRemovedByAd;
        this.sizesUnlockedByAd = sizesUnlockedByAd;
        this.kept = kept;
        this.savedStep = savedStep;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProjectEntity) {
                ProjectEntity projectEntity = (ProjectEntity) obj;
                // Compares primitives with == and reference fields through ObjectUtils.areEqual,
                // covering all fields in declaration order.
                if (this.id == projectEntity.id && ObjectUtils.areEqual(this.title, projectEntity.title) && ObjectUtils.areEqual(this.givenName, projectEntity.givenName) && this.created == projectEntity.created && this.edited == projectEntity.edited && ObjectUtils.areEqual(this.thumbnail, projectEntity.thumbnail) && ObjectUtils.areEqual(this.savedAsVideo, projectEntity.savedAsVideo) && this.currentIndex == projectEntity.currentIndex && ObjectUtils.areEqual(this.source, projectEntity.source) && ObjectUtils.areEqual(this.sources, projectEntity.sources) && ObjectUtils.areEqual(this.zoom, projectEntity.zoom) && this.markRemovedByAd == projectEntity.markRemovedByAd && this.sizesUnlockedByAd == projectEntity.sizesUnlockedByAd && this.kept == projectEntity.kept && ObjectUtils.areEqual(this.savedStep, projectEntity.savedStep)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int titleHash = KeyBuilder.combine(Long.hashCode(this.id) * 31, 31, this.title);
        String givenName = this.givenName;
        // Folds the created and edited times into the running hash through KeyBuilder.combineLong.
        // A null reference field such as givenName contributes 0.
        int timeHash = KeyBuilder.combineLong(this.edited, KeyBuilder.combineLong(this.created, (titleHash + (givenName == null ? 0 : givenName.hashCode())) * 31, 31), 31);
        String thumbnail = this.thumbnail;
        int thumbnailHash = (timeHash + (thumbnail == null ? 0 : thumbnail.hashCode())) * 31;
        Long savedAsVideo = this.savedAsVideo;
        int indexHash = KeyBuilder.combineLong(this.currentIndex, (thumbnailHash + (savedAsVideo == null ? 0 : savedAsVideo.hashCode())) * 31, 31);
        int sourceHash = KeyBuilder.combine(KeyBuilder.combine(indexHash, 31, this.source), 31, this.sources);
        Float zoom = this.zoom;
        int flagHash = HashUtils.combineBoolean((sourceHash + (zoom == null ? 0 : zoom.hashCode())) * 31, 31, this.markRemovedByAd);
        // savedStep is added last, without the further multiply the other fields get; a null
        // savedStep adds 0.
        return HashUtils.combineBoolean(HashUtils.combineBoolean(flagHash, 31, this.sizesUnlockedByAd), 31, this.kept) + (this.savedStep != null ? this.savedStep.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text begins with "Project(", not the class name, and lists every field.
        StringBuilder sb = new StringBuilder("Project(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", givenName=");
        sb.append(this.givenName);
        sb.append(", created=");
        sb.append(this.created);
        // Appends the edited value between its label and the thumbnail label in one helper call.
        ComposeHelpers.appendWithLabels(sb, ", edited=", this.edited, ", thumbnail=");
        sb.append(this.thumbnail);
        sb.append(", savedAsVideo=");
        sb.append(this.savedAsVideo);
        sb.append(", currentIndex=");
        sb.append(this.currentIndex);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", sources=");
        sb.append(this.sources);
        sb.append(", zoom=");
        sb.append(this.zoom);
        sb.append(", markRemovedByAd=");
        sb.append(this.markRemovedByAd);
        sb.append(", sizesUnlockedByAd=");
        sb.append(this.sizesUnlockedByAd);
        sb.append(", kept=");
        sb.append(this.kept);
        sb.append(", savedStep=");
        sb.append(this.savedStep);
        sb.append(")");
        return sb.toString();
    }
}
