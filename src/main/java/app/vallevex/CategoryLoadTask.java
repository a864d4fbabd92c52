/*
 * Loads the kategori table, sorted by nama_kategori, into a RecyclerView off the UI thread and
 * adds each row to the list as soon as it is read. onPreExecute creates the list, adapter and
 * database helper that doInBackground and the progress callback then share. Each published item
 * updates the list and the count text in CategoryListFragment.current. onPostExecute shows or
 * hides the empty view, hides the progress view and closes the helper.
 */
package app.vallevex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drasato.amdaposstock.R;

import app.database.PosDatabaseHelper;
import app.model.CategoryItem;
import app.sales.CategoryAdapter;
import app.stock.ui.CategoryListFragment;

import java.util.ArrayList;

public final class CategoryLoadTask extends AsyncTask<Void, CategoryItem, Void> {
  public final Context context;
  public final LinearLayout emptyView;
  public final LinearLayout progressView;
  public final RecyclerView recyclerView;
  public PosDatabaseHelper dbHelper;
  public CategoryAdapter adapter;
  public ArrayList<CategoryItem> items = new ArrayList<>();
  public final String query;

  @Override
  public Void doInBackground(Void... voids) {
    SQLiteDatabase db = dbHelper.getReadableDatabase();
    Cursor cursor =
        db.rawQuery(this.query, null);
    int id;
    String name;
    String desc;
    // Columns are read by position, so SELECT * depends on kategori's first three columns lining
    // up with CategoryItem's id, name and desc arguments.
    while (cursor.moveToNext()) {
      id = cursor.getInt(0);
      name = cursor.getString(1);
      desc = cursor.getString(2);
      CategoryItem item = new CategoryItem(id, name, desc);
      // The item is not added here: publishProgress hands it to onProgressUpdate on the UI thread,
      // which owns the list the adapter reads.
      publishProgress(item);
    }
    cursor.close();
    return null;
  }

  @Override
  public void onPostExecute(Void aVoid) {
    adapter.notifyDataSetChanged();
    // A query with no rows leaves items empty, so only the empty view is shown.
    if (items.size() == 0) {
      emptyView.setVisibility(View.VISIBLE);
    } else {
      emptyView.setVisibility(View.GONE);
    }
    CategoryListFragment.current.countText.setText(
        context.getResources().getString(R.string.count_symbol)
            + " "
            + items.size());
    progressView.setVisibility(View.GONE);
    dbHelper.close();
  }

  @Override
  public void onPreExecute() {
    super.onPreExecute();
    progressView.setVisibility(View.VISIBLE);
    emptyView.setVisibility(View.GONE);
    items = new ArrayList<>();
    adapter = new CategoryAdapter(context, items);
    recyclerView.setAdapter(adapter);
    dbHelper = new PosDatabaseHelper(context);
  }

  @Override
  public void onProgressUpdate(CategoryItem... values) {
    super.onProgressUpdate(values);
    items.add(values[0]);
    adapter.notifyDataSetChanged();
    // The text is the count_symbol string, a space and the running size, so after the third row it
    // ends in " 3".
    CategoryListFragment.current.countText.setText(
        context.getResources().getString(R.string.count_symbol)
            + " "
            + items.size());
  }

  public CategoryLoadTask(
      FragmentActivity context,
      LinearLayout emptyView,
      LinearLayout progressView,
      RecyclerView recyclerView) {
    this.context = context;
    this.emptyView = emptyView;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.query = "SELECT * FROM kategori" + " ORDER BY nama_kategori ASC;";
  }
}
