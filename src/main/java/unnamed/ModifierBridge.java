/*
 * Applies a modifier to a media operation for a given time. The static helper always passes true
 * for isDuration.
 */
package unnamed;

public interface ModifierBridge {
    static MediaOperation applyModifierWithDefaults(ModifierBridge bridge, MediaOperation fadeOperation, float fadeTime) {
        return bridge.applyModifier(fadeOperation, fadeTime, true);
    }

    MediaOperation applyModifier(MediaOperation fadeOperation, float fadeTime, boolean isDuration);
}
