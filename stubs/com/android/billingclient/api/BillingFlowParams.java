// Stand-in for Play Billing's BillingFlowParams (com.android.billingclient.api). BillingManager inlines the
// library's own builder code, so the one-letter fields are the library's internals it fills.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    /** Offer personalised flag source: products carry a package name. */
    public boolean a;
    /** Obfuscated account id and profile id. */
    public String b;
    public String c;
    public SubscriptionUpdateParams d;
    /** The ProductDetailsParams list. */
    public List e;
    /** The SkuDetails list. */
    public ArrayList f;
    /** Offer personalised by the developer. */
    public boolean g;

    public static final class ProductDetailsParams {
        public final ProductDetails a;
        /** Offer token. */
        public final String b;

        public ProductDetailsParams(Builder builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class Builder {
            public ProductDetails a;
            public String b;
        }
    }

    public static final class SubscriptionUpdateParams {
        /** Old purchase token, original external transaction id, proration mode, replacement mode. */
        public String a;
        public String b;
        public int c;
        public int d;
    }
}
