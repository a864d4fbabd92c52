/*
 * Loads every row of the varian table, ordered by nama_varian, on a worker thread and streams each
 * as a VarianItem into a VariantAdapter on the RecyclerView. Along the way it drives a loading
 * view, an empty view and the row count shown by StockVariantFragment. onPreExecute shows the
 * loading view, hides the empty view and wires a new list and adapter. onProgressUpdate appends
 * each row and rewrites the count label, and onPostExecute sets the empty view, the final label
 * and the fragment's count, then hides loading and closes the helper.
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
import app.sales.VariantAdapter;

import com.drasato.amdaposstock.R;

import app.stock.ui.StockVariantFragment;

import app.model.VarianItem;

import java.util.ArrayList;

public final class VariantLoadTask extends AsyncTask<Void, VarianItem, Void> {

    public final Context context;
    public final LinearLayout emptyView;
    public final LinearLayout loadingView;
    public final RecyclerView recyclerView;
    public final String query;

    public VariantAdapter adapter;

    public PosDatabaseHelper database;
    public ArrayList<VarianItem> items = new ArrayList<>();

    public VariantLoadTask(FragmentActivity activity, LinearLayout emptyView, LinearLayout loadingView, RecyclerView recyclerView) {
        context = activity;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        // SELECT * relies on the varian table's column order, with id, name and description as
        // columns 0, 1 and 2.
        query = "SELECT * FROM varian ORDER BY nama_varian ASC;";
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        items = new ArrayList<>();
        adapter = new VariantAdapter(context, items);
        recyclerView.setAdapter(adapter);
        database = new PosDatabaseHelper(context);
    }

    @Override
    public final Void doInBackground(Void... voids) {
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
        items.add(values[0]);
        adapter.notifyDataSetChanged();
        // StockVariantFragment.instance must be set before rows arrive; the label is the
        // count_symbol string, a space and the current size, so after the third row it ends in "
        // 3".
        StockVariantFragment.instance.countText.setText(context.getResources().getString(R.string.count_symbol)+ " "+items.size());
    }

    @Override
    public final void onPostExecute(Void unused) {
        adapter.notifyDataSetChanged();
        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        StockVariantFragment.instance.countText.setText(context.getResources().getString(R.string.count_symbol)+ " "+items.size());
        // The count field is written only here, once loading ends, while the label above also
        // changes with every row.
        StockVariantFragment.instance.count = items.size();
        loadingView.setVisibility(View.GONE);
        database.close();
    }

}
