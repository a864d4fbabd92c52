package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import app.collection.SafeIterableMap;

import java.util.Map;

/**
 * Restores and saves the {@link SavedStateRegistry} of a {@link SavedStateRegistryOwner}.
 * The registry's state is kept in a {@link Bundle} under a fixed key, filled by its
 * {@link SavedStateRegistry.SavedStateProvider}s.
 */
public final class SavedStateRegistryController {
    public final SavedStateRegistryOwner owner;
    public final SavedStateRegistry registry;

    /**
     * Restores previously saved state and attaches {@link Recreator} lifecycle observer.
     * The owner's lifecycle must still be in its initial state.
     *
     * @param savedState - a {@link Bundle} with previously saved state, if any
     */
    public final void performRestore(Bundle savedState) {
        SavedStateRegistryOwner owner = this.owner;
        LifecycleRegistry lifecycle = owner.getLifecycle();

        if (lifecycle.b != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during "
                    + "owner's initialization stage");
        }
        lifecycle.addObserver(new Recreator(owner));
        SavedStateRegistry registry = this.registry;
        if (registry.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        if (savedState != null) {
            registry.savedState = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.addObserver(new SavedStateRegistry$1(registry));
        registry.restored = true;
    }

    /**
     * Saves recorded state to the given {@link Bundle}.
     *
     * @param outBundle a {@link Bundle} to save state to
     */
    public final void performSave(Bundle outBundle) {
        SavedStateRegistry registry = this.registry;
        Bundle components = new Bundle();
        Bundle restoredState = registry.savedState;
        if (restoredState != null) {
            components.putAll(restoredState);
        }
        SafeIterableMap providers = registry.providers;
        SafeIterableMap.IteratorWithAdditions iterator = providers.new IteratorWithAdditions();
        providers.mIterators.put(iterator, Boolean.FALSE);
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            components.putBundle((String) entry.getKey(), ((SavedStateRegistry.SavedStateProvider) entry.getValue()).saveState());
        }
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }

    public SavedStateRegistryController(SavedStateRegistryOwner owner) {
        this.owner = owner;
        this.registry = new SavedStateRegistry();
    }
}
