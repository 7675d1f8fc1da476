/*
 * Enumerates five media restriction kinds; ordinals follow declaration order.
 */
package unnamed;

public enum MediaRestriction {
    PHOTO_PICKER,
    PROVIDER_FORBIDS,
    READ_ONLY,
    CLOUD_ONLY,
    USED_IN_PROJECT,
}
