/*
 * Loads stock-in rows from a caller-supplied query on a background thread into StockInAdapter. A
 * loading view shows during the run, and an empty view shows when the query returns nothing.
 * onPreExecute creates the list, adapter and database helper, and doInBackground walks the cursor
 * and publishes one StockInRow per row. onProgressUpdate adds each row on the main thread, and
 * onPostExecute refreshes the adapter, sets the views and closes the helper.
 */
package app.vallevex;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.sales.StockInAdapter;

import app.model.StockInRow;

import java.util.ArrayList;

public final class StockInLoadTask extends AsyncTask<Void, StockInRow, Void> {

    public final Context context;
    public final LinearLayout emptyView;
    public final LinearLayout loadingView;
    public final RecyclerView recyclerView;
    public final String query;

    public StockInAdapter adapter;

    public PosDatabaseHelper database;
    public ArrayList<StockInRow> items = new ArrayList<>();

    /**
     * The activity is kept as a plain Context and used only for the adapter and the database
     * helper.
     */
    public StockInLoadTask(FragmentActivity activity, LinearLayout emptyView, LinearLayout loadingView, RecyclerView recyclerView, String query) {
        context = activity;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.query = query;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        items = new ArrayList<>();
        adapter = new StockInAdapter(context, items);
        recyclerView.setAdapter(adapter);
        database = new PosDatabaseHelper(context);
    }

    @Override
    public final Void doInBackground(Void... voids) {
        Cursor cursor = database.getReadableDatabase().rawQuery(query, null);
        while (cursor.moveToNext()) {
            // The expected column order is int id, date and time strings, int variant id, int
            // quantity, int price and string note. The constructor takes them in that same order.
            int id = cursor.getInt(0);
            String date = cursor.getString(1);
            String time = cursor.getString(2);
            int variantId = cursor.getInt(3);
            int qty = cursor.getInt(4);
            int price = cursor.getInt(5);
            String note = cursor.getString(6);
            StockInRow item = new StockInRow(id, date, time, variantId, qty, price, note);
            publishProgress(item);
        }
        cursor.close();
        return null;
    }

    @Override
    public final void onProgressUpdate(StockInRow... values) {
        super.onProgressUpdate(values);
        items.add(values[0]);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPostExecute(Void unused) {
        adapter.notifyDataSetChanged();
        // Zero rows leave the list empty and show emptyView, while any row hides it.
        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        loadingView.setVisibility(View.GONE);
        database.close();
    }

}
