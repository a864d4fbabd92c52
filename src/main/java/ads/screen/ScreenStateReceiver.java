/*
 * Fans out one platform broadcast to the receivers kept in ScreenReceiverManager's map. onReceive
 * locks the manager, picks every receiver whose IntentFilter lists the broadcast's action, and
 * calls each one's onReceive with the same context and intent. As registered by the manager, it
 * receives only screen-on, screen-off and user-present broadcasts, so map entries that filter only
 * on other actions are not reached through it.
 */
package ads.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Delegates broadcasts of relevant action to eligible {@link BroadcastReceiver}s registered
 * with the {@link ScreenReceiverManager}.
 */
public final class ScreenStateReceiver extends BroadcastReceiver {

    public final ScreenReceiverManager manager;

    public ScreenStateReceiver(ScreenReceiverManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (manager) {
            // Matches are gathered first, so a notified receiver that registers or unregisters
            // changes the map only after the iteration has ended.
            List<BroadcastReceiver> receiversToNotify = new ArrayList<>();
            for (Map.Entry<BroadcastReceiver, IntentFilter> entry : manager.receivers.entrySet()) {
                // If the action this broadcast is for matches a IntentFilter registered by a
                // BroadcastReceiver, add the BroadcastReceiver to the list of receivers to notify.
                if (entry.getValue().hasAction(intent.getAction())) {
                    receiversToNotify.add(entry.getKey());
                }
            }
            int receiversToNotifyCount = receiversToNotify.size();
            for (int i = 0; i < receiversToNotifyCount; i++) {
                // Every BroadcastReceiver in the list has a IntentFilter which matches this
                // broadcast. Notify the BroadcastReceiver.
                receiversToNotify.get(i).onReceive(context, intent);
            }
        }
    }
}
