/*
 * Runs the sales report's query on a background thread and shows each returned order through
 * SalesItemAdapter. A progress view shows while loading, and an empty view shows when the query
 * returns no rows. The three callbacks share items: onPreExecute creates it and the adapter,
 * onProgressUpdate appends one order per published row on the main thread, and onPostExecute
 * refreshes the adapter and settles the two views.
 */
package app.vallevex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.model.SalesOrder;
import app.sales.SalesItemAdapter;

import java.util.ArrayList;

/** Loads the finished orders of the sales report's period (the given pesanan query) into its list. */
public final class ReportLoader extends AsyncTask<Void, SalesOrder, Void> {
  public final Context context;
  public final LinearLayout emptyView;
  public final LinearLayout progressView;
  public final RecyclerView recyclerView;
  public final String sql;
  public PosDatabaseHelper dbHelper;
  public SalesItemAdapter adapter;
  public ArrayList<SalesOrder> items = new ArrayList<>();

  public ReportLoader(
      Context context, LinearLayout empty, LinearLayout progress, RecyclerView recyclerView, String sql) {
    this.context = context;
    this.emptyView = empty;
    this.progressView = progress;
    this.recyclerView = recyclerView;
    this.sql = sql;
  }

  @Override
  public void onPreExecute() {
    super.onPreExecute();
    progressView.setVisibility(View.VISIBLE);
    emptyView.setVisibility(View.GONE);
    items = new ArrayList<>();
    adapter = new SalesItemAdapter(context, items);
    recyclerView.setAdapter(adapter);
    dbHelper = new PosDatabaseHelper(context);
  }

  @Override
  public Void doInBackground(Void... voids) {
    SQLiteDatabase db = dbHelper.getReadableDatabase();
    Cursor cursor = db.rawQuery(sql, null);
    while (cursor.moveToNext()) {
      // Only columns 0, 3, 4 and 5 are read. The query must put a string in column 0 and ints in
      // columns 3 to 5, while columns 1 and 2 are skipped.
      publishProgress(
          new SalesOrder(cursor.getString(0), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5)));
    }
    cursor.close();
    return null;
  }

  @Override
  public void onProgressUpdate(SalesOrder... values) {
    super.onProgressUpdate(values);
    items.add(values[0]);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onPostExecute(Void aVoid) {
    adapter.notifyDataSetChanged();
    emptyView.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
    progressView.setVisibility(View.GONE);
  }
}
