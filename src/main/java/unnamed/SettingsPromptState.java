/*
 * Three prompt states, with ordinals 0, 1 and 2 in declaration order.
 */
package unnamed;

public enum SettingsPromptState {
    ASK_AGAIN,
    SETTINGS_NEXT_TAP,
    SETTINGS_NOW
}
