// Stand-in for a Firebase measurement internal: hands events to the measurement service.
package measurement;

public class MeasurementEventHandler {
    public Service service;
    public MeasurementManager manager;

    public interface Service {
        void ensureReady();

        void handleEvent(MeasurementEventParcel event);
    }
}
