// Stand-in for Firebase measurement's event interceptor: sees each event before it is logged.
package measurement;

import android.os.Bundle;

public interface EventInterceptor {
    void sendEvent(String origin, String name, Bundle params, long timestamp);
}
