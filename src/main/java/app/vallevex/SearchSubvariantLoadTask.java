/*
 * Runs a caller-supplied search query on a worker thread and streams each row, as a Subvariant,
 * into a SubvarianPickerAdapter that also receives orderId and itemId. An empty-state view is
 * toggled around the load. onPreExecute hides the empty view and wires a new list and adapter on
 * the UI thread. Rows reach the list one at a time through publishProgress and onProgressUpdate,
 * and onPostExecute closes the database helper and decides whether the empty view shows.
 */
package app.vallevex;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.sales.SubvarianPickerAdapter;

import app.model.Subvariant;

import java.util.ArrayList;

public final class SearchSubvariantLoadTask extends AsyncTask<Void, Subvariant, Void> {

    public final Context context;
    public final LinearLayout emptyView;
    public final RecyclerView recyclerView;
    public final String query;
    public final String orderId;
    public final String itemId;

    public SubvarianPickerAdapter adapter;

    public PosDatabaseHelper database;
    public ArrayList<Subvariant> items = new ArrayList<>();

    public SearchSubvariantLoadTask(Context context, LinearLayout emptyView, RecyclerView recyclerView, String query, String orderId, String itemId) {
        this.context = context;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.query = query;
        this.orderId = orderId;
        this.itemId = itemId;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        items = new ArrayList<>();
        adapter = new SubvarianPickerAdapter(context, items, orderId, itemId);
        recyclerView.setAdapter(adapter);
        // Hidden up front so an empty state left visible earlier does not show while new results
        // load.
        emptyView.setVisibility(View.GONE);
        database = new PosDatabaseHelper(context);
    }

    @Override
    public final Void doInBackground(Void... voids) {
        // Expects the id, name and variant id in columns 0 to 2 of the result.
        Cursor cursor = database.getReadableDatabase().rawQuery(query, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String name = cursor.getString(1);
            int variantId = cursor.getInt(2);
            Subvariant item = new Subvariant(id, name, variantId);
            publishProgress(item);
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
        // Checked only after all rows are in: zero rows shows the empty view, and one or more
        // hides it.
        emptyView.setVisibility((items.size()==0)?View.VISIBLE:View.GONE);
    }

}
