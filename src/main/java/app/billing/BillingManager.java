/*
 * Drives Play subscription purchases and keeps a local pro flag and expiry date in the default
 * SharedPreferences. launchBillingFlow builds purchase parameters for one entry of
 * productDetailsList and runs the client's capability checks. It then builds the buy-intent
 * request bundle, waits up to five seconds for a response, and either opens the purchase screen or
 * shows a toast for the failure. onPurchasesUpdated handles purchase results: it acknowledges new
 * purchases, sets the pro flag and, through handlePurchase, stores the purchase time and a
 * computed expiry. isProActive later combines the stored flag with that expiry.
 */
package app.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.VersionActivity;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.BillingResults;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.internal.play_billing.zzz;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import app.billing.task.CallbackRunnable;
import app.billing.task.BundleRequestCallable;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.billing.task.BuyIntentCallable;
import app.ui.DateFormats;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * State is shared through the default SharedPreferences keys "pro", "proTanggalBayar" and
 * "proTanggalPembelian". The static helpers read these keys without needing an instance.
 */
public final class BillingManager implements PurchasesUpdatedListener {
    /**
     * Used for SharedPreferences access and for toasts, and held for the manager's lifetime.
     */
    public final Context context;
    /**
     * Receives the formatted price of the product whose id equals productIds index 0. The second
     * and third views pair with indexes 1 and 2 in the same way.
     */
    public final TextView firstPriceView;
    public final TextView secondPriceView;
    public final TextView thirdPriceView;


    /**
     * Each call starts a fresh client connection whose listener drops every purchase update. The
     * connection outcome goes to ConnectionCallback, and the call returns before the connection
     * completes.
     */
    public static void connectBilling(Context context) {

        PurchasesUpdatedListener noOpListener = (billingResult, purchases) -> {
            
        };

        // The null check runs after the listener is created but before any client is built, so a
        // null context fails with IllegalArgumentException and no connection is started.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        BillingClientImpl client = new BillingClientImpl(context, noOpListener);
        client.startConnection(new ConnectionCallback(client, context));
    }
    /**
     * Returns true when the stored "pro" flag is set and the daysLeft check below passes. Example:
     * an expiry ten days ahead gives daysLeft 10, and 10 % 365 = 10, so true. An expiry three days
     * past gives daysLeft -3, and -3 % 365 stays -3 in Java, so false.
     */
    public static boolean isProActive(Context context) {
        connectBilling(context);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        boolean dateExpired = false;
        try {
            Date currentDate = new Date();
            // Each connectBilling call builds another client, and neither connection is awaited,
            // so the returned value depends only on stored preferences.
            connectBilling(context);
            String expDate = prefs.getString("proTanggalBayar", "");

            // Text that the format cannot parse lands in the catch, which keeps the result false.
            Date expirationDate = DateFormats.isoDateFormat.parse(expDate);
            long diffInMillies = expirationDate.getTime() - currentDate.getTime();

            // TimeUnit.convert truncates toward zero, so an expiry 20 hours ahead converts to 0
            // days, 0 % 365 is 0, and the check fails.
            long daysLeft = TimeUnit.DAYS.convert(diffInMillies, TimeUnit.MILLISECONDS);

            dateExpired = daysLeft%365> 0;
        } catch (ParseException e) {
            dateExpired = false;
            e.printStackTrace();
        }

        // Both conditions are required; the flag written by setProStatus is not enough on its own.
        return  prefs.getBoolean("pro", false) && dateExpired;
    }

    /**
     * Only stores references; no billing client is created or connected here.
     */
    public BillingManager(Context context,
                          TextView firstPriceView,
                          TextView secondPriceView,
                          TextView thirdPriceView) {
        this.context = context;
        this.firstPriceView = firstPriceView;
        this.secondPriceView = secondPriceView;
        this.thirdPriceView = thirdPriceView;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * later read in the same process sees the new value.
     */
    public final void setProStatus(boolean isPro) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("pro", isPro);
        editor.apply();
    }



    /**
     * Read by updatePriceViews and launchBillingFlow; when it is empty, launchBillingFlow only
     * shows the connection toast. Indexes passed to launchBillingFlow refer to this list's order,
     * not to productIds.
     */
    public List<ProductDetails> productDetailsList = new ArrayList<>();

    /**
     * Raw list whose first three entries are compared against product ids by updatePriceViews.
     * Fewer than three entries makes that method throw once productDetailsList is non-empty.
     */
    public final ArrayList productIds = new ArrayList<>();
    /**
     * Used without a null check by onPurchasesUpdated and launchBillingFlow, so it must be
     * assigned before either runs.
     */
    public BillingClientImpl billingClient;

