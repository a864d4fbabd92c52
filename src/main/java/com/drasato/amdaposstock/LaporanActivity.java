/*
 * Runs the sales report screen. It shows a monthly line chart, a pie chart of sales grouped by
 * category, variant or subvariant, and a stock capital figure. After the ad setup, onCreate sets
 * the month and filter state, draws the pie chart through loadPieChart and starts the line chart
 * and stock tasks. It then attaches listeners, each of which receives this activity. filterType
 * and selectedMonth are the shared state that loadPieChart reads every time it runs.
 * showPeriodDialog builds the period chooser for either chart.
 */
package com.drasato.amdaposstock;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.billing.BillingManager;
import app.database.PosDatabaseHelper;
import app.listeners.BasePersistentActivity;
import app.listeners.DialogDismissListener;
import app.listeners.LaporanCategoryCheckListener;
import app.listeners.LaporanCloseListener;
import app.listeners.LaporanDatePickerListener;
import app.listeners.LaporanKeuntunganClickListener;
import app.listeners.LaporanLineClickListener;
import app.listeners.LaporanMonthPickerListener;
import app.listeners.LaporanPieClickListener;
import app.listeners.LaporanVarianCheckListener;
import app.listeners.LaporanYearPickerListener;
import app.listeners.OpenDaftarPenjualanLaporanCardListener;
import app.listeners.OpenDaftarPenjualanLaporanListener;
import app.listeners.OpenProfitReportListener;
import app.listeners.OpenRekapListener;
import app.listeners.RekapNavListener;
import app.vallevex.CategoryPieTask;
import app.vallevex.MonthlyLineChartTask;
import app.vallevex.StockCalculationTask;
import app.model.VarianItem;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LaporanActivity extends BasePersistentActivity
{

	public static final int DEFAULT_CODE = 0;
	public TextView periodText, categoryPeriodText, profitTextView, capitalTextView;
	/**
	 * selectedMonth is a yyyy-MM string matched against sale dates. filterType is "kategori" or
	 * "varian"; any other value makes loadPieChart group by subvariant. currentMonth is fixed when
	 * the screen is created and feeds the line chart.
	 */
	public String selectedMonth, currentMonth, filterType;
	public PosDatabaseHelper dbHelper;
	public SimpleDateFormat monthFormat, monthYearFormat;
	public PieChart pieChart;
	public LineChart lineChart;
	public RadioButton categoryRadio, variantRadio;
	public LinearLayout variantLayout, emptyLayout;
	public GridView variantGrid;
	public ArrayList<VarianItem> items;
	public ImageView backButton;
	public CardView recapCard, salesListCard, incomeCard;
	public TextView recapLinkText, salesLinkText;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_laporan);

		Toolbar mToolbar = findViewById(R.id.toolbar);

		//iklan
		AdView mAdView = findViewById(R.id.adView);

		// The initialization callback is empty, so nothing waits on it.
		MobileAds.initialize(this, new LaporanAdCallback());

		AdRequest adRequest = new AdRequest.Builder().build();

		// The interstitial outcome is only logged.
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

		// The banner is requested only when pro is inactive.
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
		recapCard = findViewById(R.id.cv_rekap_laporan);
		recapLinkText = findViewById(R.id.tv_lihat_rekap);
		salesListCard = findViewById(R.id.cv_daftarpenjualan_laporan);
		salesLinkText = findViewById(R.id.tv_lihat_penjualan);
		lineChart = findViewById(R.id.linechart);
		periodText = findViewById(R.id.tv_periode);
		pieChart = findViewById(R.id.piechart);
		categoryPeriodText = findViewById(R.id.tv_periodekategori);
		categoryRadio = findViewById(R.id.rb_kategori);
		variantRadio = findViewById(R.id.rb_varian);
		backButton = findViewById(R.id.iv_back);
		variantLayout = findViewById(R.id.ll_varian);
		variantGrid = findViewById(R.id.gv_varian);
		emptyLayout = findViewById(R.id.ll_empty);
		incomeCard = findViewById(R.id.cv_penghasilan_laporan);
		profitTextView = findViewById(R.id.tv_lihatkeuntungan_penjualan);
		capitalTextView = findViewById(R.id.tv_modal_laporan);

		// The variant section starts hidden while the category radio is checked.
		variantLayout.setVisibility(View.GONE);
		categoryRadio.setChecked(true);

		// monthFormat gives a four-digit year, a hyphen and a two-digit month, the form matched
		// inside the sale date column. monthYearFormat gives the full month name and year in the
		// default locale for display.
		monthFormat = new SimpleDateFormat("yyyy-MM");
		monthYearFormat = new SimpleDateFormat("MMMM yyyy");
		new DecimalFormat("#,##0.###");

		Date today = new Date();
		categoryRadio.setChecked(true);
		// filterType must be set before loadPieChart, which calls equals on it and would fail on
		// null.
		filterType = "kategori";
		// The pie and line charts both start on the current month.
		selectedMonth = monthFormat.format(today.getTime());

		currentMonth = monthFormat.format(today.getTime());
		String currentMonthReadable = monthYearFormat.format(today.getTime());
		periodText.setText(currentMonthReadable);
		categoryPeriodText.setText(currentMonthReadable);

		loadPieChart();

		// The line chart and stock value are filled by tasks started with execute, so onCreate
		// goes on to attach listeners without waiting for them.
		new MonthlyLineChartTask(
				this,
				currentMonth,
				lineChart
		).execute();
		new StockCalculationTask(this, capitalTextView).execute();

		backButton.setOnClickListener(new LaporanCloseListener(this));
		periodText.setOnClickListener(new LaporanLineClickListener(this));
		categoryPeriodText.setOnClickListener(new LaporanPieClickListener(this));
		categoryRadio.setOnCheckedChangeListener(new LaporanCategoryCheckListener(this));
		variantRadio.setOnCheckedChangeListener(new LaporanVarianCheckListener(this));
		profitTextView.setOnClickListener(new LaporanKeuntunganClickListener(this));
		incomeCard.setOnClickListener(new OpenProfitReportListener(this));
		salesLinkText.setOnClickListener(new OpenDaftarPenjualanLaporanListener(this));
		salesListCard.setOnClickListener(new OpenDaftarPenjualanLaporanCardListener(this));
		recapLinkText.setOnClickListener(new OpenRekapListener(this));
		recapCard.setOnClickListener(new RekapNavListener(this));
	}

	/**
	 * Builds a query for the current filterType and selectedMonth, runs it and hands the open
	 * cursor to CategoryPieTask. LIKE '%month%' matches any sale whose date text contains the
	 * yyyy-MM string. The LEFT JOIN keeps sales without detail rows, whose group column comes back
	 * null. GROUP BY returns one row per category, variant or subvariant value. Tax and discount
	 * are read from one row of each group.
	 */
	public final void loadPieChart()
	{
		// Each call creates a new helper and replaces the one held in dbHelper.
		dbHelper = new PosDatabaseHelper(this);

		String query;

		if (filterType.equals("kategori"))
		{
			query = "SELECT kategori_detailpenjualan,pajak_penjualan,diskon_penjualan FROM penjualan " +
					"LEFT JOIN detailpenjualan ON id_penjualan=idpenjualan_detailpenjualan " +
					"WHERE tanggal_penjualan LIKE '%" + selectedMonth + "%' " +
					"GROUP BY kategori_detailpenjualan;";
		}
		else if (filterType.equals("varian"))
		{
			query = "SELECT varian_detailpenjualan,pajak_penjualan,diskon_penjualan FROM penjualan " +
					"LEFT JOIN detailpenjualan ON id_penjualan=idpenjualan_detailpenjualan " +
					"WHERE tanggal_penjualan LIKE '%" + selectedMonth + "%' " +
					"GROUP BY varian_detailpenjualan;";
		}
		else
		{
			// The subvariant query keeps only detail rows whose variant column holds the text
			// 'null', not SQL NULL.
			query = "SELECT subvarian_detailpenjualan,pajak_penjualan,diskon_penjualan FROM penjualan " +
					"LEFT JOIN detailpenjualan ON id_penjualan=idpenjualan_detailpenjualan " +
					"WHERE tanggal_penjualan LIKE '%" + selectedMonth + "%' " +
					"AND varian_detailpenjualan='null' " +
					"GROUP BY subvarian_detailpenjualan;";
		}

		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// The cursor is not closed here; it is passed open to CategoryPieTask along with the
		// month.
		Cursor cursor = db.rawQuery(query, null);

		new CategoryPieTask(
				this,
				cursor,
				selectedMonth,
				pieChart
		).execute();
	}

	/**
	 * Opens the period chooser. Monthly is always offered. The "pie" chart also offers daily and
	 * yearly, and any other chartType leaves monthly alone. Weekly and custom date stay hidden and
	 * get no listeners. Each picker listener gets the dialog so it can close it, and the month
	 * picker also gets chartType.
	 */
	public static void showPeriodDialog(final LaporanActivity activity,
								 final String chartType)
	{
		final Dialog dialog;
		Button btnCancel;
		LinearLayout lyDaily, lyWeekly, lyMonthly, lyYearly, lyCustomDate;
		TextView tvHeader;

		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.layout_periode_laporan);
		dialog.setCancelable(true);
		btnCancel = dialog.findViewById(R.id.btn_kembali_lsusun);
		lyYearly = dialog.findViewById(R.id.ll_tahunan_lplaporan);
		lyCustomDate = dialog.findViewById(R.id.ll_tentukantanggal_lplaporan);
		lyDaily = dialog.findViewById(R.id.ll_harian_lplaporan);
		lyWeekly = dialog.findViewById(R.id.ll_mingguan_lplaporan);
		lyMonthly = dialog.findViewById(R.id.ll_bulanan_lplaporan);
		tvHeader = dialog.findViewById(R.id.tv_header_lsusun);

		lyDaily.setVisibility(View.GONE);
		lyYearly.setVisibility(View.GONE);
		lyWeekly.setVisibility(View.GONE);
		lyCustomDate.setVisibility(View.GONE);

		// Calls equals on chartType, so a null chartType throws here.
		if (chartType.equals("pie"))
		{
			lyYearly.setVisibility(View.VISIBLE);
			lyDaily.setVisibility(View.VISIBLE);
		}

		btnCancel.setOnClickListener(new DialogDismissListener(dialog));
		lyMonthly.setOnClickListener(new LaporanMonthPickerListener(activity, dialog, chartType));
		lyDaily.setOnClickListener(new LaporanDatePickerListener(activity, dialog));
		lyYearly.setOnClickListener(new LaporanYearPickerListener(activity, dialog));

		dialog.show();
	}
}
