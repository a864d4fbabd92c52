/*
 * Lists per-item quantity and profit for sales whose tanggal_penjualan contains a period string.
 * It then shows the summed profit, prefixed by a currency code, in
 * LaporanKeuntunganActivity.instance.totalText. onPreExecute sets up the list, adapter and
 * database helper. doInBackground streams one ProfitItem per item group through publishProgress,
 * and onPostExecute toggles the empty view, totals the items, writes the text and closes the
 * helper.
 */
package app.vallevex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.model.ProfitItem;
import app.sales.ProfitAdapter;

import com.drasato.amdaposstock.LaporanKeuntunganActivity;
import com.drasato.amdaposstock.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

public final class ProfitReportTask extends AsyncTask<Void, ProfitItem, Void> {
  public final Context context;
  public final LinearLayout emptyView;
  public final LinearLayout progressView;
  public final RecyclerView recyclerView;
  public final String period;
  public PosDatabaseHelper dbHelper;
  public ProfitAdapter adapter;
  public ArrayList<ProfitItem> items = new ArrayList<>();

  @Override
  public Void doInBackground(Void... voids) {
    SQLiteDatabase db = dbHelper.getReadableDatabase();
    // Detail rows are grouped by barang_detailpenjualan and joined to barang by name to get each
    // group's id_barang. Quantities are summed with IFNULL, so null quantities count as 0.
    Cursor cursor =
        db.rawQuery(
                "SELECT id_barang,SUM(IFNULL(qty_detailpenjualan,0)),"
                    + "SUM(IFNULL(subtotal_detailpenjualan,0))"
                    + " FROM penjualan"
                    + " LEFT JOIN detailpenjualan"
                    + " ON id_penjualan=idpenjualan_detailpenjualan"
                    + " LEFT JOIN barang"
                    + " ON barang_detailpenjualan=nama_barang "
                    + " WHERE tanggal_penjualan LIKE ?"
                    + " GROUP BY barang_detailpenjualan;",
                new String[] {"%" + period + "%"});
    while (cursor.moveToNext()) {
      String idb = cursor.getString(0);
      Cursor barCur =
          db.rawQuery("SELECT * FROM barang WHERE id_barang=?;", new String[] {String.valueOf(idb)});
      int pur = 0;
      int sel = 0;
      // Columns 5 and 6 of the barang row are read by position into pur and sel. With no matching
      // row both stay 0, and with several rows the last one wins.
      while (barCur.moveToNext()) {
        pur = barCur.getInt(5);
        sel = barCur.getInt(6);
      }
      barCur.close();
      int qty = cursor.getInt(1);
      // Profit is (sel - pur) × qty. For example, sel 15000, pur 10000 and qty 3 give 15000, and
      // the result is negative when sel is below pur.
      ProfitItem item = new ProfitItem(qty, (sel - pur) * qty, idb);
      publishProgress(item);
    }
    cursor.close();
    return null;
  }

  @Override
  public void onPostExecute(Void aVoid) {
    DecimalFormat formatter = new DecimalFormat("#,##0.###");
    adapter.notifyDataSetChanged();
    if (items.size() == 0) {
      emptyView.setVisibility(View.VISIBLE);
    } else {
      emptyView.setVisibility(View.GONE);
    }
    int total = 0;
    for (int i = 0; i < (items.size()); i++) {
      int d = (items.get(i)).qty;
      total += (items.get(i)).total;
    }
    TextView tt = LaporanKeuntunganActivity.instance.totalText;
    StringBuilder builder = new StringBuilder();
    Locale locale = context.getResources().getConfiguration().locale;
    context.getResources().getString(R.string.currency);
    String currency;
    // Currency.getInstance throws IllegalArgumentException for a locale without a supported
    // country, and the currency string resource is used instead.
    try {
      currency = Currency.getInstance(locale).getCurrencyCode();
    } catch (NullPointerException | IllegalArgumentException e) {
      currency = context.getResources().getString(R.string.currency);
    }
    builder.append(currency);
    // The empty append adds no space, so the code and number run together. A code XYZ and a total
    // of 15000 give XYZ15,000 under comma grouping.
    builder.append("").append(formatter.format(total));
    tt.setText(builder.toString());
    progressView.setVisibility(View.GONE);
    dbHelper.close();
  }

  @Override
  public void onPreExecute() {
    super.onPreExecute();
    progressView.setVisibility(View.VISIBLE);
    emptyView.setVisibility(View.GONE);
    items = new ArrayList<>();
    adapter = new ProfitAdapter(context, items);
    recyclerView.setAdapter(adapter);
    dbHelper = new PosDatabaseHelper(context);
  }

  @Override
  public void onProgressUpdate(ProfitItem... values) {
    super.onProgressUpdate(values);
    items.add(values[0]);
    adapter.notifyDataSetChanged();
  }

  public ProfitReportTask(
      Context context,
      LinearLayout empty,
      LinearLayout progress,
      RecyclerView recyclerView,
      String period) {
    this.context = context;
    this.emptyView = empty;
    this.progressView = progress;
    this.recyclerView = recyclerView;
    this.period = period;
  }
}
