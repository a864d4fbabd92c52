package app.vallevex;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;

import com.drasato.amdaposstock.R;
import com.github.mikephil.charting.charts.PieChart;

import app.database.PosDatabaseHelper;
import app.stock.ui.ReportFragment;
import app.ui.CurrencyFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

public final class CategoryPieTask extends AsyncTask<Void, Void, Void> {
  public final Context context;
  public final Cursor cursor;
  public final String period;
  public final PieChart chart;
  public PosDatabaseHelper dbHelper;
  public DecimalFormat formatter;
  public CurrencyFormatter summaryHelper;
  public int total;

  @Override
  public Void doInBackground(Void... voids) {
    SQLiteDatabase db = dbHelper.getReadableDatabase();
    ArrayList<o2.m_2> list = new ArrayList<>();
    Cursor catCursor = cursor;
    if (catCursor.getCount() != 0) {
      while (catCursor.moveToNext()) {
        String kat = catCursor.getString(0);
        int per = catCursor.getInt(1);
        int pur = catCursor.getInt(2);
        Cursor sumCur;
        String typ = ReportFragment.instance.reportMode;
        switch (typ) {
          case "varian":
            sumCur =
                db.rawQuery(
                    "SELECT SUM(IFNULL(subtotal_detailpenjualan,0))"
                        + " FROM detailpenjualan"
                        + " LEFT JOIN penjualan"
                        + " ON idpenjualan_detailpenjualan=id_penjualan"
                        + " WHERE tanggal_penjualan"
                        + " LIKE ?"
                        + " AND varian_detailpenjualan=?;",
                    new String[] {"%" + period + "%", String.valueOf(kat)});
            break;
          case "subvarian":
            sumCur =
                db.rawQuery(
                    "SELECT SUM(IFNULL(subtotal_detailpenjualan,0))"
                        + " FROM detailpenjualan"
                        + " LEFT JOIN penjualan"
                        + " ON idpenjualan_detailpenjualan=id_penjualan"
                        + " WHERE tanggal_penjualan"
                        + " LIKE ?"
                        + " AND varian_detailpenjualan=?"
                        + " AND subvarian_detailpenjualan=?;",
                    new String[] {
                      "%" + period + "%",
                      String.valueOf(ReportFragment.instance.variantName),
                      String.valueOf(kat)
                    });
            break;
          case "kategori":
            sumCur =
                db.rawQuery(
                    "SELECT SUM(IFNULL(subtotal_detailpenjualan,0))"
                        + " FROM detailpenjualan"
                        + " LEFT JOIN penjualan"
                        + " ON idpenjualan_detailpenjualan=id_penjualan"
                        + " WHERE tanggal_penjualan"
                        + " LIKE ?"
                        + " AND kategori_detailpenjualan=?;",
                    new String[] {"%" + period + "%", String.valueOf(kat)});
            break;
          default:
            sumCur = null;
            break;
        }
        if (sumCur.getCount() != 0) {
          sumCur.moveToFirst();
          int amount = sumCur.getInt(0);
          pur = (pur * amount) / 100;
          per = (per * amount) / 100;
          total = total + amount;
          if (amount != 0) {
            list.add(new o2.m_2(
                amount, kat, context.getResources().getDrawable(R.drawable.ui_logo)));
          }
        }
      }
    }
    o2.l_2 dataSet;
    dataSet =
        new o2.l_2(context.getResources().getString(R.string.category), list);
    dataSet.l = false;
    dataSet.u = v2.g_2.c(3f);
    v2.d_2 dummy = new v2.d_2(40f);
    float x = dummy.b;
    v2.d_2 dx = dataSet.m;
    dx.b = x;
    dx.c = dummy.c;
    dataSet.v = v2.g_2.c(5f);
    ArrayList<Integer> dataColors = new ArrayList<>();
    for (int c : v2.a_2.e) dataColors.add(c);
    for (int c : v2.a_2.c) dataColors.add(c);
    for (int c : v2.a_2.d) dataColors.add(c);
    for (int c : v2.a_2.b) dataColors.add(c);
    for (int c : v2.a_2.a) dataColors.add(c);
    dataColors.add(Color.rgb(51, 181, 229));
    dataSet.a = dataColors;
    o2.k_2 data =
        new o2.k_2(dataSet);
    p2.d_2
        formater = new p2.d_2(chart);
        Iterator iterator = data.i_2.iterator();
        while (iterator.hasNext()) ((s2.d_2) iterator.next()).l(formater);
        iterator = data.i_2.iterator();
        while (iterator.hasNext()) ((s2.d_2) iterator.next()).W(11f);
        iterator = data.i_2.iterator();
        while (iterator.hasNext()) ((s2.d_2) iterator.next()).e0();
        chart.setData(data);
        return null;
  }

