// Stand-in for a Firebase measurement internal: watches the binding to the measurement service.
package measurement;

public class MeasurementConnectionListener {
    public volatile boolean connecting;
    public MeasurementServiceConnection connection;
}
