/*
 * Enumerates five restriction states for a source.
 */
package unnamed;

public enum SourceRestriction {
    PHOTO_PICKER,
    PROVIDER_FORBIDS,
    READ_ONLY,
    CLOUD_ONLY,
    USED_IN_PROJECT;

    SourceRestriction() {
    }
}
