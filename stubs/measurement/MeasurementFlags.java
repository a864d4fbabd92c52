// Stand-in for a Firebase measurement internal: the named measurement settings flags.
package measurement;

public final class MeasurementFlags {
    /** The per-app setting looked up by the measurement service. */
    public static final String LOOKUP_FLAG = "measurement.lookup";
    /** The app instance id set for an app, none by default. */
    public static final MeasurementFlag APP_INSTANCE_ID = new MeasurementFlag("measurement.app_instance_id", null);

    private MeasurementFlags() {
    }
}
