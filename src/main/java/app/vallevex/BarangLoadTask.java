/*
 * Runs a caller-supplied SQL query on a background thread and streams each row into a grid of
 * ProductItem cards through BarangAdapter. A shimmer placeholder shows while it runs, and an empty
 * message appears afterwards if nothing matched. onPreExecute builds a fresh list and adapter and
 * opens the database helper, and doInBackground reads rows and publishes each one.
 * onProgressUpdate appends each row on the main thread, and onPostExecute settles the empty
 * message, stops the shimmer and closes the helper.
 */
package app.vallevex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.model.ProductItem;
import app.sales.BarangAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

public final class BarangLoadTask extends AsyncTask<Void, ProductItem, Void>
{
	/**
	 * Changed only on the main thread, in onProgressUpdate, so the adapter never sees writes from
	 * the worker thread.
	 */
	public ArrayList<ProductItem> items = new ArrayList<>();
	public PosDatabaseHelper dbHelper;

	public final LinearLayout emptyMessage;
	public final ShimmerFrameLayout loadingIndicator;
	public final RecyclerView recyclerView;
	public final String query;
	public final int gridSpan;
	public final Context context;

	public BarangAdapter adapter;

	/**
	 * gridSpan goes to BarangAdapter unchanged, and query must return at least seven columns in
	 * this order: string, string, blob, int, string, int, int.
	 */
	public BarangLoadTask(Context context, LinearLayout emptyMessage, ShimmerFrameLayout loadingIndicator, RecyclerView recyclerView, String query, int gridSpan) {
		this.context = context;
		this.emptyMessage = emptyMessage;
		this.loadingIndicator = loadingIndicator;
		this.recyclerView = recyclerView;
		this.query = query;
		this.gridSpan = gridSpan;
	}

	@Override
	public final void onPreExecute() {
		super.onPreExecute();
		// start the indicator
		this.loadingIndicator.setVisibility(android.view.View.VISIBLE);
		this.loadingIndicator.startShimmer();
		this.emptyMessage.setVisibility(android.view.View.GONE);

		// The list is created before the adapter so the adapter holds the same list that
		// onProgressUpdate appends to.
		items = new ArrayList<>();
		adapter = new BarangAdapter(gridSpan, context, items);
		recyclerView.setAdapter(adapter);

		this.dbHelper = new PosDatabaseHelper(context);
	}

	@Override
	public final Void doInBackground(Void... arg0)
	{
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor c = db.rawQuery(query, null);
		// the joined queries start with barang's seven columns too
		while (c.moveToNext())
		{
			publishProgress(new ProductItem(c.getString(0), c.getString(1), c.getBlob(2), c.getInt(3),
					c.getString(4), c.getInt(5), c.getInt(6)));
		}
		c.close();
		return null;
	}

	@Override
	public final void onProgressUpdate(ProductItem... pr)
	{
		super.onProgressUpdate(pr);
		items.add(pr[0]);
		adapter.notifyDataSetChanged();
	}

	// called when the data is finished
	@Override
	public final void onPostExecute(Void result)
	{
		adapter.notifyDataSetChanged();
		if (items.size() == 0) {
			this.emptyMessage.setVisibility(android.view.View.VISIBLE);
		} else {
			this.emptyMessage.setVisibility(android.view.View.GONE);
		}

		// stop the indicator
		this.loadingIndicator.setVisibility(android.view.View.GONE);
		this.loadingIndicator.stopShimmer();
		this.dbHelper.close();
	}
}
