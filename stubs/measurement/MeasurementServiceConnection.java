// Stand-in for a Firebase measurement internal: the connection to the remote measurement service.
package measurement;

public class MeasurementServiceConnection {
    public MeasurementServiceProxy service;
    public final MeasurementHelper helper;
    public long lastCallTime;

    public MeasurementServiceConnection(MeasurementHelper helper) {
        this.helper = helper;
    }

    /** Notes the time of the last service call. */
    public void afterServiceCall() {
        lastCallTime = System.currentTimeMillis();
    }

    private final java.util.List<Runnable> queued = new java.util.ArrayList<>();

    public boolean isConnected() {
        return service != null;
    }

    /** Work is done on the caller's thread here, so there is no other thread to check for. */
    public void checkThread() {
    }

    public void checkReady() {
        MeasurementHelper.checkLogger(helper.logger);
    }

    /** Runs the task now when connected, else once the service is bound. */
    public void submit(Runnable task) {
        if (isConnected()) {
            task.run();
        } else {
            queued.add(task);
        }
    }

    /** The record describing this app to the service. */
    public MeasurementEventParcel getRecord(boolean withConsent) {
        MeasurementEventParcel record = new MeasurementEventParcel();
        record.name = helper.appInfo().appId();
        return record;
    }

    public void onServiceBound() {
        afterServiceCall();
    }

    public void runQueued() {
        for (Runnable task : new java.util.ArrayList<>(queued)) {
            queued.remove(task);
            task.run();
        }
    }
}
