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

import app.database.PosDatabaseHelper;
import app.vallevex.CategoryPieTask;
import app.vallevex.MonthlyLineChartTask;
import app.model.VarianItem;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ReportFragment extends BaseFragment {
    public SimpleDateFormat monthFormat, displayFormat;
    public static ReportFragment instance;
    public LineChart salesLineChart;
    public PieChart categoryPieChart;
    public TextView rekapLinkText, salesLinkText, periodText, periodCategoryText, profitLinkText;
    public CardView rekapCard, salesCard, incomeCard;
    public RadioButton categoryRadio, variantRadio;
    public PosDatabaseHelper dbHelper;
    public ArrayList<VarianItem> variantItems;
    public String variantName, monthKey, reportMode, chartPeriod;
    public Button upgradeButton;
    public LinearLayout variantContainer, emptyLayout;
    public GridView variantGrid;

    @SuppressLint("SimpleDateFormat")
    @Override
    public final View z(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_laporan, container, false);
        instance = this;

        MobileAds.a(l(), new AdsInitListener());
        k3.f_2.a_2 adRequestBuilder = new k3.f_2.a_2();
        k3.f_2 adRequest = new k3.f_2(adRequestBuilder);

        v3.a_2.load(l(), t(R.string.interstitial_admob), adRequest, new InterstitialLoadCallback(this));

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
        ImageView bcklHmChrt = v.findViewById(R.id.iv_back);
        variantContainer = v.findViewById(R.id.ll_varian);
        variantGrid = v.findViewById(R.id.gv_varian);
        emptyLayout = v.findViewById(R.id.ll_empty);
        incomeCard = v.findViewById(R.id.cv_penghasilan_laporan);
        profitLinkText = v.findViewById(R.id.tv_lihatkeuntungan_penjualan);
        TextView cpRptTxt = v.findViewById(R.id.tv_modal_laporan);
        upgradeButton = v.findViewById(R.id.btn_upgrade);

        variantContainer.setVisibility(View.GONE);
        categoryRadio.setChecked(true);

        monthFormat = new SimpleDateFormat("yyyy-MM");
        displayFormat = new SimpleDateFormat("MMMM yyyy");
        DecimalFormat df = new DecimalFormat("#,##0.###");

        Date monthNow = new Date();

        categoryRadio.setChecked(true);
        reportMode = "kategori";
        monthKey = monthFormat.format(monthNow.getTime());
        chartPeriod = monthFormat.format(monthNow.getTime());
        periodText.setText(displayFormat.format(monthNow.getTime()));
        periodCategoryText.setText(displayFormat.format(monthNow.getTime()));
        loadReport();

        new MonthlyLineChartTask(l(), chartPeriod, salesLineChart).execute();

        upgradeButton.setOnClickListener(new UpgradeClickListener(this));
        periodText.setOnClickListener(new PeriodClickListener(this));
        periodCategoryText.setOnClickListener(new CategoryPeriodClickListener(this));
        categoryRadio.setOnCheckedChangeListener(new CategoryCheckedListener(this));
        variantRadio.setOnCheckedChangeListener(new VariantCheckedListener(this));
        profitLinkText.setOnClickListener(new ProfitLinkClickListener(this));
        incomeCard.setOnClickListener(new IncomeCardClickListener(this));
        salesLinkText.setOnClickListener(new SalesLinkClickListener(this));
        salesCard.setOnClickListener(new SalesCardClickListener(this));
        rekapLinkText.setOnClickListener(new RekapLinkClickListener(this));
        rekapCard.setOnClickListener(new RekapCardClickListener(this));

        return v;
    }

    public final void loadReport() {
        dbHelper = new PosDatabaseHelper(l());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor;

        String sql = "";
        String[] args;
        if (reportMode.equals("kategori")) {
            sql = "SELECT kategori_detailpenjualan,pajak_penjualan,diskon_penjualan FROM penjualan LEFT JOIN detailpenjualan ON id_penjualan=idpenjualan_detailpenjualan " +
                    "WHERE tanggal_penjualan LIKE ? GROUP BY kategori_detailpenjualan;";
            args = new String[]{"%" + monthKey + "%"};
        } else if (reportMode.equals("varian")) {
            sql = "SELECT varian_detailpenjualan,pajak_penjualan,diskon_penjualan FROM penjualan LEFT JOIN detailpenjualan ON id_penjualan=idpenjualan_detailpenjualan " +
                    "WHERE tanggal_penjualan LIKE ? GROUP BY varian_detailpenjualan;";
            args = new String[]{"%" + monthKey + "%"};
        } else {
            sql = "SELECT subvarian_detailpenjualan,pajak_penjualan,diskon_penjualan FROM penjualan LEFT JOIN detailpenjualan ON id_penjualan=idpenjualan_detailpenjualan " +
                    "WHERE tanggal_penjualan LIKE ? AND varian_detailpenjualan=? GROUP BY subvarian_detailpenjualan;";
            args = new String[]{"%" + monthKey + "%", String.valueOf(variantName)};
        }

        cursor = db.rawQuery(sql, args);
        new CategoryPieTask(l(), cursor, monthKey, categoryPieChart).execute();
    }

    @Override
    public final void x(Bundle savedInstanceState) {
        super.x(savedInstanceState);
    }
}
