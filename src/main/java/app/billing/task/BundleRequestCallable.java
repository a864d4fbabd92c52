/*
 * Wraps one billing service request as a Callable so it can run off the calling thread. call()
 * forwards the stored API version, product id, product type and extra params, plus the package name from client.e, to
 * client.j.getBuyIntentExtraParams and returns its result, and any RemoteException propagates to whoever runs the
 * task.
 */
package app.billing.task;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;

import java.util.concurrent.Callable;

public final class BundleRequestCallable implements Callable {
    public final int apiVersion;
    public final BillingClientImpl client;
    public final Bundle extraParams;
    public final String productType;
    public final String productId;

    public BundleRequestCallable(BillingClientImpl client, int apiVersion, String productId, String productType, BillingFlowParams flowParams, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.extraParams = extraParams;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws RemoteException {
        return client.j.getBuyIntentExtraParams(apiVersion, client.e.getPackageName(), productId, productType, null, extraParams);
    }
}
