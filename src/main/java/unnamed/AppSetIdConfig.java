/*
 * Declares two configuration flags: an on/off switch defaulting to false and a millisecond timeout
 * defaulting to 2000.
 */
package unnamed;

public abstract class AppSetIdConfig {

    public static final ConfigFlag appSetIdEnabled = ConfigFlag.flag("gads:timeout_for_app_set_id_info_gmscore:enabled", false);
    public static final ConfigFlag appSetIdTimeoutMillis = ConfigFlag.longFlag("gads:timeout_for_app_set_id_info_gmscore:millis", 2000L);
}
