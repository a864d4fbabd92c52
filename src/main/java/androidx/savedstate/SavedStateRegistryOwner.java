package androidx.savedstate;

import androidx.lifecycle.LifecycleOwner;

/**
 * An owner for a SavedStateRegistry.
 */
public interface SavedStateRegistryOwner extends LifecycleOwner {
    /**
     * The SavedStateRegistry owned by this owner.
     */
    SavedStateRegistry getSavedStateRegistry();
}
