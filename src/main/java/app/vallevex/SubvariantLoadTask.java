/*
 * Runs a caller-supplied query on a worker thread and streams each row into a SubvariantAdapter
 * set on the RecyclerView. Each row becomes a Subvariant built from columns 0 to 2 (id, name,
 * variant id). onPreExecute creates the list, adapter and database helper on the UI thread.
 * onProgressUpdate appends each published row and refreshes the adapter, and onPostExecute does a
 * last refresh and closes the helper.
 */
package app.vallevex;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.sales.SubvariantAdapter;

import app.model.Subvariant;

import java.util.ArrayList;

public final class SubvariantLoadTask extends AsyncTask<Void, Subvariant, Void> {

    public final Context context;
    public final RecyclerView recyclerView;
    public final String query;

    public SubvariantAdapter adapter;

    public PosDatabaseHelper database;
    public ArrayList<Subvariant> items = new ArrayList<>();

    public SubvariantLoadTask(Context context, RecyclerView recyclerView, String query) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.query = query;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // A new list for each execution, created before the adapter so that the adapter receives
        // this instance rather than the field's initial one.
        items = new ArrayList<>();
        adapter = new SubvariantAdapter(context, items);
        recyclerView.setAdapter(adapter);
        database = new PosDatabaseHelper(context);
    }

    @Override
    public final Void doInBackground(Void... voids) {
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
        // Refreshes after every single row, so the list grows on screen while reading continues.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPostExecute(Void unused) {
        adapter.notifyDataSetChanged();
        database.close();
    }

}
