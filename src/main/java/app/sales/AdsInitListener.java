/*
 * The callback object that CategoryAdapter's constructor passes to MobileAds.a.
 */
package app.sales;

public final class AdsInitListener implements q3.c_2 {
    // Nothing to do once the ads SDK has been initialized.
    @Override
    public void a() {
    }
}
