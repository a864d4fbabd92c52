/*
 * Runs a caller-supplied variant query on a worker thread and streams every row, as a VarianItem,
 * into a VariantStockAdapter set on the RecyclerView. The itemId is only handed to the adapter and
 * plays no part in the read. onPreExecute creates the list, adapter and PosDatabaseHelper on the
 * UI thread. Each row reaches onProgressUpdate through publishProgress, and onPostExecute closes
 * the helper once reading ends.
 */
package app.vallevex;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.sales.VariantStockAdapter;

import app.model.VarianItem;

import java.util.ArrayList;

public final class FilteredVariantLoadTask extends AsyncTask<Void, VarianItem, Void> {

    public final Context context;
    public final RecyclerView recyclerView;
    public final String query;
    public final String itemId;

    public VariantStockAdapter adapter;

    public PosDatabaseHelper database;
    public ArrayList<VarianItem> items = new ArrayList<>();

    public FilteredVariantLoadTask(Context context, RecyclerView recyclerView, String query, String itemId) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.query = query;
        this.itemId = itemId;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        items = new ArrayList<>();
        adapter = new VariantStockAdapter(context, items, itemId);
        recyclerView.setAdapter(adapter);
        database = new PosDatabaseHelper(context);
    }

    @Override
    public final Void doInBackground(Void... voids) {
        // Columns 0, 1 and 2 of the result are read as id, name and description, so the query must
        // keep that order.
        Cursor cursor = database.getReadableDatabase().rawQuery(query, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String name = cursor.getString(1);
            String description = cursor.getString(2);
            VarianItem item = new VarianItem(id, name, description);
            publishProgress(item);
        }
        cursor.close();
        return null;
    }

    @Override
    public final void onProgressUpdate(VarianItem... values) {
        super.onProgressUpdate(values);
        // publishProgress is called with one item at a time, so only values[0] is taken.
        items.add(values[0]);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPostExecute(Void unused) {
        adapter.notifyDataSetChanged();
        database.close();
    }

}
