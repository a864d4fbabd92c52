/*
 * Lists the stored discounts and offers a button to add one. onCreate records itself in the static
 * instance field, shows the banner ad only for users without an active pro purchase, hides the
 * progress view and calls loadDiscounts. loadDiscounts sets a vertical layout manager on the list
 * and starts DiscountLoader, passing the empty and progress views along with the RecyclerView.
 * Calling loadDiscounts again replaces the layout manager and starts a new loader.
 */
package com.drasato.amdaposstock;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.billing.BillingManager;
import app.listeners.BasePersistentActivity;
import app.listeners.DiskonAddClickListener;
import app.listeners.DiskonCloseListener;
import app.vallevex.DiscountLoader;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class DiskonActivity extends BasePersistentActivity {

    /**
     * Points at the most recently created DiskonActivity; it is assigned in onCreate before any
     * listener receives this activity.
     */
    public static DiskonActivity instance = null;

    public PosDatabaseHelper mDBHelper;
    public FloatingActionButton fab_add;
    public LinearLayout ll_empty,ll_progress;
    public TextView tv_jumlah_menufrag;
    public ImageView iv_back;
    public RecyclerView rv_barang;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_diskon);

        Toolbar toolbar = findViewById(R.id.toolbar);

        AdView adView = findViewById(R.id.adView);

        instance = this;
        MobileAds.initialize(this, new DiskonAdInitListener());
        // Muat iklan
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_admob),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public final void onAdFailedToLoad(LoadAdError adError) {
                        Log.d("ERROR", adError.toString());

                    }

                    @Override
                    public final void onAdLoaded(InterstitialAd interstitialAd) {

                        Log.i("ERROR", "onAdLoaded");

                    }
                }
        );

        // The banner is requested with the same AdRequest only when no pro purchase is active; for
        // pro users the view is set to GONE.
        if (!BillingManager.isProActive(this))
        {
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);

        }
        else
        {
            adView.setVisibility(View.GONE);
        }

        ll_empty = findViewById(R.id.ll_empty);
        ll_progress = findViewById(R.id.ll_progress);
        fab_add = findViewById(R.id.fab_add);
        rv_barang = findViewById(R.id.rv_barang);

        tv_jumlah_menufrag = findViewById(R.id.tv_jumlah_menufrag);
        SearchView sv_menufrag = findViewById(R.id.sv_menufrag);
        iv_back = findViewById(R.id.iv_back);

        // Progress starts hidden before loadDiscounts; DiscountLoader is then handed both
        // ll_progress and ll_empty.
        ll_progress.setVisibility(View.GONE);

        loadDiscounts();

        iv_back.setOnClickListener(new DiskonCloseListener(this));
        // The add listener receives this activity, giving it access to the public views and to
        // loadDiscounts.
        fab_add.setOnClickListener(new DiskonAddClickListener(this));

    }

    /**
     * Each call sets a fresh vertical LinearLayoutManager on rv_barang and executes a new
     * DiscountLoader.
     */
    public final void loadDiscounts()
    {

        // Inisialisasi layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Inisialisasi recycler view
        rv_barang.setLayoutManager(layoutManager);
        // Tells RecyclerView that content changes do not alter its own size, so it can skip
        // relaying itself out.
        rv_barang.setHasFixedSize(true);
        mDBHelper = new PosDatabaseHelper(DiskonActivity.this);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM diskon "+"ORDER BY "+"nama_diskon"+" ASC;", null);
        cursor.getCount();
        DiscountLoader discountloader = new DiscountLoader(this, ll_empty, ll_progress, rv_barang);
        discountloader.execute();

    }

}
