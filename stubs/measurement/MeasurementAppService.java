// Stand-in for a Firebase measurement internal: the app-side measurement service.
package measurement;

public class MeasurementAppService {
    public final MeasurementHelper helper = new MeasurementHelper();
    /** Where reported errors go; null sends them to the log. */
    public Object errorReporter;

    public void applyEnabled(Boolean enabled, boolean fromUser) {
        helper.enabledFlag = enabled;
    }
}
