package app.vallevex;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.AsyncTask;

import com.drasato.amdaposstock.R;
import com.github.mikephil.charting.charts.LineChart;

import app.database.PosDatabaseHelper;
import app.ui.CurrencyFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class MonthlyLineChartTask extends AsyncTask<Void, Void, Void> {
  public final Context context;
  public final String date;
  public final LineChart chart;
  public PosDatabaseHelper dbHelper;
  public DecimalFormat formatter;
  public int total;

  @Override
  public Void doInBackground(Void... voids) {
    SQLiteDatabase db = dbHelper.getReadableDatabase();
    ArrayList<o2.f_2> list = new ArrayList<>();
    for (int i = 1; i < 32; i++) {
      total = 0;
      CharSequence dynamicDate;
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
      int amount = total;
      float x = i;
      o2.f_2 ent = new o2.f_2(
          x, amount, context.getResources().getDrawable(R.drawable.ui_logo));
      list.add(ent);
    }
    o2.h_2 dataSet;
    if (chart.getData() != null && (((o2.g_2) chart.getData()).c()) > 0) {
      dataSet = (o2.h_2) ((o2.g_2) chart.getData()).b(0);
      dataSet.p = list;
      dataSet.A0();
      dataSet.A0();
      ((o2.g_2) chart.getData()).a();
      chart.g();
    } else {
      dataSet = new o2.h_2(context.getResources().getString(R.string.month)
          + " "
          + (date.substring(5, 7)), list);
      dataSet.l = false;
      dataSet.J = new DashPathEffect(new float[] {10, 5}, 0);
      if (dataSet.a == null) {
        dataSet.a = new ArrayList<>();
      }
      dataSet.a.clear();
      dataSet.a.add(Color.BLACK);
      if (dataSet.E == null) {
        dataSet.E = new ArrayList<>();
      }
      dataSet.E.clear();
      dataSet.E.add(Color.BLACK);
      dataSet.B = v2.g_2.c(1f);
      dataSet.G = v2.g_2.c(3f);
      dataSet.M = false;
      dataSet.i_2 = 1.0F;
      dataSet.j = new DashPathEffect(new float[] {10, 5}, 0);
      dataSet.h = (15f);
      dataSet.W((9f));
      dataSet.y = new DashPathEffect(new float[] {10, 5}, 0);
      dataSet.C = (true);
      dataSet.K = new LeftAxisFillFormatter(this);
      dataSet.z = context.getResources().getColor(R.color.primary);
      ArrayList<s2.e_2> dataSets = new ArrayList<>();
      dataSets.add(dataSet);
      o2.g_2 data = new o2.g_2(dataSets);
      chart.setData(data);
    }
    return null;
  }

  @Override
  public void onPostExecute(Void aVoid) {
    CurrencyFormatter helper =
        new CurrencyFormatter(context);
    ValueSelectedToastListener listener =
        new ValueSelectedToastListener(this, helper);
    chart.setOnChartValueSelectedListener(listener);
    chart.invalidate();
  }

  @Override
  public void onPreExecute() {
    super.onPreExecute();
    dbHelper = new PosDatabaseHelper(context);
    formatter = new DecimalFormat("#,##0.###");
    total = 0;
    chart.b = null;
    chart.B = false;
    chart.C = null;
    chart.q.b = null;
    chart.invalidate();
    chart.setBackgroundColor(-1);
    chart.getDescription().a = false;
    chart.setTouchEnabled(false);
    chart.setDrawGridBackground(false);
    chart.setDragEnabled(true);
    chart.setScaleEnabled(true);
    chart.setPinchZoom(true);
    n2.a_2 xAxis = chart.getXAxis();
    xAxis.r =
        new DashPathEffect(new float[] {10, 10}, 0);
    n2.a_2 leftAxis = chart.getAxisLeft();
    n2.a_2 rightAxis = chart.getAxisRight();
    rightAxis.a = (false);
    leftAxis.r =
        new DashPathEffect(new float[] {10, 10}, 0);
    l2.a_2 animator = chart.w;
    final android.animation.TimeInterpolator easeInOutSine = l2.b_2.a;
    final android.animation.ObjectAnimator objectAnimator =
        ObjectAnimator.ofFloat(animator, "phaseX", 0f, 1.0F);
    objectAnimator.setInterpolator(easeInOutSine);
    objectAnimator.setDuration(1500);
    objectAnimator.addUpdateListener(animator.a);
    objectAnimator.start();
    n2.e_2 l = chart.getLegend();
    l.l = 6;
  }

  public MonthlyLineChartTask(
      Context context, String date, LineChart chart) {
    this.context = context;
    this.date = date;
    this.chart = chart;
  }
}
