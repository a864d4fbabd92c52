/*
 * Runs a caller-supplied query for reseller rows on a background thread and streams each Reseller
 * into ResellerAdapter, showing a shimmer while loading and an empty view if none come back. It
 * also keeps ResellerActivity's totalText in step with the count, after every row and once more at
 * the end. It reaches the activity through its static instance, which must be set while the task
 * runs.
 */
package app.vallevex;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.sales.ResellerAdapter;

import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.ResellerActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.model.Reseller;

import java.util.ArrayList;

public final class ResellerLoadTask extends AsyncTask<Void, Reseller, Void> {

    public final Context context;
    public final LinearLayout emptyView;
    public final ShimmerFrameLayout shimmerLayout;
    public final RecyclerView recyclerView;
    public final String query;
    /**
     * Stored only to hand to ResellerAdapter in onPreExecute; this class reads it nowhere else.
     */
    public final int kind;

    public ResellerAdapter adapter;

    public PosDatabaseHelper database;
    public ArrayList<Reseller> items = new ArrayList<>();

    public ResellerLoadTask(Context context, LinearLayout emptyView, ShimmerFrameLayout shimmerLayout, RecyclerView recyclerView, String query, int kind) {
        this.context = context;
        this.emptyView = emptyView;
        this.shimmerLayout = shimmerLayout;
        this.recyclerView = recyclerView;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        emptyView.setVisibility(View.GONE);
        items = new ArrayList<>();
        adapter = new ResellerAdapter(kind, context, items);
        recyclerView.setAdapter(adapter);
        database = new PosDatabaseHelper(context);
    }

    @Override
    public final Void doInBackground(Void... voids) {
        // The columns must come in this order: int id, four strings, an image blob at index 5,
        // then a string at index 6.
        Cursor cursor = database.getReadableDatabase().rawQuery(query, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String name = cursor.getString(1);
            String phone = cursor.getString(2);
            String email = cursor.getString(3);
            String address = cursor.getString(4);
            byte[] image = cursor.getBlob(5);
            String note = cursor.getString(6);
            Reseller reseller = new Reseller(id, name, phone, email, address, image, note);
            publishProgress(reseller);
        }
        cursor.close();
        return null;
    }

    @Override
    public final void onProgressUpdate(Reseller... values) {
        super.onProgressUpdate(values);
        items.add(values[0]);
        adapter.notifyDataSetChanged();
        // Updating the count here lets it grow while rows stream in; with three rows so far, the
        // text is the count_symbol string followed by " 3".
        ResellerActivity.instance.totalText.setText(context.getResources().getString(R.string.count_symbol) + " " + items.size());
    }

    @Override
    public final void onPostExecute(Void unused) {
        adapter.notifyDataSetChanged();
        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // The count is set again after loading so it is also correct when the query returns
        // nothing and onProgressUpdate never ran.
        ResellerActivity.instance.totalText.setText(context.getResources().getString(R.string.count_symbol) + " " + items.size());
        shimmerLayout.setVisibility(View.GONE);
        shimmerLayout.stopShimmer();
        database.close();
    }

}
