/*
 * Draws a line chart of daily sales totals for one month, with one point per day number from 1 to
 * 31. onPreExecute clears and styles the chart and creates the helper and formatter.
 * doInBackground runs one SUM query per day and stores the points in list. onPostExecute puts the
 * points into the chart and installs a toast listener that reads this task's context and
 * formatter.
 */
package app.vallevex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.AsyncTask;

import com.drasato.amdaposstock.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import app.database.PosDatabaseHelper;
import app.ui.CurrencyFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class MonthlyLineChartTask extends AsyncTask<Void, Void, Void> {
  public final Context context;
  /**
   * Only two parts of this string are used: the first seven characters, which get "-" and a
   * two-digit day appended, and characters 5–6, which go into the data set label. The string must
   * therefore be at least seven characters long.
   */
  public final String date;
  public final LineChart chart;
  public PosDatabaseHelper dbHelper;
  public DecimalFormat formatter;
  /**
   * Reset to 0 before each day and then overwritten by that day's sum, so after the loop it holds
   * only day 31's value.
   */
  public int total;
  public ArrayList<Entry> list;

  @Override
  public Void doInBackground(Void... voids) {
    SQLiteDatabase db = dbHelper.getReadableDatabase();
    list = new ArrayList<>();
    // Every day number from 1 to 31 gets a point, whatever the month's length.
    for (int i = 1; i < 32; i++) {
      total = 0;
      CharSequence dynamicDate;
      // Days below 10 get a leading zero. With prefix P, i = 5 gives P-05 and i = 12 gives P-12.
      if (i < 10) {
        StringBuilder builder = new StringBuilder();
        builder.append(date.substring(0, 7));
        builder.append("-0");
        builder.append(i);
        dynamicDate = builder.toString();
      } else {
        StringBuilder builder = new StringBuilder();
        builder.append(date.substring(0, 7));
        builder.append("-");
        builder.append(Integer.toString(i));
        dynamicDate = builder.toString();
      }
      Cursor cursor =
          db.rawQuery(
              "SELECT"
              + " SUM(IFNULL(subtotal_detailpenjualan,0)) FROM"
              + " detailpenjualan"
              + " LEFT JOIN penjualan"
              + " ON idpenjualan_detailpenjualan=id_penjualan"
              + " WHERE tanggal_penjualan LIKE ?;",
              new String[] {"%" + dynamicDate + "%"});
      if (cursor.getCount() != 0) {
        cursor.moveToFirst();
        total = cursor.getInt(0);
      }
      cursor.close();
      // X is the day number and Y is that day's sum; the toast listener reads these values back.
      list.add(new Entry(
          i, total, context.getResources().getDrawable(R.drawable.ui_logo)));
    }
    return null;
  }

  @Override
  public void onPostExecute(Void aVoid) {
    LineDataSet dataSet;
    // If the chart already has a first data set, it is refilled in place. Otherwise a new dashed,
    // filled set is built, labelled with the month string and the date's characters 5–6.
    if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
      dataSet = (LineDataSet) chart.getData().getDataSetByIndex(0);
      dataSet.setValues(list);
      dataSet.notifyDataSetChanged();
      chart.getData().notifyDataChanged();
      chart.notifyDataSetChanged();
    } else {
      dataSet = new LineDataSet(list, context.getResources().getString(R.string.month)
          + " "
          + (date.substring(5, 7)));
      dataSet.setDrawIcons(false);
      dataSet.enableDashedLine(10f, 5f, 0f);
      dataSet.setColor(Color.BLACK);
      dataSet.setCircleColor(Color.BLACK);
      dataSet.setLineWidth(1f);
      dataSet.setCircleRadius(3f);
      dataSet.setDrawCircleHole(false);
      dataSet.setFormLineWidth(1f);
      dataSet.setFormLineDashEffect(new DashPathEffect(new float[] {10, 5}, 0));
      dataSet.setFormSize(15f);
      dataSet.setValueTextSize(9f);
      dataSet.enableDashedHighlightLine(10f, 5f, 0f);
      dataSet.setDrawFilled(true);
      // Passing this task lets the fill formatter read this chart's left-axis minimum at draw
      // time.
      dataSet.setFillFormatter(new LeftAxisFillFormatter(this));
      dataSet.setFillColor(context.getResources().getColor(R.color.primary));
      ArrayList<ILineDataSet> dataSets = new ArrayList<>();
      dataSets.add(dataSet);
      LineData data = new LineData(dataSets);
      chart.setData(data);
    }
    chart.setOnChartValueSelectedListener(
        new ValueSelectedToastListener(this, new CurrencyFormatter(context)));
    chart.invalidate();
  }

  @Override
  public void onPreExecute() {
    super.onPreExecute();
    dbHelper = new PosDatabaseHelper(context);
    formatter = new DecimalFormat("#,##0.###");
    total = 0;
    // Clearing drops any data from an earlier run before the new points arrive.
    chart.clear();
    chart.setBackgroundColor(Color.WHITE);
    chart.getDescription().setEnabled(false);
    chart.setTouchEnabled(false);
    chart.setDrawGridBackground(false);
    chart.setDragEnabled(true);
    chart.setScaleEnabled(true);
    chart.setPinchZoom(true);
    XAxis xAxis = chart.getXAxis();
    xAxis.enableGridDashedLine(10f, 10f, 0f);
    YAxis leftAxis = chart.getAxisLeft();
    YAxis rightAxis = chart.getAxisRight();
    rightAxis.setEnabled(false);
    leftAxis.enableGridDashedLine(10f, 10f, 0f);
    chart.animateX(1500, Easing.EaseInOutSine);
    Legend l = chart.getLegend();
    l.setForm(Legend.LegendForm.LINE);
  }

  public MonthlyLineChartTask(
      Context context, String date, LineChart chart) {
    this.context = context;
    this.date = date;
    this.chart = chart;
  }
}
