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
    public final int kind;

    public ResellerAdapter adapter;

    public PosDatabaseHelper database;
    public ArrayList<Reseller> items = new ArrayList<>();

    public ResellerLoadTask(Context context1, LinearLayout linearLayout, ShimmerFrameLayout shimmerFrameLayout, RecyclerView recyclerView1, String query1, int kind1) {
        context = context1;
        emptyView = linearLayout;
        shimmerLayout = shimmerFrameLayout;
        recyclerView = recyclerView1;
        query = query1;
        kind = kind1;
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
        Cursor cursor = database.getReadableDatabase().rawQuery(query, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String name = cursor.getString(1);
            String category = cursor.getString(2);
            String supplier = cursor.getString(3);
            String unit = cursor.getString(4);
            byte[] lob = cursor.getBlob(5);
            String description = cursor.getString(6);
            Reseller product = new Reseller(id, name, category, supplier, unit, lob, description);
            publishProgress(product);
        }
        cursor.close();
        return null;
    }

    @Override
    public final void onProgressUpdate(Reseller... values) {
        super.onProgressUpdate(values);
        items.add(values[0]);
        adapter.notifyDataSetChanged();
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
        ResellerActivity.instance.totalText.setText(context.getResources().getString(R.string.count_symbol) + " " + items.size());
        shimmerLayout.setVisibility(View.GONE);
        shimmerLayout.stopShimmer();
        database.close();
    }

}
