/*
 * Routes broadcast receiver registration either to the platform or to a weak map served by one
 * shared ScreenStateReceiver. initialize runs once: it resolves the application context, reads the
 * mode flag into useCustomReceivers, and registers the shared receiver for screen-on, screen-off
 * and user-present broadcasts. registerReceiver and unregisterReceiver follow that mode, so they
 * belong after initialize; before it the flag is false and calls go straight to the given context.
 * All three methods lock this object, the same lock ScreenStateReceiver takes while notifying.
 */
package ads.screen;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.google.android.gms.internal.ads.zzbbk;

import java.util.WeakHashMap;

import client.ClientSettings;

public final class ScreenReceiverManager {
    
    public Context appContext;
    /**
     * Weak keys mean that a receiver no longer referenced elsewhere drops out of the map and stops
     * being notified, even if it was never unregistered.
     */
    public final WeakHashMap<BroadcastReceiver, IntentFilter> receivers;
    public boolean initialized = false;
    public final ScreenStateReceiver receiver;
    // When set, receivers are kept in the map and served by the shared screen-state receiver.
    public boolean useCustomReceivers;

    public ScreenReceiverManager() {
        receivers = new WeakHashMap<>();
        receiver = new ScreenStateReceiver(this);
    }

    @SuppressLint("UnprotectedReceiver")
    public final synchronized void initialize(Context context) {
        if (initialized) {
            return;
        }

        appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        zzbbk.zza(appContext);
        this.useCustomReceivers = (Boolean) ClientSettings.instance.flags.zzb(zzbbk.zzdz);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        if ((Boolean) ClientSettings.instance.flags.zzb(zzbbk.zzjx) && Build.VERSION.SDK_INT >= 33) {
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            appContext.registerReceiver(receiver, filter);
        }

        initialized = true;
    }

    @SuppressLint("UnprotectedReceiver")
    public final synchronized void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (useCustomReceivers) {
            // Putting the same receiver again replaces its earlier filter rather than adding a
            // second entry.
            receivers.put(receiver, filter);
        } else {
            zzbbk.zza(context);
            if ((Boolean) ClientSettings.instance.flags.zzb(zzbbk.zzjx) && Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        }
    }

    public final synchronized void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        if (useCustomReceivers) {
            receivers.remove(receiver);
        } else {
            context.unregisterReceiver(receiver);
        }
    }

}