  @Override
  public void onPostExecute(Void aVoid) {
    String summary = summaryHelper.c() + " " + formatter.format(total);
    chart.setCenterText(summary);
    if (cursor.getCount() == 0) {
      chart.setCenterText(
              context.getResources().getString(R.string.empty)
                      + " "
                      + context
                  .getResources()
                  .getString(
                      R
                          .string
                          .category));
    }
    chart.C = null;
    chart.setLastHighlighted(null);
    chart.invalidate();
    chart.invalidate();
  }

  @Override
  public void onPreExecute() {
    super.onPreExecute();
    dbHelper = new PosDatabaseHelper(context);
    formatter = new DecimalFormat("#,##0.###");
    new ArrayList<>();
    summaryHelper = new CurrencyFormatter(context);
    total = 0;
    chart.setUsePercentValues(true);
    chart.getDescription().a = false;
    chart.setExtraLeftOffset(5f);
    chart.setExtraTopOffset(10f);
    chart.setExtraRightOffset(5f);
    chart.setExtraBottomOffset(5f);
    chart.setDragDecelerationFrictionCoef(0.95f);
    chart.setDrawHoleEnabled(true);
    chart.setHoleColor(-1);
    chart.setTransparentCircleColor(-1);
    chart.setTransparentCircleAlpha(110);
    chart.setHoleRadius(58f);
    chart.setTransparentCircleRadius(61f);
    chart.setDrawCenterText(true);
    chart.setCenterText(
        context.getResources().getString(R.string.on_progres));
    chart.setCenterTextSize(12f);
    chart.setCenterTextColor(
        context.getResources().getColor(R.color.primary));
    chart.setRotationAngle(0f);
    // enable rotation of the chart by touch
    chart.setRotationEnabled(true);
    chart.setHighlightPerTapEnabled(true);
    chart.setOnChartValueSelectedListener(
        new t2.d_2() {
          @Override
          public void a(o2.f_2 e) {
            String cv =
                (summaryHelper.c()) + " " + formatter.format(e.a());
            chart.setCenterText(cv);
          }

          @Override
          public void b() {
            String cv =
                (summaryHelper.c()) + " " + formatter.format(total);
            chart.setCenterText(cv);
          }
        });
    l2.a_2 animator = chart.w;
    final android.animation.ObjectAnimator objectAnimator =
        ObjectAnimator.ofFloat(animator, "phaseY", 0f, 1.0F);
    final android.animation.TimeInterpolator easeInOutQuad = l2.b_2.b;
    objectAnimator.setInterpolator(easeInOutQuad);
    objectAnimator.setDuration(1400);
    objectAnimator.addUpdateListener(animator.a);
    objectAnimator.start();
    n2.e_2 l = chart.getLegend();
    l.h = 1;
    l.g = 3;
    l.i = 2;
    l.j = false;
    l.o = 7f;
    l.p = 0f;
    l.c = v2.g_2.c(0f);
    chart.setEntryLabelColor(-1);
    chart.setDrawEntryLabels(false);
    chart.setEntryLabelTextSize(12f);
  }

  public CategoryPieTask(
      Context context, Cursor cursor, String period, PieChart chart) {
    this.context = context;
    this.cursor = cursor;
    this.period = period;
    this.chart = chart;
  }
}
