/*
 * Wraps one billing service request as a Callable so it can run off the calling thread. call()
 * forwards the stored API version, type, sku and bundle, plus the package name from client.e, to
 * client.j.zzg and returns its result, and any RemoteException propagates to whoever runs the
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
    /**
     * Despite its name, this bundle is an input that is passed as the last argument of zzg.
     */
    public final Bundle result;
    public final String sku;
    public final String type;

    public BundleRequestCallable(BillingClientImpl billingClientImpl, int apiVersion, String type, String sku, BillingFlowParams listener, Bundle bundle) {
        this.client = billingClientImpl;
        this.apiVersion = apiVersion;
        this.type = type;
        this.sku = sku;
        this.result = bundle;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws RemoteException {
        BillingClientImpl billingClientImpl = this.client;
        int apiVersion = this.apiVersion;
        String type = this.type;
        String sku = this.sku;
        Bundle bundle = this.result;
        return billingClientImpl.j.getBuyIntentExtraParams(apiVersion, billingClientImpl.e.getPackageName(), type, sku, null, bundle);
    }
}
