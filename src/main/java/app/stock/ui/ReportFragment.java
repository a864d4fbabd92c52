/*
 * Builds the report screen: a monthly sales line chart, a pie chart of sales split by category,
 * variant or sub-variant, and a stock capital figure. onCreateView starts ad loading, binds views,
 * and sets the current month and "kategori" mode. It then calls loadReport and starts the line
 * chart and stock calculation tasks. loadReport reads reportMode and monthKey, plus variantName in
 * sub-variant mode, queries the sales tables and passes the cursor to CategoryPieTask. The
 * listeners are attached last.
 */
package app.stock.ui;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.drasato.amdaposstock.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.ads.MobileAds;
import app.sales.AdsInitListener;

import app.database.PosDatabaseHelper;
import app.vallevex.CategoryPieTask;
import app.vallevex.MonthlyLineChartTask;
import app.vallevex.StockCalculationTask;
import app.model.VarianItem;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class ReportFragment extends BaseFragment {
    /**
     * monthFormat gives the year-dash-month key used in the queries. displayFormat gives the month
     * name and year shown on screen.
     */
    public SimpleDateFormat monthFormat, displayFormat;
    public static ReportFragment instance;
    public LineChart salesLineChart;
    public PieChart categoryPieChart;
    public TextView rekapLinkText, salesLinkText, periodText, periodCategoryText, profitLinkText;
    public CardView rekapCard, salesCard, incomeCard;
    public RadioButton categoryRadio, variantRadio;
    public PosDatabaseHelper dbHelper;
    public ArrayList<VarianItem> variantItems;
    /**
     * reportMode picks the grouping in loadReport. "kategori" groups by category, "varian" by
     * variant, and any other value by the sub-variants of variantName. monthKey is matched against
     * sale dates, and chartPeriod is passed to the line chart task.
     */
    public String variantName, monthKey, reportMode, chartPeriod;
    public Button upgradeButton;
    public LinearLayout variantContainer, emptyLayout;
    public GridView variantGrid;

    @SuppressLint("SimpleDateFormat")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_laporan, container, false);
        instance = this;

        // The interstitial load starts right away with a default request. ReportAdListener is
        // given this fragment and receives the load result.
        MobileAds.initialize(getActivity(), new AdsInitListener());
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();

        InterstitialAd.load(getActivity(), getString(R.string.interstitial_admob), adRequest, new ReportAdListener(this));

        rekapCard = v.findViewById(R.id.cv_rekap_laporan);
        rekapLinkText = v.findViewById(R.id.tv_lihat_rekap);
        salesCard = v.findViewById(R.id.cv_daftarpenjualan_laporan);
        salesLinkText = v.findViewById(R.id.tv_lihat_penjualan);
        salesLineChart = v.findViewById(R.id.linechart);
        periodText = v.findViewById(R.id.tv_periode);
        categoryPieChart = v.findViewById(R.id.piechart);
        periodCategoryText = v.findViewById(R.id.tv_periodekategori);
        categoryRadio = v.findViewById(R.id.rb_kategori);
        variantRadio = v.findViewById(R.id.rb_varian);
        ImageView backIcon = v.findViewById(R.id.iv_back);
        variantContainer = v.findViewById(R.id.ll_varian);
        variantGrid = v.findViewById(R.id.gv_varian);
        emptyLayout = v.findViewById(R.id.ll_empty);
        incomeCard = v.findViewById(R.id.cv_penghasilan_laporan);
        profitLinkText = v.findViewById(R.id.tv_lihatkeuntungan_penjualan);
        TextView capitalText = v.findViewById(R.id.tv_modal_laporan);
        upgradeButton = v.findViewById(R.id.btn_upgrade);

        variantContainer.setVisibility(View.GONE);
        // The radio is checked before any change listener is attached, so this starting state
        // triggers no listener.
        categoryRadio.setChecked(true);

        monthFormat = new SimpleDateFormat("yyyy-MM");
        displayFormat = new SimpleDateFormat("MMMM yyyy");
        DecimalFormat df = new DecimalFormat("#,##0.###");

        Date monthNow = new Date();

        categoryRadio.setChecked(true);
        // These values must be set before loadReport runs, because it calls equals on reportMode
        // and would throw on null.
        reportMode = "kategori";
        // Both keys start as the current month in yyyy-MM form, so the pie chart and the line
        // chart open on the same month.
        monthKey = monthFormat.format(monthNow.getTime());
        chartPeriod = monthFormat.format(monthNow.getTime());
        periodText.setText(displayFormat.format(monthNow.getTime()));
        periodCategoryText.setText(displayFormat.format(monthNow.getTime()));
        loadReport();

        new MonthlyLineChartTask(getActivity(), chartPeriod, salesLineChart).execute();
        new StockCalculationTask(getActivity(), capitalText).execute();

        // Each listener is given this fragment itself, not copies of its fields.
        upgradeButton.setOnClickListener(new VersionOpenClickListener(this));
        periodText.setOnClickListener(new ChartMonthPickerClickListener(this));
        periodCategoryText.setOnClickListener(new PeriodDialogClickListener(this));
        categoryRadio.setOnCheckedChangeListener(new CategoryCheckedListener(this));
        variantRadio.setOnCheckedChangeListener(new VariantCheckedListener(this));
        profitLinkText.setOnClickListener(new ProfitReportClickListener(this));
        incomeCard.setOnClickListener(new IncomeCardClickListener(this));
        salesLinkText.setOnClickListener(new OpenSalesListListener(this));
        salesCard.setOnClickListener(new OpenSalesReportListener(this));
        rekapLinkText.setOnClickListener(new OpenRekapListener(this));
        rekapCard.setOnClickListener(new OpenRekapDataListener(this));

        return v;
    }

    public final void loadReport() {
        // A new PosDatabaseHelper is created on every call and stored in dbHelper, replacing the
        // previous one.
        dbHelper = new PosDatabaseHelper(getActivity());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor;

        String sql = "";
        String[] args;
        // All three queries join each sale to its detail rows and group on one detail column.
        // Because it is a LEFT JOIN, a sale with no detail rows still appears, grouped under a
        // null key.
        if (reportMode.equals("kategori")) {
            sql = "SELECT kategori_detailpenjualan,pajak_penjualan,diskon_penjualan FROM penjualan LEFT JOIN detailpenjualan ON id_penjualan=idpenjualan_detailpenjualan " +
                    "WHERE tanggal_penjualan LIKE ? GROUP BY kategori_detailpenjualan;";
            // The month key is wrapped in % signs, so LIKE matches any sale date string that
            // contains it anywhere.
            args = new String[]{"%" + monthKey + "%"};
        } else if (reportMode.equals("varian")) {
            sql = "SELECT varian_detailpenjualan,pajak_penjualan,diskon_penjualan FROM penjualan LEFT JOIN detailpenjualan ON id_penjualan=idpenjualan_detailpenjualan " +
                    "WHERE tanggal_penjualan LIKE ? GROUP BY varian_detailpenjualan;";
            args = new String[]{"%" + monthKey + "%"};
        } else {
            sql = "SELECT subvarian_detailpenjualan,pajak_penjualan,diskon_penjualan FROM penjualan LEFT JOIN detailpenjualan ON id_penjualan=idpenjualan_detailpenjualan " +
                    "WHERE tanggal_penjualan LIKE ? AND varian_detailpenjualan=? GROUP BY subvarian_detailpenjualan;";
            // String.valueOf turns a null variantName into the text "null", so the query then
            // compares against that literal text.
            args = new String[]{"%" + monthKey + "%", String.valueOf(variantName)};
        }

        cursor = db.rawQuery(sql, args);
        // The cursor is passed on still open, and this method does not close it.
        new CategoryPieTask(getActivity(), cursor, monthKey, categoryPieChart).execute();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
