/*
 * Robolectric tests of app start and the main screen. The splash sends a first launch to
 * onboarding, and a later launch to MainActivity after about five seconds. The main screen lists
 * items seeded into the barang table, warns on the first back press, swaps fragments in fl_main
 * from the bottom navigation, and hides the banner when the preferences hold an active pro
 * subscription. The helpers drain the main looper and collect the screen's text, and each test
 * builds its own activities against the app's default SharedPreferences and database.
 */
package com.drasato.amdaposstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.database.PosDatabaseHelper;
import app.stock.ui.BarangFragment;
import app.stock.ui.ProFragment;
import app.stock.ui.ReportFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The same default SharedPreferences the app reads for "firstStart", "pro" and
     * "proTanggalBayar".
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Idles the main looper 20 times with a real 20 ms sleep between rounds, about 400 ms in all.
     * This lets results posted from other threads reach the main thread, which a single idle()
     * could return before.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Depth-first walk that appends each TextView's text followed by a newline. A ViewGroup's
     * children are visited in child order, so nested rows are included.
     */
    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * setup() runs create, start and resume, and settle() then gives the item list time to load
     * before any assertion.
     */
    private static MainActivity main() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    @Test
    public void firstLaunchOpensOnboarding() {
        // With no "firstStart" stored, the splash takes the first-launch path.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes this fail if the splash never wrote the flag.
        assertFalse(prefs().getBoolean("firstStart", true));
    }

    @Test
    public void laterLaunchOpensMainAfterFiveSecondsWithTheItems() throws Exception {
        // Two items are written straight into the table. Their sale prices of 5000 and 12000 must
        // later appear formatted on the main screen.
        SQLiteDatabase db = new PosDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (String[] row : new String[][]{{"B1", "Teh Botol", "5000"}, {"B2", "Kopi Susu", "12000"}}) {
            ContentValues values = new ContentValues();
            values.put("id_barang", row[0]);
            values.put("nama_barang", row[1]);
            values.put("idkategori_barang", 1);
            values.put("hargadasar_barang", 1000);
            values.put("hargajual_barang", Integer.parseInt(row[2]));
            db.insert("barang", null, values);
        }
        // commit() writes synchronously, so the splash built next already sees the flag.
        prefs().edit().putBoolean("firstStart", false).commit();
        // The start time is taken before setup() so that the time setup itself takes counts toward
        // the delay. For example, if setup took 300 ms, the next line idles for 4200 ms, reaching
        // 4500 ms after start.
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 4500 - SystemClock.uptimeMillis()));
        // At 4.5 s nothing may have started yet. peek leaves the started intent queued for the
        // later get.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        // 1500 ms more brings the total to 6000 ms, past the five-second mark, so MainActivity
        // must be started and the splash must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainActivity is built from the splash's own intent, so any extras it carries reach the
        // screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        StringBuilder shown = new StringBuilder();
        texts(main.findViewById(R.id.fl_main), shown);
        // Prices are shown as "Rp." with comma grouping, so 12000 becomes "Rp.12,000". The
        // collected text is the failure message.
        for (String expected : new String[]{"Teh Botol", "Rp.5,000", "Kopi Susu", "Rp.12,000"}) {
            assertTrue(shown.toString(), shown.toString().contains(expected));
        }
    }

    @Test
    public void backOnceShowsTheExitToast() throws Exception {
        MainActivity main = main();
        // A single back press must only show the toast and must not finish the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.once_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void bottomNavigationSwitchesTheTabs() throws Exception {
        MainActivity main = main();
        BottomNavigationView nav = main.findViewById(R.id.bnv_main);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof BarangFragment);
        // expected[i] pairs with items[i]. Ending on nav_items checks that the items tab returns
        // to BarangFragment.
        Class<?>[] expected = {ReportFragment.class, ProFragment.class, BarangFragment.class};
        int[] items = {R.id.nav_report, R.id.nav_settings, R.id.nav_items};
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            // Lets the fragment transaction commit before findFragmentById reads fl_main.
            settle();
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fl_main);
            assertTrue(String.valueOf(shown), expected[i].isInstance(shown));
        }
    }

    @Test
    public void bannerShowsOnlyWithoutPro() throws Exception {
        assertEquals(View.VISIBLE, main().findViewById(R.id.adView).getVisibility());
        // 30 days in milliseconds is 2,592,000,000, which exceeds int's maximum of 2,147,483,647,
        // hence the long literal.
        long month = 30L * 24 * 60 * 60 * 1000;
        // Marks the app pro with a payment date one month ahead in yyyy-MM-dd. The second main()
        // reads these preferences on creation, so its banner is GONE.
        prefs().edit().putBoolean("pro", true)
                .putString("proTanggalBayar", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + month)))
                .commit();
        assertEquals(View.GONE, main().findViewById(R.id.adView).getVisibility());
    }
}
