/*
 * Runs one billing service query as a Callable. call() passes the fixed value 3, the package name
 * from client.e, sku and type to client.j.getBuyIntent, returns its result and lets any RemoteException
 * escape.
 */
package app.billing.task;

import android.os.RemoteException;

import com.android.billingclient.api.BillingClientImpl;

import java.util.concurrent.Callable;

public final class BuyIntentCallable implements Callable {
    public final BillingClientImpl client;
    public final String sku;
    public final String type;

    public BuyIntentCallable(BillingClientImpl client, String sku, String type) {
        this.client = client;
        this.sku = sku;
        this.type = type;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws RemoteException {
        // The first argument is always 3 and the last is always null, so only sku and type vary
        // between instances.
        return client.j.getBuyIntent(3, client.e.getPackageName(), this.sku, this.type, null);
    }
}
