/*
 * Stores the queried product details on the BillingManager and asks it to refresh its price views.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final BillingManager manager;

    public ProductDetailsListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        // Response code 0 is the billing OK code. On any other code the manager keeps its previous
        // list and views.
        if (billingResult.getResponseCode() == 0) {
            manager.productDetailsList = list;
            manager.updatePriceViews();
        }
    }
}
