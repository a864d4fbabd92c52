/*
 * Lists every row of the diskon table, sorted by nama_diskon ascending, in a RecyclerView through
 * DiscountAdapter, streaming rows from a background thread. A progress view shows from
 * onPreExecute until onPostExecute. onPostExecute also toggles the empty view and writes the final
 * count into DiskonActivity's tv_jumlah_menufrag through its static instance, so that instance
 * must be set before the task finishes.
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
import app.model.DiscountItem;
import app.sales.DiscountAdapter;

import com.drasato.amdaposstock.DiskonActivity;
import com.drasato.amdaposstock.R;

import java.util.ArrayList;

/**
 * Loads the discounts (name A-Z) into DiskonActivity's list and count, showing the progress view
 * while it runs and the empty view when there are none.
 */
public final class DiscountLoader extends AsyncTask<Void, DiscountItem, Void> {
  public final Context context;
  public final LinearLayout emptyView;
  public final LinearLayout progressView;
  public final RecyclerView recyclerView;
  public PosDatabaseHelper dbHelper;
  public DiscountAdapter adapter;
  public ArrayList<DiscountItem> items = new ArrayList<>();

  public DiscountLoader(
      Context context, LinearLayout emptyView, LinearLayout progressView, RecyclerView recyclerView) {
    this.context = context;
    this.emptyView = emptyView;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
  }

  @Override
  public void onPreExecute() {
    super.onPreExecute();
    progressView.setVisibility(View.VISIBLE);
    emptyView.setVisibility(View.GONE);
    items = new ArrayList<>();
    adapter = new DiscountAdapter(context, items);
    recyclerView.setAdapter(adapter);
    dbHelper = new PosDatabaseHelper(context);
  }

  @Override
  public Void doInBackground(Void... voids) {
    SQLiteDatabase db = dbHelper.getReadableDatabase();
    // Because the query uses SELECT *, the column order follows the table definition. The
    // constructor below reads columns 0 to 3 as int, string, int and string.
    Cursor cursor = db.rawQuery("SELECT * FROM diskon ORDER BY nama_diskon ASC;", null);
    while (cursor.moveToNext()) {
      publishProgress(
          new DiscountItem(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3)));
    }
    cursor.close();
    return null;
  }

  @Override
  public void onProgressUpdate(DiscountItem... values) {
    super.onProgressUpdate(values);
    items.add(values[0]);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onPostExecute(Void aVoid) {
    adapter.notifyDataSetChanged();
    emptyView.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
    // The text is the count_symbol resource, a space, then the item count, so four discounts end
    // in " 4". It is written once, after all rows have arrived.
    DiskonActivity.instance.tv_jumlah_menufrag.setText(
        context.getResources().getString(R.string.count_symbol) + " " + items.size());
    progressView.setVisibility(View.GONE);
    dbHelper.close();
  }
}
