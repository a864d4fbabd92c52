/*
 * Forwards the result of a purchases query to BillingManager.onPurchasesUpdated, so queried
 * purchases go through that same handler.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public final class PurchasesResponseListener implements com.android.billingclient.api.PurchasesResponseListener {
    public final BillingManager manager;

    public PurchasesResponseListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        // There is no response-code check here, so the manager also receives failed results.
        manager.onPurchasesUpdated(billingResult, list);
    }
}
