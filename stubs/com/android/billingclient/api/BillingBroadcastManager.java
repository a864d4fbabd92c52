// Stand-in for Play Billing's BillingBroadcastManager (com.android.billingclient.api): holds the receiver that
// passes purchase updates to the app's PurchasesUpdatedListener.
package com.android.billingclient.api;

import android.content.Context;

public final class BillingBroadcastManager {
    public final Context context;
    public final BillingBroadcastReceiver delegate;

    public BillingBroadcastManager(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.delegate = new BillingBroadcastReceiver(listener);
    }

    public static final class BillingBroadcastReceiver {
        /** 1 while registered for purchase broadcasts; nothing registers here. */
        public static int state;
        public final PurchasesUpdatedListener reader;

        BillingBroadcastReceiver(PurchasesUpdatedListener listener) {
            this.reader = listener;
        }

        /** As the library builds it: for its manager, with the listener and the logger it reports to. */
        public BillingBroadcastReceiver(Object manager, PurchasesUpdatedListener listener, BillingLogger logger) {
            this(listener);
        }
    }
}
