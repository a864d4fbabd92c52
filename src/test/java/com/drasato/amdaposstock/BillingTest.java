/*
 * Tests of the version screen and of BillingManager.isProActive. Pro state lives in the default
 * shared preferences as the "pro" flag and the "proTanggalBayar" ISO date, and setPro writes both
 * directly. openVersion opens the screen from the settings tab and advances the clock, so delayed
 * UI work runs. The tests cover the unpaid plan panel, the toast shown when each plan is tapped,
 * the subscribed panel, the panel buttons and the expiry rule.
 */
package com.drasato.amdaposstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import app.billing.BillingManager;
import app.ui.DateFormats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

/** The pro version screen; Play Billing always answers unpaid here. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The expiry is relative to now and may be negative for a date in the past; commit writes it
     * before the screen reads it.
     */
    private void setPro(boolean pro, long expiryFromNowMillis) {
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean("pro", pro)
                .putString("proTanggalBayar", DateFormats.isoDateFormat.format(new Date(System.currentTimeMillis() + expiryFromNowMillis)))
                .commit();
    }

    private static VersionActivity openVersion() {
        VersionActivity v = SettingsTest.open(R.id.tv_langganan, VersionActivity.class);
        // idleFor also runs main-looper tasks scheduled within the next 300 ms, not only those due
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        return v;
    }

    private static String text(VersionActivity v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void unpaidUserSeesThreePlansWithUnknownPrices() {
        VersionActivity v = openVersion();
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_upgrade).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.ll_langganan).getVisibility());
        assertEquals("?", text(v, R.id.tV_bulanan));
        assertEquals("?", text(v, R.id.tV_3bulan));
        assertEquals("?", text(v, R.id.tV_tahunan));
    }

    @Test
    public void tappingEachPlanAsksForTheInternetAndStaysUnpaid() {
        VersionActivity v = openVersion();
        for (int card : new int[] {R.id.cv_bulanan, R.id.cv_3bulan, R.id.cv_tahunan}) {
            // The toast shadow is reset before each card, so a toast left from the previous card
            // cannot satisfy the next assertion.
            ShadowToast.reset();
            v.findViewById(card).performClick();
            idle();
            assertEquals(ctx.getString(R.string.connection_to_internet_to_show_price), ShadowToast.getTextOfLatestToast());
        }
        assertFalse(BillingManager.isProActive(ctx));
        // A failed purchase writes no "pro" key at all, not even false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(ctx).contains("pro"));
    }

    @Test
    public void proSetByTestShowsSubscribedPanelAndHidesMainBanner() {
        // 40L * 24 * 3600 * 1000 is 40 days, 3,456,000,000 ms, past the int range, hence the long
        // literal.
        setPro(true, 40L * 24 * 3600 * 1000);
        // The purchase time is stored in millis ten days back and must appear on the screen
        // formatted as an ISO date.
        long bought = System.currentTimeMillis() - 10L * 24 * 3600 * 1000;
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putLong("proTanggalPembelian", bought).commit();
        VersionActivity v = openVersion();
        assertEquals(View.GONE, v.findViewById(R.id.ll_upgrade).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_langganan).getVisibility());
        assertEquals(DateFormats.isoDateFormat.format(new Date(bought)), text(v, R.id.tv_pembayaran));
        // With pro active, MainActivity hides its ad view.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void manageSubscriptionsAndPanelToggles() {
        VersionActivity v = openVersion();
        v.findViewById(R.id.btn_bayar_langganan).performClick();
        Intent i = shadowOf(v).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("http://play.google.com/store/account/subscriptions", i.getDataString());
        v.findViewById(R.id.btn_tingkatkan_langganan).performClick();
        assertEquals(View.GONE, v.findViewById(R.id.btn_paket).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_upgrade).getVisibility());
        v.findViewById(R.id.btn_paket).performClick();
        assertEquals(View.GONE, v.findViewById(R.id.ll_pro).getVisibility());
        v.findViewById(R.id.iv_back).performClick();
        assertTrue(v.isFinishing());
    }

    @Test
    public void proNeedsBothTheFlagAndAFutureExpiry() {
        setPro(true, -2L * 24 * 3600 * 1000);
        assertFalse(BillingManager.isProActive(ctx));
        setPro(false, 40L * 24 * 3600 * 1000);
        assertFalse(BillingManager.isProActive(ctx));
        setPro(true, 40L * 24 * 3600 * 1000);
        assertTrue(BillingManager.isProActive(ctx));
    }
}
