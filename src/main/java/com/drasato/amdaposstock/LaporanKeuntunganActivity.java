/*
 * Shows the profit report for one day as a RecyclerView list. onCreate handles the ad setup, then
 * sets dateKey to today in yyyy-MM-dd form and shows the same date as dd/MM/yyyy. It then calls
 * loadProfitList, which hands dateKey, the list and its empty and progress layouts to
 * ProfitReportTask. Tapping the period text opens ShowPeriodDialogListener with this activity. A
 * static field holds the most recently created instance.
 */
package com.drasato.amdaposstock;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingManager;
import app.database.PosDatabaseHelper;
import app.listeners.BasePersistentActivity;
import app.listeners.CloseReportListener;
import app.listeners.ShowPeriodDialogListener;
import app.vallevex.ProfitReportTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LaporanKeuntunganActivity extends BasePersistentActivity
{
	/**
	 * Assigned in every onCreate and never cleared here, so it still refers to the last created
	 * screen after that screen is finished.
	 */
	public static LaporanKeuntunganActivity instance;
	public LinearLayout emptyLayout, progressLayout;
	public RecyclerView itemList;
	public SearchView searchView;
	public TextView totalText, periodText;
	public PosDatabaseHelper dbHelper;
	public SimpleDateFormat dateFormat, displayDateFormat;
	public ImageView backButton;
	/**
	 * The yyyy-MM-dd day key that loadProfitList passes to the report task.
	 */
	public String dateKey;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_laporan_keuntungan);

		Toolbar mToolbar = findViewById(R.id.toolbar);

		//iklan
		AdView mAdView = findViewById(R.id.adView);

		instance = LaporanKeuntunganActivity.this;

		// Setup continues at once; the callback does nothing.
		MobileAds.initialize(this, new LaporanKeuntunganAdCallback());

		AdRequest adRequest = new AdRequest.Builder().build();

		// Only logs whether the interstitial loaded.
		InterstitialAd.load(
				this,
				getString(R.string.interstitial_admob),
				adRequest,
				new InterstitialAdLoadCallback()
				{
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd)
					{
						Log.i("ERROR", "onAdLoaded");

					}

					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
					{
						Log.d("ERROR", loadAdError.toString());
					}
				});

		// The banner is shown and loaded only when pro is inactive.
		if (!BillingManager.isProActive(this))
		{
			mAdView.setVisibility(View.VISIBLE);
			mAdView.loadAd(adRequest);
		}
		else
		{
			mAdView.setVisibility(View.GONE);
		}
		//end iklan

		LinearLayout headerLayout = findViewById(R.id.ll1);
		totalText = findViewById(R.id.tv_total_laporfrag);
		emptyLayout = findViewById(R.id.ll_empty);
		progressLayout = findViewById(R.id.ll_progress);
		RelativeLayout settingsLayout = findViewById(R.id.cv_settings_account);
		itemList = findViewById(R.id.rv_barang);
		LinearLayout bottomLayout = findViewById(R.id.ll2);
		searchView = findViewById(R.id.sv_menufrag);
		periodText = findViewById(R.id.tv_periode_daftar);
		backButton = findViewById(R.id.iv_back);
		dbHelper = new PosDatabaseHelper(this);

		// The search box is hidden on this screen.
		searchView.setVisibility(View.GONE);

		new DecimalFormat("#,##0.###");
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		displayDateFormat = new SimpleDateFormat("dd/MM/yyyy");
		new SimpleDateFormat("HH:mm:ss");
		Date today = new Date();

		// dateKey must be set before loadProfitList, which passes its value to the task at call
		// time.
		dateKey = dateFormat.format(today.getTime());
		periodText.setText(displayDateFormat.format(today.getTime()));

		loadProfitList();

		backButton.setOnClickListener(new CloseReportListener(this));
		periodText.setOnClickListener(new ShowPeriodDialogListener(this));
	}

	/**
	 * Each call installs a new vertical LinearLayoutManager and starts a new ProfitReportTask. The
	 * task receives dateKey as it is at that moment, so dateKey has to be changed before calling
	 * this to report another day. setHasFixedSize tells the RecyclerView that content changes do
	 * not resize it.
	 */
	public final void loadProfitList()
	{
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(
				this,
				RecyclerView.VERTICAL,
				false
		);
		itemList.setLayoutManager(layoutManager);
		itemList.setHasFixedSize(true);

		new ProfitReportTask(
				LaporanKeuntunganActivity.this,
				emptyLayout,
				progressLayout,
				itemList,
				dateKey
		).execute();
	}
}
