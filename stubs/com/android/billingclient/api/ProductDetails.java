// Stand-in for Play Billing's ProductDetails (com.android.billingclient.api): the members the app reads; none arrive here.
// The one-letter fields are the library's internals that BillingManager's inlined launch code reads.
package com.android.billingclient.api;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    /** The whole details JSON. */
    public JSONObject b;
    /** Product id and type. */
    public String c;
    public String d;
    /** Details token and serialized doc id. */
    public String f;
    public String g;
    private List<SubscriptionOfferDetails> subscriptionOfferDetails;
    private OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    public String getProductId() {
        return c;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public static final class OneTimePurchaseOfferDetails {
        /** The offer's id token. */
        public String a;
    }

    public static final class SubscriptionOfferDetails {
        private String offerToken;
        private PricingPhases pricingPhases;

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private List<PricingPhase> pricingPhaseList = new ArrayList<>();

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private String formattedPrice;

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
