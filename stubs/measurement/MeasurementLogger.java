// Stand-in for a Firebase measurement internal: the measurement logger with its error, warning and information channels.
package measurement;

import android.util.Log;

public class MeasurementLogger {
    public final Channel errorLog = new Channel(Log.ERROR);
    public final Channel warning = new Channel(Log.WARN);
    public final Channel information = new Channel(Log.INFO);

    public static class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logWithValue(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }

        /** The message with the values around it: first, then the rest. */
        public void log(Object value, String message, Object... more) {
            StringBuilder line = new StringBuilder(message).append(": ").append(value);
            for (Object each : more) {
                line.append(", ").append(each);
            }
            Log.println(priority, "FA", line.toString());
        }
    }
}
