// Stand-in for a Firebase Auth internal: the token refresher and its logger.
package auth;

import android.util.Log;

public class AuthTokenManager {
    public static final Logger logger = new Logger();

    public static class Logger {
        public void log(String message) {
            Log.v("TokenRefresher", message);
        }
    }
}
