// Stand-in for Play Billing's QueryProductDetailsParams (com.android.billingclient.api). BillingSetupListener
// inlines the library's builder code, so the one-letter fields are the library's internals it fills.
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
    /** The Product list. */
    public final List a;

    public QueryProductDetailsParams(Builder builder) {
        this.a = builder.a;
    }

    public static final class Builder {
        public List a;
    }

    public static final class Product {
        /** Product id and product type. */
        public final String a;
        public final String b;

        public Product(Builder builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class Builder {
            public String a;
            public String b;
        }
    }
}
