// Stand-in for a Firebase measurement internal: watches the binding to the measurement service.
package measurement;

public class MeasurementConnectionListener {
    public volatile boolean connecting;
    public final MeasurementServiceConnection connection;

    public MeasurementConnectionListener(MeasurementServiceConnection connection) {
        this.connection = connection;
    }
}
