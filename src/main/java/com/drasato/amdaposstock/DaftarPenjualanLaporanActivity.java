/*
 * Shows a day's completed orders as a report list together with their total amount. onCreate binds
 * the views, shows the banner ad only when no pro purchase is active, sets tanggalPilihan to today
 * in yyyy-MM-dd form, shows it as dd/MM/yyyy and calls loadReport. loadReport adds up every
 * matching order's detail subtotals, adjusted by that order's tax and discount percentages, and
 * writes the result to tv_total_laporfrag. It then passes the same query to ReportLoader for the
 * rows. The total lives only in a local variable, so each call recomputes it from zero; after
 * tanggalPilihan changes, loadReport must run again.
 */
package com.drasato.amdaposstock;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.billing.BillingManager;
import app.listeners.BasePersistentActivity;
import app.listeners.DaftarPenjualanFinishListener;
import app.listeners.PeriodePickerListener;
import app.vallevex.ReportLoader;
import app.ui.CurrencyFormatter;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class DaftarPenjualanLaporanActivity extends BasePersistentActivity {

    public static final int defaultIndex = 0;

    public LinearLayout ll_empty,ll_progress;
    public TextView tv_total_laporfrag;
    public TextView tv_periode_daftar;
    public ImageView iv_back;
    public RecyclerView rv_barang;
    public SearchView sv_menufrag;

    public PosDatabaseHelper mDBHelper;
    public SimpleDateFormat dbDateFormat,outDateFormat;
    /**
     * Selected day as yyyy-MM-dd, matched with LIKE '%…%', so any tanggal_pesanan containing it is
     * included.
     */
    public String tanggalPilihan;

    public CurrencyFormatter currencyFormatter;

    public DecimalFormat decimalFormat;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_daftar_penjualan_laporan);

        Toolbar toolbar = findViewById(R.id.toolbar);

        AdView adView = findViewById(R.id.adView);

        MobileAds.initialize(this, new DaftarPenjualanLaporanAdInitListener());
        // Muat iklan
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this, getString(R.string.interstitial_admob), adRequest,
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

        // Only non-pro users get the banner; for pro users the view is set to GONE and no ad is
        // requested.
        if (!BillingManager.isProActive(this))
        {
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);

        }
        else
        {
            adView.setVisibility(View.GONE);
        }

        LinearLayout headerLayout = findViewById(R.id.ll1);
        tv_total_laporfrag = findViewById(R.id.tv_total_laporfrag);
        ll_empty = findViewById(R.id.ll_empty);
        ll_progress = findViewById(R.id.ll_progress);

        RelativeLayout cv_settings_account = findViewById(R.id.cv_settings_account);
        rv_barang = findViewById(R.id.rv_barang);

        LinearLayout ll_bottom_stok = findViewById(R.id.ll2);

        sv_menufrag = findViewById(R.id.sv_menufrag);
        tv_periode_daftar =findViewById(R.id.tv_periode_daftar);
        iv_back = findViewById(R.id.iv_back);

        // Initialize DBHelper
        mDBHelper = new PosDatabaseHelper(this);
        currencyFormatter = new CurrencyFormatter(this);
        sv_menufrag.setVisibility(View.GONE);
        decimalFormat = new DecimalFormat("#,##0.###");

        dbDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        outDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        // Mengatur waktu dan tanggal sesuai perangkat lokal
        SimpleDateFormat clockformat = new SimpleDateFormat("HH:mm:ss");

        // Query tampilkan data
        Date currentTime = new Date();

        String currentDate = dbDateFormat.format(currentTime.getTime());
        tanggalPilihan = currentDate;
        tv_periode_daftar.setText(outDateFormat.format(currentTime.getTime()));
        // Needs the formatters, currencyFormatter and tanggalPilihan from above, so it stays at
        // the end of setup.
        loadReport();

        iv_back.setOnClickListener(new DaftarPenjualanFinishListener(this));
        tv_periode_daftar.setOnClickListener(new PeriodePickerListener(this));

    }

    /**
     * Recomputes the total and restarts the list for tanggalPilihan. The total is finished and
     * shown before the RecyclerView is configured and ReportLoader is started.
     */
    public final void loadReport()
    {

        // Get database
        mDBHelper = new PosDatabaseHelper(this);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();

        int total = 0;

        // Orders dated within tanggalPilihan and with a status containing selesai, newest
        // antrian_pesanan first. The same string drives ReportLoader, keeping the rows and the
        // total in step.
        String sqlquery =
                "SELECT * FROM pesanan WHERE "+"tanggal_pesanan"+" LIKE '%"+tanggalPilihan+"%' " +
                        "AND " + "status_pesanan" + " LIKE '%"+"selesai"+"%' ORDER BY "+"antrian_pesanan" +" DESC;";
        Cursor cursor =db.rawQuery(sqlquery,null);
        while (cursor.moveToNext()) {
            String pesananID = cursor.getString(0);
            // Positional reads from SELECT *: column 4 holds the discount id and column 5 the tax
            // percent, so the pesanan column order must stay fixed.
            int id_diskon_pesanan = cursor.getInt(4);
            int pajak_persen = cursor.getInt(5);
            int diskon_persen = 0;
            Cursor diskonCursor = db.rawQuery("SELECT * FROM diskon WHERE id_diskon=" + id_diskon_pesanan + ";", null);
            if (diskonCursor.getCount() != 0) {
                diskonCursor.moveToFirst();
                // The discount percent is column 2 of diskon; when no row matches, the order keeps
                // 0 percent.
                diskon_persen = diskonCursor.getInt(2);
            }
            diskonCursor.close();

            String detailQuery = "SELECT SUM(IFNULL(subtotal_detailpesanan,0)) FROM detailpesanan WHERE idpesanan_detailpesanan='"+pesananID+"';";
            Cursor detailCursor = db.rawQuery(detailQuery,null);
            while(detailCursor.moveToNext()){
                int totalori = detailCursor.getInt(0);

                // Both percentages apply to the original subtotal and each share is truncated. For
                // example, 2550 with tax 10 and discount 20 gives 2550 + 255 - 510 = 2295.
                total = total + totalori+(totalori*pajak_persen/100)-(totalori*diskon_persen/100);
            }
            detailCursor.close();

        }
        cursor.close();
        // The helper is closed only after every nested cursor is closed, since all of them read
        // through the one database.
        mDBHelper.close();

        tv_total_laporfrag.setText(currencyFormatter.getCurrencySymbol()+" "+decimalFormat.format(total));

        // Inisialisasi layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Inisialisasi recycler view
        rv_barang.setLayoutManager(layoutManager);
        rv_barang.setHasFixedSize(true);
        // ReportLoader receives ll_empty and ll_progress along with the list, so the empty and
        // loading views are handed to it.
        ReportLoader salesloader = new ReportLoader(this, ll_empty, ll_progress, rv_barang, sqlquery);
        salesloader.execute();

    }

}
