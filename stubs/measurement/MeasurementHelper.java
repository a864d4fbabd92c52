// Stand-in for a Firebase measurement internal: the measurement component holder (settings, logger, event sink).
package measurement;

import java.util.HashMap;
import java.util.Map;

public class MeasurementHelper {
    public final Settings settings = new Settings();
    public MeasurementLogger logger;
    public MeasurementEventSink eventSink;
    public Boolean enabledFlag;
    private final AppInfo appInfo = new AppInfo();
    public DefaultParams defaultParams;
    public final Config config = new Config();
    private final ConnectionManager connectionManager = new ConnectionManager();
    private MeasurementServiceConnection serviceConnection;

    public synchronized MeasurementServiceConnection getServiceConnection() {
        if (serviceConnection == null) {
            serviceConnection = new MeasurementServiceConnection(this);
        }
        return serviceConnection;
    }

    public ConnectionManager getConnectionManager() {
        return connectionManager;
    }

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public AppInfo appInfo() {
        return appInfo;
    }

    public static void checkLogger(MeasurementLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkEventSink(MeasurementEventSink eventSink) {
        if (eventSink == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static class AppInfo {
        public String appId;

        public String appId() {
            return appId;
        }
    }

    public static class Settings {
        private final Map<String, String> values = new HashMap<>();

        public String read(String appId, String flag) {
            return values.get(appId + "/" + flag);
        }
    }

    public static class Config {
        public int maxParams = 25;
        public final Overrides overrides = new Overrides();

        public int getMaxParams() {
            return maxParams;
        }
    }

    /** Values set per app for a setting key. */
    public static class Overrides {
        private final Map<String, String> values = new HashMap<>();

        public String get(String appId, String key) {
            return values.get(appId + "/" + key);
        }
    }

    public static class ConnectionManager {
        public String appInstanceId;

        public String getAppInstanceId() {
            return appInstanceId;
        }
    }
}
