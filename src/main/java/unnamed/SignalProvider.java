/*
 * Supplies signal, config and settings data objects.
 */
package unnamed;

public interface SignalProvider {

    SignalData getSignals();

    ConfigData getConfig();

    SettingsData getSettings();
}
