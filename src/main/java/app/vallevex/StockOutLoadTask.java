/*
 * Loads stock-out rows from a caller-supplied query on a background thread into StockOutAdapter. A
 * loading view shows while it runs, and an empty view shows when no row comes back. The list,
 * adapter and database helper are made in onPreExecute, and rows are read in doInBackground and
 * published one at a time. onProgressUpdate appends each row on the main thread, and onPostExecute
 * refreshes the adapter, sets the views and closes the helper.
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
import app.sales.StockOutAdapter;

import app.model.StockOutRow;

import java.util.ArrayList;

public final class StockOutLoadTask extends AsyncTask<Void, StockOutRow, Void> {

    public final Context context;
    public final LinearLayout emptyView;
    public final LinearLayout loadingView;
    public final RecyclerView recyclerView;
    public final String query;

    public StockOutAdapter adapter;

    public PosDatabaseHelper database;
    public ArrayList<StockOutRow> items = new ArrayList<>();

    public StockOutLoadTask(FragmentActivity activity, LinearLayout emptyView, LinearLayout loadingView, RecyclerView recyclerView, String query) {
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
        adapter = new StockOutAdapter(context, items);
        recyclerView.setAdapter(adapter);
        database = new PosDatabaseHelper(context);
    }

    @Override
    public final Void doInBackground(Void... voids) {
        Cursor cursor = database.getReadableDatabase().rawQuery(query, null);
        while (cursor.moveToNext()) {
            // The column order differs from StockInLoadTask: int id, int variant id, date and time
            // strings, int quantity, string note, with no price column.
            int id = cursor.getInt(0);
            int variantId = cursor.getInt(1);
            String date = cursor.getString(2);
            String time = cursor.getString(3);
            int quantity = cursor.getInt(4);
            String note = cursor.getString(5);
            // The constructor takes quantity before date and time, so its argument order is not
            // the column order. Passing the values in column order here would put them in the
            // wrong fields.
            StockOutRow row = new StockOutRow(id, variantId, quantity, date, time, note);
            publishProgress(row);
        }
        cursor.close();
        return null;
    }

    @Override
    public final void onProgressUpdate(StockOutRow... values) {
        super.onProgressUpdate(values);
        items.add(values[0]);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPostExecute(Void unused) {
        adapter.notifyDataSetChanged();
        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        loadingView.setVisibility(View.GONE);
        database.close();
    }

}
