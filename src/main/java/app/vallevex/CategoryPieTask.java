/*
 * Builds a pie chart of sales totals per group. The group values come from column 0 of a cursor
 * the caller supplies, and ReportFragment.instance.reportMode decides which detail column they are
 * matched against. onPreExecute styles the chart and creates the database helper, formatter and
 * currency helper. doInBackground runs one SUM query per cursor row and builds the PieData, and
 * onPostExecute attaches it and writes the grand total into the chart's centre. The running total
 * is shared with the selection listener, which switches the centre text between the tapped slice's
 * amount and the total.
 */
package app.vallevex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;

import com.drasato.amdaposstock.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;

import app.database.PosDatabaseHelper;
import app.stock.ui.ReportFragment;
import app.ui.CurrencyFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class CategoryPieTask extends AsyncTask<Void, Void, Void> {
  public final Context context;
  /**
   * The cursor is consumed in doInBackground and its row count is read again in onPostExecute.
   * Column 0 must hold the group value that the WHERE clause compares.
   */
  public final Cursor cursor;
  public final String period;
  public final PieChart chart;
  public PosDatabaseHelper dbHelper;
  public DecimalFormat formatter;
  public CurrencyFormatter summaryHelper;
  /**
   * The sum of every group's amount. It is reset to 0 in onPreExecute and shown in the centre when
   * no slice is selected.
   */
  public int total;
  public PieData data;

  @Override
  public Void doInBackground(Void... voids) {
    SQLiteDatabase db = dbHelper.getReadableDatabase();
    ArrayList<PieEntry> list = new ArrayList<>();
    if (cursor.getCount() != 0) {
      while (cursor.moveToNext()) {
        String kat = cursor.getString(0);
        int per = cursor.getInt(1);
        int pur = cursor.getInt(2);
        Cursor sumCur;
        // The mode picks the matched column. varian matches varian_detailpenjualan, and kategori
        // matches kategori_detailpenjualan. subvarian matches subvarian_detailpenjualan inside the
        // variant held in ReportFragment.instance.variantName. The period is wrapped in %, so any
        // tanggal_penjualan containing it as a substring matches.
        switch (ReportFragment.instance.reportMode) {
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
        // A SUM without GROUP BY yields a single row, which is read as this group's amount.
        if (sumCur.getCount() != 0) {
          sumCur.moveToFirst();
          int amount = sumCur.getInt(0);
          pur = (pur * amount) / 100;
          per = (per * amount) / 100;
          total = total + amount;
          // Zero amounts get no slice, so the chart and its legend show only groups that have
          // sales.
          if (amount != 0) {
            list.add(new PieEntry(
                amount, kat, context.getResources().getDrawable(R.drawable.ui_logo)));
          }
        }
        sumCur.close();
      }
    }
    PieDataSet dataSet;
    dataSet =
        new PieDataSet(list, context.getResources().getString(R.string.category));
    dataSet.setDrawIcons(false);
    dataSet.setSliceSpace(3f);
    dataSet.setIconsOffset(new MPPointF(0, 40));
    dataSet.setSelectionShift(5f);
    ArrayList<Integer> dataColors = new ArrayList<>();
    // Five library palettes plus holo blue are joined, and slices take these colours in order.
    for (int c : ColorTemplate.VORDIPLOM_COLORS) dataColors.add(c);
    for (int c : ColorTemplate.JOYFUL_COLORS) dataColors.add(c);
    for (int c : ColorTemplate.COLORFUL_COLORS) dataColors.add(c);
    for (int c : ColorTemplate.LIBERTY_COLORS) dataColors.add(c);
    for (int c : ColorTemplate.PASTEL_COLORS) dataColors.add(c);
    dataColors.add(ColorTemplate.getHoloBlue());
    dataSet.setColors(dataColors);
    data =
        new PieData(dataSet);
        // Because setUsePercentValues is on, PercentFormatter labels each slice with its share of
        // the whole. For example, amounts 300 and 100 are labelled 75 and 25 percent.
        data.setValueFormatter(new PercentFormatter(chart));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        return null;
  }

  @Override
  public void onPostExecute(Void aVoid) {
    chart.setData(data);
    // DecimalFormat #,##0.### groups thousands and drops trailing zeros. A total of 1250000 shows
    // as the currency symbol, a space and 1,250,000 when the default locale groups with commas.
    String summary = summaryHelper.getCurrencySymbol() + " " + formatter.format(total);
    chart.setCenterText(summary);
    // When the caller's cursor has no groups, the total line is replaced by the empty and category
    // strings joined by a space.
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
    // Clearing the highlights returns the chart to the unselected state, which matches the total
    // now shown in the centre.
    chart.highlightValues(null);
    chart.invalidate();
    chart.invalidate();
  }

  @Override
  public void onPreExecute() {
    super.onPreExecute();
    // The helper must exist before doInBackground opens its readable database.
    dbHelper = new PosDatabaseHelper(context);
    formatter = new DecimalFormat("#,##0.###");
    new ArrayList<>();
    summaryHelper = new CurrencyFormatter(context);
    total = 0;
    // Percent mode makes slices and value labels come from each entry's share of the sum. The
    // entries still hold the raw amounts that the selection listener formats.
    chart.setUsePercentValues(true);
    chart.getDescription().setEnabled(false);
    chart.setExtraLeftOffset(5f);
    chart.setExtraTopOffset(10f);
    chart.setExtraRightOffset(5f);
    chart.setExtraBottomOffset(5f);
    chart.setDragDecelerationFrictionCoef(0.95f);
    chart.setDrawHoleEnabled(true);
    chart.setHoleColor(Color.WHITE);
    chart.setTransparentCircleColor(Color.WHITE);
    chart.setTransparentCircleAlpha(110);
    chart.setHoleRadius(58f);
    chart.setTransparentCircleRadius(61f);
    chart.setDrawCenterText(true);
    // This placeholder stays in the centre until onPostExecute replaces it.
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
        new OnChartValueSelectedListener() {
          @Override
          public void onValueSelected(Entry e, Highlight h) {
            chart.setCenterText(
                summaryHelper.getCurrencySymbol() + " " + formatter.format(e.getY()));
          }

          @Override
          public void onNothingSelected() {
            chart.setCenterText(
                summaryHelper.getCurrencySymbol() + " " + formatter.format(total));
          }
        });
    // Slices animate in over 1400 ms once data is set.
    chart.animateY(1400, Easing.EaseInOutQuad);
    Legend l = chart.getLegend();
    l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
    l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
    l.setOrientation(Legend.LegendOrientation.VERTICAL);
    l.setDrawInside(false);
    l.setXEntrySpace(7f);
    l.setYEntrySpace(0f);
    l.setYOffset(0f);
    chart.setEntryLabelColor(Color.WHITE);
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
