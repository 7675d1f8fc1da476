/*
 * Declares one boolean flag keyed by a fixed name, with false as its default.
 */
package unnamed;

public final class MeasurementFlags {
  public static final u2b integrationDisableFirebaseInstanceId =
      cl7.c.b("measurement.integration.disable_firebase_instance_id", false);
}
