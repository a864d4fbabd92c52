/*
 * Runs a caller-supplied subvariant query on a worker thread and keeps only the rows that have a
 * barangvarian row for both the given itemId and that subvariant's id. Each kept row is streamed
 * into a SubvariantStockAdapter on the RecyclerView. onPreExecute builds the list, adapter and
 * PosDatabaseHelper on the UI thread before doInBackground reads. Each kept row then goes through
 * publishProgress to onProgressUpdate, which appends it to the list handed to the adapter, and
 * onPostExecute closes the helper.
 */
package app.vallevex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.sales.SubvariantStockAdapter;

import app.model.Subvariant;

import java.util.ArrayList;

public final class FilteredSubvariantLoadTask extends AsyncTask<Void, Subvariant, Void> {

    public final Context context;
    public final RecyclerView recyclerView;
    public final String query;
    public final String itemId;

    public SubvariantStockAdapter adapter;

    public PosDatabaseHelper database;
    public ArrayList<Subvariant> items = new ArrayList<>();

    public FilteredSubvariantLoadTask(Context context, RecyclerView recyclerView, String query, String itemId) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.query = query;
        this.itemId = itemId;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        items = new ArrayList<>();
        adapter = new SubvariantStockAdapter(context, items, itemId);
        recyclerView.setAdapter(adapter);
        database = new PosDatabaseHelper(context);
    }

    @Override
    public final Void doInBackground(Void... voids) {
        // One readable handle serves both the outer query and every per-row lookup below.
        SQLiteDatabase db = database.getReadableDatabase();
        // The query runs without bind arguments and must return the subvariant id, name and
        // variant id as columns 0, 1 and 2.
        Cursor cursor = db.rawQuery(query, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String name = cursor.getString(1);
            int variantId = cursor.getInt(2);
            // only subvariants that are linked to the filtered item
            Cursor cursor2 = db.rawQuery("SELECT * FROM barangvarian WHERE idbarang_barangvarian=? AND idsubvarian_barangvarian="+id+" ;", new String[]{String.valueOf(itemId)});
            // Any non-zero count counts as linked, so a subvariant with two matching rows is still
            // published once.
            if(cursor2.getCount()!=0) {
                Subvariant item = new Subvariant(id, name, variantId);
                publishProgress(item);
            }
            // Closed on every pass so that an inner cursor is not left open for each outer row.
            cursor2.close();
        }
        cursor.close();
        return null;
    }

    @Override
    public final void onProgressUpdate(Subvariant... values) {
        super.onProgressUpdate(values);
        items.add(values[0]);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPostExecute(Void unused) {
        adapter.notifyDataSetChanged();
        database.close();
    }

}