    /**
     * Each purchase in an OK result (code 0) is handled separately. A purchased (state 1),
     * unacknowledged purchase is acknowledged, marks pro and records its dates. A purchased,
     * already acknowledged one clears the flag, as does any other state, with a toast when pending
     * (state 2). A non-OK result or a null list also clears the flag.
     */
    @Override

    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

        if (billingResult.getResponseCode() == 0 && list != null) {

            Iterator<Purchase> iterator = list.iterator();

            // Every branch writes the pro flag, so the last purchase processed decides the stored
            // value.
            while (iterator.hasNext()) {

                Purchase purchase = iterator.next();

                if (purchase.getPurchaseState() == 1) {

                    if (!purchase.isAcknowledged()) {

                        Log.e("Billing", "Billing success");



                        AcknowledgePurchaseParams.Builder ackParamsBuilder = new AcknowledgePurchaseParams.Builder();

                        ackParamsBuilder.setPurchaseToken(purchase.getPurchaseToken());

                        AcknowledgePurchaseParams ackParams = ackParamsBuilder.build();

                        AcknowledgePurchaseResponseListener acknowledgeListener = new AcknowledgeCallback();

                        // Acknowledgement runs asynchronously; its result only reaches
                        // AcknowledgeCallback's log, and the steps below run without waiting for
                        // it.
                        billingClient.acknowledgePurchase(ackParams, acknowledgeListener);



                        // The flag is set before handlePurchase, so it stays stored even if
                        // computing the expiry fails.
                        setProStatus(true);

                        handlePurchase(purchase);

                        try {

                            // The catch keeps any failure reaching VersionActivity.instance, such
                            // as a null reference, from stopping the loop over the remaining
                            // purchases.
                            VersionActivity.instance.refreshSubscriptionState();

                        } catch (Exception e) {

                            e.printStackTrace();

                        }




                    } else {

                        // Writes false directly, with the same effect as setProStatus(false).
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

                        SharedPreferences.Editor editor = prefs.edit();

                        editor.putBoolean("pro", false);

                        editor.apply();

                    }

                } else {

                    // A pending purchase still clears the pro flag below; only the toast
                    // distinguishes it from other non-purchased states.
                    if (purchase.getPurchaseState() == 2) {

                        //payment pending

                        Toast.makeText(context, R.string.payment_on_process,Toast.LENGTH_SHORT).show();

                    }

                    setProStatus(false);

                }

            }

        } else {

            //paymentnot success

            setProStatus(false);

        }

       }

    /**
     * Makes three passes, one per price view, each taking the formatted price of the first pricing
     * phase of the first subscription offer. Every product must have at least one such offer and
     * phase. Example: if productIds.get(1) is "tigabulanpro", the details entry with that id fills
     * secondPriceView. Unmatched products are skipped, and a repeated id shows the later entry's
     * price.
     */
    public final void updatePriceViews() {
        for (int i = 0; i < productDetailsList.size(); i++) {
            // Appending "" only turns the price into a String; a null formatted price would become
            // the text "null".
            String price = productDetailsList.get(i).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice()+"";
            if (productDetailsList.get(i).getProductId().equals(productIds.get(0))) {
                firstPriceView.setText(price);
            }
        }
        for (int i = 0; i < productDetailsList.size(); i++) {
            String price = productDetailsList.get(i).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice()+"";
            if (productDetailsList.get(i).getProductId().equals(productIds.get(1))) {
                secondPriceView.setText(price);
            }
        }
        for (int i = 0; i < productDetailsList.size(); i++) {
            String price =productDetailsList.get(i).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice()+"";
            if (productDetailsList.get(i).getProductId().equals(productIds.get(2))) {
                thirdPriceView.setText(price);
            }
        }
    }


    /**
     * productIndex selects from productDetailsList, not productIds, and must be in range. The
     * outcome is only shown as a toast or the opened purchase screen; nothing is returned.
     */
    public final void launchBillingFlow(VersionActivity activity, int productIndex) {
        // Prices are refreshed first, so the productIds precondition of updatePriceViews applies
        // here too.
        updatePriceViews();

        if (productDetailsList.size() != 0) {
            ArrayList arrayList = new ArrayList();
            List productParamsList = arrayList;
            // Only the first subscription offer is ever bought; its offer token is what the
            // purchase request carries.
            String offerToken = this.productDetailsList.get(productIndex).getSubscriptionOfferDetails().get(0).getOfferToken();
            // Both branches build the same single ProductDetailsParams. The first wraps it in
            // List.of, which Android provides from API level 30. The second adds it to arrayList,
            // which productParamsList already references.
            if (Build.VERSION.SDK_INT >= 30) {
                BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
                ProductDetails productDetails = this.productDetailsList.get(productIndex);
                paramsBuilder.a = productDetails;
                if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                    productDetails.getOneTimePurchaseOfferDetails().getClass();
                    paramsBuilder.b = productDetails.getOneTimePurchaseOfferDetails().a;
                }
                // This assignment replaces any one-time offer value set just above, so b ends up
                // holding the subscription offer token that is checked next.
                paramsBuilder.b = offerToken;
                zzm.zzc(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                zzm.zzc(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
                productParamsList = List.of(new BillingFlowParams.ProductDetailsParams(paramsBuilder));
            } else {
                BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
                ProductDetails productDetails = this.productDetailsList.get(productIndex);
                paramsBuilder.a = productDetails;
                if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                    productDetails.getOneTimePurchaseOfferDetails().getClass();
                    paramsBuilder.b = productDetails.getOneTimePurchaseOfferDetails().a;
                }
                paramsBuilder.b = offerToken;
                zzm.zzc(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                zzm.zzc(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
                arrayList.add(new BillingFlowParams.ProductDetailsParams(paramsBuilder));
            }

            // Copying into a new ArrayList gives one mutable list whichever branch built it.
            ArrayList paramsList = new ArrayList(productParamsList);

            boolean hasPackageName = true;
            // hasPackageName starts true and is cleared below when the first product has no
            // packageName.
            boolean hasProducts = !paramsList.isEmpty();
            if (!hasProducts) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            BillingFlowParams.ProductDetailsParams firstParams = (BillingFlowParams.ProductDetailsParams) paramsList.get(0);
            // The multi-product rules are kept although only one product is passed here. With a
            // single entry, only the null check can fire; later entries must share the first
            // product's type unless they are "play_pass_subs".
            for (int i = 0; i < paramsList.size(); i++) {
                BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) paramsList.get(i);
                if (params == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                if (i != 0) {
                    ProductDetails productDetails = params.a;
                    if (!productDetails.d.equals(firstParams.a.d) && !productDetails.d.equals("play_pass_subs")) {
                        throw new IllegalArgumentException("All products should have same ProductType.");
                    }
                }
            }
            BillingFlowParams.ProductDetailsParams packageParams = (BillingFlowParams.ProductDetailsParams) paramsList.get(0);
            String packageName = packageParams.a.b.optString("packageName");
            // Every non-play-pass product must carry the same packageName value as the first.
            Iterator it = paramsList.iterator();
            while (it.hasNext()) {
                BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) it.next();
                if (!packageParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")) {
                    if (!packageName.equals(params.a.b.optString("packageName"))) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }
            }
            BillingFlowParams flowParams = new BillingFlowParams();
            // hasProducts is always true here because an empty list threw above, so only the
            // package name decides flowParams.a.
            if (!hasProducts || ((BillingFlowParams.ProductDetailsParams) paramsList.get(0)).a.b.optString("packageName").isEmpty()) {
                hasPackageName = false;
            }
            flowParams.a = hasPackageName;

            flowParams.b = null;
            flowParams.c = null;
            // TextUtils.isEmpty(null) returns true, so both flags are always false and the
            // exception below cannot be thrown with this input.
            boolean hasOldPurchaseInfo = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
            boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
            if (hasOldPurchaseInfo && hasExternalTransactionId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            // The update fields stay null or zero, so no old-purchase, proration or
            // external-transaction entries are added to the bundle later.
            BillingFlowParams.SubscriptionUpdateParams updateParams = new BillingFlowParams.SubscriptionUpdateParams();
            updateParams.a = null;
            updateParams.c = 0;
            updateParams.d = 0;
            updateParams.b = null;
            flowParams.d = updateParams;
            flowParams.f = new ArrayList();
            flowParams.g = false;
            // Field e carries the product parameters that are read below as productParams. Field f
            // stays empty, so the SkuDetails parts of the bundle building are skipped.
            flowParams.e = zzu.zzj(paramsList);

            BillingClientImpl client = billingClient;
            boolean ready = client.isReady();
            // Failure callbacks are posted to this handler, and it is also handed to the buy
            // request.
            Handler handler = client.c;

            BillingResult billingResult;
            // stays null when the result has already been logged or needs no logging
            zzfb logEntry = null;

            // Each failure branch sets billingResult together with a logEntry, and the block after
            // the chain logs it and posts a callback.
            if (!ready) {
                billingResult = BillingResults.SERVICE_DISCONNECTED;
                logEntry = zzfb.of(2, 2, billingResult);
            } else {
                ArrayList skuDetailsList = new ArrayList();
                skuDetailsList.addAll(flowParams.f);
                List productParams = flowParams.e;
                SkuDetails skuDetails = (SkuDetails) zzz.zza(skuDetailsList, null);
                BillingFlowParams.ProductDetailsParams firstProductParams = (BillingFlowParams.ProductDetailsParams) zzz.zza(productParams, null);
                if (skuDetails != null) {
                    throw null;
                }
                ProductDetails firstProductDetails = firstProductParams.a;

                String productId = firstProductDetails.c;
                String productType = firstProductDetails.d;
                // A subscription product is refused before any request when client.l is false.
                if (productType.equals("subs") && !client.l) {
                    zzb.zzj("BillingClient", "Current client doesn't support subscriptions.");
                    billingResult = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                    logEntry = zzfb.of(9, 2, billingResult);
                } else {
                    BillingFlowParams.SubscriptionUpdateParams subscriptionParams = flowParams.d;
                    boolean hasExtraParams;
                    // With the values set above (b and c null, update fields null or zero, g
                    // false), this reduces to hasExtraParams = flowParams.a. That means it is true
                    // whenever the product has a packageName.
                    if (flowParams.b == null && flowParams.c == null && subscriptionParams.b == null && subscriptionParams.c == 0 && subscriptionParams.d == 0 && !flowParams.a && !flowParams.g) {
                        hasExtraParams = false;
                    } else {
                        hasExtraParams = true;
                    }
                    if (hasExtraParams && !client.n) {
                        zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.");
                        billingResult = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
                        logEntry = zzfb.of(18, 2, billingResult);
                    } else if (skuDetailsList.size() > 1 && !client.r) {
                        zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.");
                        billingResult = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                        logEntry = zzfb.of(19, 2, billingResult);
                    } else if (productParams.isEmpty() || client.s) {

                        Callable buyCallable = null;

                        // With client.n set, a request bundle is built and sent via
                        // BundleRequestCallable; otherwise BuyIntentCallable is used with only the
                        // product id and type.
                        if (client.n) {
                            boolean enablePendingPurchases = client.o;
                            boolean enableAlternativeBilling = client.v;
                            Bundle bundle = new Bundle();
                            bundle.putString("playBillingLibraryVersion", client.b);
                            BillingFlowParams.SubscriptionUpdateParams prorationParams = flowParams.d;
                            // A nonzero d takes precedence over c for prorationMode. Both are 0
                            // here, so no proration entry is written.
                            int replaceMode = prorationParams.d;
                            if (replaceMode != 0) {
                                bundle.putInt("prorationMode", replaceMode);
                            } else {
                                int prorationMode = prorationParams.c;
                                if (prorationMode != 0) {
                                    bundle.putInt("prorationMode", prorationMode);
                                }
                            }
                            // Only non-empty optional values are written. With this input the
                            // bundle carries the library version, the two client flags when set,
                            // and the product entries added below.
                            if (!TextUtils.isEmpty(flowParams.b)) {
                                bundle.putString("accountId", flowParams.b);
                            }
                            if (!TextUtils.isEmpty(flowParams.c)) {
                                bundle.putString("obfuscatedProfileId", flowParams.c);
                            }
                            if (flowParams.g) {
                                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                            }
                            if (!TextUtils.isEmpty(flowParams.d.a)) {
                                bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("oldSkuPurchaseId", null);
                            }
                            if (!TextUtils.isEmpty(flowParams.d.b)) {
                                bundle.putString("originalExternalTransactionId", flowParams.d.b);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("paymentsPurchaseParams", null);
                            }
                            if (enablePendingPurchases) {
                                bundle.putBoolean("enablePendingPurchases", true);
                            }
                            if (enableAlternativeBilling) {
                                bundle.putBoolean("enableAlternativeBilling", true);
                            }
                            if (!skuDetailsList.isEmpty()) {
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                Iterator skuIterator = skuDetailsList.iterator();
                                if (skuIterator.hasNext()) {
                                    ((SkuDetails) skuIterator.next()).getClass();
                                    throw null;
                                }
                                if (!skuDetailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                if (skuDetailsList.size() > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                    for (int i = 1; i < skuDetailsList.size(); i++) {
                                        ((SkuDetails) skuDetailsList.get(i)).getClass();
                                        throw null;
                                    }
                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            } else {
                                // Example with one product: offerIdTokens gets its offer token,
                                // detailsTokens gets f if non-empty and serializedDocIds gets g if
                                // non-empty. additionalSkus stays empty because only indexes above
                                // 0 are added.
                                ArrayList<String> additionalSkus = new ArrayList<>(productParams.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(productParams.size() - 1);
                                ArrayList<String> detailsTokens = new ArrayList<>();
                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                ArrayList<String> serializedDocIds = new ArrayList<>();
                                for (int i = 0; i < productParams.size(); i++) {
                                    BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) productParams.get(i);
                                    ProductDetails productDetails = params.a;
                                    if (!productDetails.f.isEmpty()) {
                                        detailsTokens.add(productDetails.f);
                                    }
                                    offerIdTokens.add(params.b);
                                    String serializedDocId = productDetails.g;
                                    if (!TextUtils.isEmpty(serializedDocId)) {
                                        serializedDocIds.add(serializedDocId);
                                    }
                                    if (i > 0) {
                                        additionalSkus.add(((BillingFlowParams.ProductDetailsParams) productParams.get(i)).a.c);
                                        additionalSkuTypes.add( ((BillingFlowParams.ProductDetailsParams) productParams.get(i)).a.d);
                                    }
                                }
                                // The offer-token list is always written in this branch, which
                                // makes the client.p check below decide whether a request is
                                // built.
                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                if (!detailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                }
                                if (!serializedDocIds.isEmpty()) {
                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                }
                                if (!additionalSkus.isEmpty()) {
                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            }
                            // offer tokens need client support; without it no buy request is made
                            if (!bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") || client.p) {
                                if (skuDetails != null) {
                                    throw null;
                                }
                                ProductDetails packageDetails = firstProductParams.a;
                                boolean hasSkuPackageName;
                                // A non-empty packageName is forwarded and later allows API
                                // version 15 when client.q is set.
                                if (!TextUtils.isEmpty(packageDetails.b.optString("packageName"))) {
                                    bundle.putString("skuPackageName", packageDetails.b.optString("packageName"));
                                    hasSkuPackageName = true;
                                } else {
                                    hasSkuPackageName = false;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null);
                                }
                                // A PROXY_PACKAGE extra on the activity's intent is forwarded
                                // together with that package's versionName. "package not found" is
                                // sent instead when the package manager cannot resolve it.
                                Intent intent = activity.getIntent();
                                if (intent == null) {
                                    zzb.zzj("BillingClient", "Activity's intent is null.");
                                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                    String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                    bundle.putString("proxyPackage", stringExtra);
                                    try {
                                        bundle.putString("proxyPackageVersion", client.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException unused) {
                                        bundle.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // Example: client.s true with products present picks 17; otherwise
                                // client.q with a package name picks 15; otherwise client.o
                                // chooses 9 over 6.
                                int apiVersion;
                                if (client.s && !productParams.isEmpty()) {
                                    apiVersion = 17;
                                } else if (client.q && hasSkuPackageName) {
                                    apiVersion = 15;
                                } else {
                                    apiVersion = client.o ? 9 : 6;

                                }

                                buyCallable = new BundleRequestCallable(client, apiVersion, productId, productType, flowParams, bundle);
                            }
                        } else {
                            buyCallable = new BuyIntentCallable(client, productId, productType);
                        }

                        // buyCallable stays null only when the offer-token check failed, and that
                        // case is reported as DEVELOPER_ERROR.
                        if (buyCallable == null) {
                            billingResult = BillingResults.DEVELOPER_ERROR;
                            logEntry = zzfb.of(21, 2, billingResult);
                        } else {
                            // The request runs through client.r with a 5000 ms value, and get
                            // waits at most 5000 ms for the response bundle.
                            Future future = client.r(buyCallable, 5000L, null, handler);
                            try {
                                Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = zzb.zzb(response, "BillingClient");
                                String debugMessage = zzb.zzf(response, "BillingClient");
                                // An error code from the response is logged and posted here
                                // directly rather than through logEntry.
                                if (responseCode != 0) {
                                    zzb.zzj("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                    billingResult = BillingResult.newBuilder().setResponseCode(responseCode)
                                            .setDebugMessage(debugMessage).build();
                                    client.i.log(zzfb.of(3, 2, billingResult));
                                    if (!Thread.interrupted()) {
                                        handler.post(new CallbackRunnable(1, client, billingResult));
                                    }
                                } else {
                                    // On success, the PendingIntent from BUY_INTENT is passed to
                                    // ProxyBillingActivity, which the activity starts.
                                    // billingResult becomes OK, so no toast follows.
                                    Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                                    buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                    activity.startActivity(buyIntent);
                                    billingResult = BillingResults.OK;
                                }
                            } catch (TimeoutException | CancellationException e) {
                                zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                billingResult = BillingResults.SERVICE_TIMEOUT;
                                logEntry = zzfb.of(4, 2, billingResult);
                            } catch (Exception e2) {
                                zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect", e2);
                                billingResult = BillingResults.SERVICE_DISCONNECTED;
                                logEntry = zzfb.of(5, 2, billingResult);
                            }
                        }

                    } else {
                        zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                        billingResult = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
                        logEntry = zzfb.of(20, 2, billingResult);
                    }
                }
            }

            if (logEntry != null) {
                client.i.log(logEntry);
                // Thread.interrupted() also clears the interrupt status, and an interrupted thread
                // skips posting the callback.
                if (!Thread.interrupted()) {
                    handler.post(new CallbackRunnable(1, client, billingResult));
                }
            }

            // Only five codes produce a toast: -3 and -1 show payment failed, 7 and 4 show not
            // allowed, and 3 shows the connection message. OK and every other code return
            // silently.
            int resultCode = billingResult.getResponseCode();
            Toast toast;
            if (resultCode == -3 || resultCode == -1) {
                toast = Toast.makeText(activity, R.string.payment_failed, Toast.LENGTH_SHORT);
            } else if (resultCode == 7) {
                toast = Toast.makeText(activity, R.string.payment_not_allowed, Toast.LENGTH_SHORT);
            } else if (resultCode == 3) {
                toast = Toast.makeText(context, R.string.connection_to_internet_to_show_price, Toast.LENGTH_SHORT);
            } else if (resultCode == 4) {
                toast = Toast.makeText(activity, R.string.payment_not_allowed, Toast.LENGTH_SHORT);
            } else {
                return;
            }
            toast.show();

        } else {
            // An empty productDetailsList means no prices were loaded, so the user is asked to
            // connect to show prices.
            Toast.makeText(context, context.getString(R.string.connection_to_internet_to_show_price), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the purchase time, then derives the expiry from it by product. "tigabulanpro" adds
     * three months, "tahunanpro" one year and any other product one month. The expiry is saved as
     * "proTanggalBayar" in the ISO date format, and the label on VersionActivity.instance is set
     * in the same branch.
     */
    public final void handlePurchase(Purchase purchase) {
        Long purchaseTime = purchase.getPurchaseTime();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putLong("proTanggalPembelian", purchaseTime);
        editor.apply();

        Calendar calendar = Calendar.getInstance();

        try {
            // Only the first product id is examined. An exception anywhere in the try, including
            // from the label update before the date math, skips writing the expiry.
            if (purchase.getProducts().get(0).equals("tigabulanpro")) {
                VersionActivity.instance.jenisView.setText(R.string.three_month);
                // getPurchaseTime reads back the value just applied, which apply() has already put
                // in memory, so it equals purchaseTime. It also starts another billing connection.
                calendar.setTime(new Date(getPurchaseTime(context)));
                calendar.add(Calendar.MONTH, 3);
            } else if (purchase.getProducts().get(0).equals("tahunanpro")) {
                calendar.setTime(new Date(getPurchaseTime(context)));
                calendar.add(Calendar.YEAR, 1);
                VersionActivity.instance.jenisView.setText(R.string.annual);
            } else {
                VersionActivity.instance.jenisView.setText(R.string.monthly);
                calendar.setTime(new Date(getPurchaseTime(context)));
                calendar.add(Calendar.MONTH, 1);
            }
            // Example: for "tahunanpro" the expiry is the purchase moment plus one calendar year,
            // formatted here and later parsed by isProActive.
            String tanggalBayar = DateFormats.isoDateFormat.format(calendar.getTime());
            SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor2 = prefs2.edit();
            editor2.putString("proTanggalBayar", tanggalBayar);
            editor2.apply();

            VersionActivity.instance.showProExpiry();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns 0 when no purchase time was stored; each call also starts a billing connection
     * through connectBilling.
     */
    public static Long getPurchaseTime(Context context) {
        connectBilling(context);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getLong("proTanggalPembelian", 0);
    }


}
