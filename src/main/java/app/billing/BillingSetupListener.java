/*
 * Reacts to the billing service connection: after a successful setup it queries the user's
 * subscription purchases, then the details of each id in the BillingManager's product id list as a
 * subscription. The purchases reply goes to a PurchasesResponseListener and the details reply to a
 * ProductDetailsListener, both built over the same manager, which owns the client, the id list and
 * the resulting details list. When the details query is not dispatched, its immediate result is
 * applied here instead. A failed setup or a dropped connection is only logged.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsTask;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.BillingResults;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;

import app.billing.task.TaskRunnable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class BillingSetupListener implements BillingClientStateListener {
    /**
     * Supplies billingClient and productIds, and receives productDetailsList and the price view
     * refresh.
     */
    public final BillingManager manager;

    public BillingSetupListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public void onBillingServiceDisconnected() {
        // No reconnect is attempted here.
        Log.i("Billing", "Billing connection disconnected");
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public void onBillingSetupFinished(BillingResult setupResult) {
        // Response code 0 is the OK code, as the next log line reports.
        if (setupResult.getResponseCode() == 0) {
            Log.d("Billing", "Billing response OK");
            BillingManager billingManager = this.manager;
            BillingClientImpl billingClient = billingManager.billingClient;
            // A client that is not ready is only logged; the purchases query below is issued
            // either way.
            if (!billingClient.isReady()) {
                Log.e("Billing", "queryPurchases: BillingClient is not ready");
            }
            QueryPurchasesParams.Builder builder = new QueryPurchasesParams.Builder();
            builder.setProductType("subs");
            billingClient.queryPurchasesAsync(builder.build(), new PurchasesResponseListener(billingManager));
            final BillingClientImpl detailsClient = this.manager.billingClient;
            // Each id becomes one Product of type "subs", so ids ["a", "b"] give two subscription
            // products.
            ArrayList productList = new ArrayList();
            int i = 0;
            while (true) {
                ArrayList productIds = this.manager.productIds;
                if (i >= productIds.size()) {
                    break;
                }
                final QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
                String productId = (String) productIds.get(i);
                productBuilder.a = productId;
                productBuilder.b = "subs";
                // The id is stored before this check, but a null id still throws before its
                // Product is added.
                if (productId == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                productList.add(new QueryProductDetailsParams.Product(productBuilder));
                i++;
            }
            QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();
            // An empty id list throws out of this callback after the purchases query has already
            // been sent.
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // Types are collected without "play_pass_subs", so those never count as a second type;
            // since every product here is "subs", the set holds one entry and the check passes.
            HashSet productTypes = new HashSet();
            Iterator it = productList.iterator();
            while (it.hasNext()) {
                QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) it.next();
                if (!"play_pass_subs".equals(product.b)) {
                    productTypes.add(product.b);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            paramsBuilder.a = zzu.zzj(productList);
            final QueryProductDetailsParams params = new QueryProductDetailsParams(paramsBuilder);
            ProductDetailsListener productDetailsListener = new ProductDetailsListener(this.manager);
            BillingResult billingResult;
            ArrayList<ProductDetails> productDetailsList;
            if (!detailsClient.isReady()) {
                billingResult = BillingResults.SERVICE_DISCONNECTED;
                detailsClient.i.log(zzfb.of(2, 7, billingResult));
                productDetailsList = new ArrayList<>();
            } else if (!detailsClient.s) {
                zzb.zzj("BillingClient", "Querying product details is not supported.");
                billingResult = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
                detailsClient.i.log(zzfb.of(20, 7, billingResult));
                productDetailsList = new ArrayList<>();
            } else {
                // A non-null return means the task was dispatched, so the listener delivers the
                // result and nothing more happens here.
                if (detailsClient.r(new ProductDetailsTask(detailsClient, params, productDetailsListener), 30000L,
                        new TaskRunnable(0, detailsClient, productDetailsListener), detailsClient.o()) != null) {
                    return;
                }
                // When dispatch did not happen, the client's own result is logged and the details
                // list stays empty.
                billingResult = detailsClient.p();
                detailsClient.i.log(zzfb.of(25, 7, billingResult));
                productDetailsList = new ArrayList<>();
            }
            // Apply the immediate result when the query was not dispatched asynchronously
            if (billingResult.getResponseCode() == 0) {
                // Only an OK result replaces the manager's list, here with an empty list, and
                // refreshes the price views.
                this.manager.productDetailsList = productDetailsList;
                this.manager.updatePriceViews();
            }
            return;
        }
        // Setup failures are logged with their debug message and nothing is queried.
        Log.e("Billing", setupResult.getDebugMessage());
    }
}
