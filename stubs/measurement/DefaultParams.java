// Stand-in for a Firebase measurement internal: the stored default event parameters.
package measurement;

import android.os.Bundle;

public class DefaultParams {
    public final Store store = new Store();

    public static class Store {
        private Bundle value = new Bundle();

        public synchronized void replace(Bundle params) {
            value = new Bundle(params);
        }

        /** A copy of the stored parameters. */
        public synchronized Bundle get() {
            return new Bundle(value);
        }
    }
}
