// Stand-in for Play Billing's internal product-details query task (com.android.billingclient.api). With no
// billing service bound, the listener hears why the client is not ready and gets no product details.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ProductDetailsTask implements Callable<Object> {
    public final BillingClientImpl client;
    public final QueryProductDetailsParams params;
    public final ProductDetailsResponseListener listener;

    public ProductDetailsTask(BillingClientImpl client, QueryProductDetailsParams params,
            ProductDetailsResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.onProductDetailsResponse(client.p(), new ArrayList<ProductDetails>());
        return null;
    }
}
