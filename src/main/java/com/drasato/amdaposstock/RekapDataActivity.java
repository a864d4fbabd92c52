/*
 * Hosts a tabbed recap screen: four recap fragments are added to a TabPagerAdapter shown through a
 * ViewPager and TabLayout. The current month is shown as the selected period. selectedType records
 * which recap is active, and refreshData dispatches a reload to the matching fragment through that
 * fragment's static reference. periode (year-month) and the formatters are public fields, so the
 * period and tab listeners can change them and then call refreshData. A static instance exposes
 * the latest created activity to those helpers.
 */
package com.drasato.amdaposstock;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.listeners.BasePersistentActivity;
import app.listeners.RekapCloseListener;
import app.listeners.RekapPeriodeClickListener;
import app.listeners.RekapTabSelectedListener;
import app.sales.TabPagerAdapter;
import app.stock.ui.CategoryRecapFragment;
import app.stock.ui.ResellerRecapFragment;
import app.stock.ui.RekapVarianFragment;
import app.stock.ui.StockRecapFragment;
import app.billing.BillingManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class RekapDataActivity extends BasePersistentActivity {
    public ImageView backIcon;
    public ViewPager viewPager;
    public TabPagerAdapter adapter;
    public TextView periodeView;
    /**
     * Starts as "barang" to match the first tab; refreshData acts only on "barang", "subvarian",
     * "reseller" and "kategori".
     */
    public String selectedType;
    public TabLayout tabLayout;
    public SimpleDateFormat dateFormat;
    public SimpleDateFormat periodeFormat;

    /**
     * The year-month prefix of a yyyy-MM-dd date, such as "yyyy-MM", used as the recap period key.
     */
    public String periode;
    public static RekapDataActivity instance;
    /**
     * Every tab uses the same timeline drawable, so the index chosen from this array does not
     * change the icon.
     */
    public final int[] tabIcons = {
            R.drawable.ic_timeline_black_24dp,
            R.drawable.ic_timeline_black_24dp,
            R.drawable.ic_timeline_black_24dp,
            R.drawable.ic_timeline_black_24dp,
            R.drawable.ic_timeline_black_24dp
            

    };
    
    /**
     * Reloads only the fragment for the active type, reaching it through that fragment's static
     * field. The fragment must therefore already have been created and have set that field before
     * this runs. An unrecognised type falls through and does nothing.
     */
    public static void refreshData(RekapDataActivity activity) {
        switch (activity.selectedType) {
            case "barang":
                StockRecapFragment.stockRecapFragment.loadRecap();
                break;

            case "subvarian":
                RekapVarianFragment.instance.loadReport();
                break;

            case "reseller":
                ResellerRecapFragment.resellerRecapFragment.loadRecap();
                break;
            case "kategori":
                CategoryRecapFragment.categoryRecapFragment.loadRecap();
                break;

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rekap_data);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Assigned before the tabs and listeners are built, so listeners using the static
        // reference see this activity.
        instance=this;
        MobileAds.initialize(this, new InitListener());
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getString(R.string.interstitial_admob), adRequest, new InterstitialAdLoadCallback(){
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Log.i("ERROR", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("ERROR", adError.toString());

            }
        });

        boolean isPRO = BillingManager.isProActive(this);
        if (!isPRO) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
        }else{
            mAdView.setVisibility(View.GONE);}
        viewPager =(ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        periodeView = (TextView) findViewById(R.id.tv_periode);
        // Matches tab 0 (goods), which is the page the pager opens on.
        selectedType="barang";


        final DecimalFormat qtyFormat=new DecimalFormat("#,##0.###");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final SimpleDateFormat dayMonthYearFormat = new SimpleDateFormat("dd/MM/yyyy");
        final SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm:ss");
        periodeFormat = new SimpleDateFormat("MM yyyy");
        final Date currentDate = new Date();

        // Takes the first seven characters of the yyyy-MM-dd text, year, dash and month, so
        // periode holds the month key while the label below uses the "MM yyyy" display format.
        periode = dateFormat.format(currentDate.getTime()).substring(0, 7);
        periodeView.setText(periodeFormat.format(currentDate.getTime()));


        // Tabs are added in the order goods, subvariant, category, customer, and that order fixes
        // each fragment's tab position.
        adapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        StockRecapFragment stockRecapFragment = new StockRecapFragment();
        adapter.addTab(tabIcons[0], stockRecapFragment, getResources().getString(R.string.goods));
        RekapVarianFragment subVariantRecapFragment = new RekapVarianFragment();
        adapter.addTab(tabIcons[1], subVariantRecapFragment, getResources().getString(R.string.subvariant));

        CategoryRecapFragment categoryRecapFragment = new CategoryRecapFragment();
        adapter.addTab(tabIcons[2], categoryRecapFragment, getResources().getString(R.string.category));
        ResellerRecapFragment resellerRecapFragment = new ResellerRecapFragment();
        adapter.addTab(tabIcons[2], resellerRecapFragment, getResources().getString(R.string.costumer));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Each tab's custom view is cleared and then replaced by the adapter's view for that
        // position, so every tab uses the adapter's layout rather than the default one.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(adapter.createTabView(i));
        }
        // Tab 0 then gets the selected-style view, because the pager starts on the first page.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        tab.setCustomView(null);
        tab.setCustomView(adapter.createSelectedTabView());
        // The period label opens the period chooser, which works on this activity's public periode
        // and formatter fields.
        periodeView.setOnClickListener(new RekapPeriodeClickListener(this));

        backIcon.setOnClickListener(new RekapCloseListener(this));




        // register the tab selection listener only once
        RekapTabSelectedListener tabSelectedListener = new RekapTabSelectedListener(this);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);


    }


    public static final class InitListener implements OnInitializationCompleteListener {
        @Override
        public final void onInitializationComplete(InitializationStatus initializationStatus) {

        }
    }
}
