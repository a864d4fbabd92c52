package androidx.savedstate;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.collection.SafeIterableMap;

@SuppressLint("RestrictedApi")
public final class SavedStateRegistry {
    /**
     * Supplies the state to save under the key it was registered with.
     */
    public interface SavedStateProvider {
        /**
         * Save state.
         *
         * @return the state to save
         */
        Bundle saveState();
    }
    public interface OnRecreateListener {
        void onRecreate(SavedStateRegistryOwner owner);
    }

    public final SafeIterableMap<String, SavedStateProvider> providers = new SafeIterableMap<>();
    public Bundle savedState;

    /**
     * Query restored state for a state by the {@code key}.
     * If it wasn't set or was consumed, returns {@code null}.
     * The returned entry is removed from the restored state.
     */
    public final Bundle consumeRestoredStateForKey(String key) {
        if (!restored) {
            throw new IllegalStateException("You can consumeRestoredStateForKey "
                    + "only after super.onCreate of corresponding component");
        }
        
        Bundle res = null;
        if (savedState != null) {
            res = savedState.getBundle(key);
            savedState.remove(key);
        }
        if (savedState != null && savedState.isEmpty()) {
            savedState = null;
        }
        return res;
    }
    public boolean restored;
    /**
     * Register a {@link SavedStateProvider} capable of saving state using provided {@code key}.
     */
    public final void registerSavedStateProvider(String key,
                                                 SavedStateProvider provider) {
        SavedStateProvider previous = providers.putIfAbsent(key, provider);
        if (previous != null) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is"
                    + " already registered");
        }
    }
}
