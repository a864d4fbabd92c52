/*
 * The callback object that SubvariantStockAdapter's constructor passes to MobileAds.a.
 */
package app.sales;

public final class SubvariantAdsInitListener implements q3.c_2 {
    // Nothing to do once the ads SDK has been initialized.
    @Override
    public void a() {
    }
}
