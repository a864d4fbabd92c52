// Stand-in for a Firebase measurement internal: keeps each app's record, conditional user properties and consent.
package measurement;

import java.util.HashMap;
import java.util.Map;

public class MeasurementManager extends MeasurementBaseComponent {
    private final Map<String, MeasurementEventParcel> records = new HashMap<>();
    private final Map<String, ConditionalUserProperty> properties = new HashMap<>();
    private final Map<String, ConsentSettings> consents = new HashMap<>();
    private final MeasurementLogger logger = new MeasurementLogger();
    private boolean busy;

    public void requireInitialized() {
        ensureInitialized();
    }

    public void requireNotBusy() {
        if (busy) {
            throw new IllegalStateException("Measurement manager is busy");
        }
    }

    public MeasurementEventParcel findRecord(String appId) {
        return records.get(appId);
    }

    public void setConditionalUserProperty(ConditionalUserProperty property, MeasurementEventParcel record) {
        properties.put(record.name, property);
    }

    public void removeConditionalProperty(ConditionalUserProperty property, MeasurementEventParcel record) {
        properties.remove(record.name);
    }

    public MeasurementLogger getLogger() {
        return logger;
    }

    public ConsentSettings getConsentSettings(String appId) {
        return consents.get(appId);
    }

    public void storeConsent(String appId, ConsentSettings consent) {
        consents.put(appId, consent);
    }

    public void onConsentChanged(MeasurementEventParcel record) {
        records.put(record.name, record);
    }
}
