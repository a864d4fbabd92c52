// Stand-in for Play Billing's internal table of shared BillingResult values (com.android.billingclient.api).
package com.android.billingclient.api;

public final class BillingResults {
    public static final BillingResult OK = make(0, "");
    public static final BillingResult SERVICE_DISCONNECTED = make(-1, "Service connection is disconnected.");
    public static final BillingResult SERVICE_TIMEOUT = make(-3, "Timeout communicating with service.");
    public static final BillingResult BILLING_UNAVAILABLE = make(3, "Billing service unavailable on device.");
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = make(-2, "Client does not support subscriptions.");
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = make(-2, "Client does not support extra params.");
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = make(-2, "Client does not support multi-item purchases.");
    public static final BillingResult PRODUCT_DETAILS_NOT_SUPPORTED = make(-2, "Client does not support ProductDetails.");
    public static final BillingResult DEVELOPER_ERROR = make(5, "Invalid purchase request.");

    private BillingResults() {
    }

    private static BillingResult make(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
