package app.billing;

import android.util.Log;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.google.android.gms.common.internal.g0_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;

import app.config.ConnectionListener;
import app.config.FallbackTask;
import app.config.ProductDetailsTask;
import app.config.PurchaseQueryParams;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class BillingSetupListener implements ConnectionListener {
    public final BillingManager manager;

    public BillingSetupListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override // app.config.ConnectionListener
    public void onBillingServiceDisconnected() {
        Log.i("Billing", "Billing connection disconnected");
    }

    @Override // app.config.ConnectionListener
    public void onBillingSetupFinished(c_2 setupResult) {
        if (setupResult.a == 0) {
            Log.d("Billing", "Billing response OK");
            BillingManager billingManager = this.manager;
            a_2 billingClient = billingManager.billingClient;
            if (!billingClient.m()) {
                Log.e("Billing", "queryPurchases: BillingClient is not ready");
            }
            PurchaseQueryParams.Builder builder = new PurchaseQueryParams.Builder();
            builder.productType = "subs";
            billingClient.l(new PurchaseQueryParams(builder), new PurchasesResponseListener(billingManager));
            final a_2 detailsClient = this.manager.billingClient;
            ArrayList productList = new ArrayList();
            int i = 0;
            while (true) {
                ArrayList productIds = this.manager.productIds;
                if (i >= productIds.size()) {
                    break;
                }
                final e_2.b_2.a_2 productBuilder = new e_2.b_2.a_2();
                String productId = (String) productIds.get(i);
                productBuilder.a = productId;
                productBuilder.b = "subs";
                if (productId == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                productList.add(new e_2.b_2(productBuilder));
                i++;
            }
            e_2.a_2 paramsBuilder = new e_2.a_2();
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet productTypes = new HashSet();
            Iterator it = productList.iterator();
            while (it.hasNext()) {
                e_2.b_2 product = (e_2.b_2) it.next();
                if (!"play_pass_subs".equals(product.b)) {
                    productTypes.add(product.b);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            paramsBuilder.a = zzu.zzj(productList);
            final e_2 params = new e_2(paramsBuilder);
            ProductDetailsListener productDetailsListener = new ProductDetailsListener(this.manager);
            c_2 billingResult;
            ArrayList<d_2> productDetailsList;
            if (!detailsClient.m()) {
                billingResult = f_2.j;
                detailsClient.i.log(g0_2.H(2, 7, billingResult));
                productDetailsList = new ArrayList<>();
            } else if (!detailsClient.s) {
                zzb.zzj("BillingClient", "Querying product details is not supported.");
                billingResult = f_2.o;
                detailsClient.i.log(g0_2.H(20, 7, billingResult));
                productDetailsList = new ArrayList<>();
            } else {
                if (detailsClient.r(new ProductDetailsTask(detailsClient, params, productDetailsListener), 30000L,
                        new FallbackTask(0, detailsClient, productDetailsListener), detailsClient.o()) != null) {
                    return;
                }
                billingResult = detailsClient.p();
                detailsClient.i.log(g0_2.H(25, 7, billingResult));
                productDetailsList = new ArrayList<>();
            }
            // Apply the immediate result when the query was not dispatched asynchronously
            if (billingResult.a == 0) {
                this.manager.productDetails = productDetailsList;
                this.manager.onProductDetailsLoaded();
            }
            return;
        }
        Log.e("Billing", setupResult.b);
    }
}
