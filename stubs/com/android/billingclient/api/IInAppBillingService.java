// Stand-in for the Play Store's in-app billing service interface (com.android.vending.billing), as the billing
// client holds it; no service is ever bound here.
package com.android.billingclient.api;

import android.os.Bundle;
import android.os.RemoteException;

public interface IInAppBillingService {
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException;

    Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
            String developerPayload, Bundle extraParams) throws RemoteException;
}
