/*
 * Runs the sales list's query on a background thread and fills DaftarPenjualanActivity's
 * RecyclerView through SalesAdapter, one SalesOrder per row. A progress layout shows while
 * loading, and an empty layout shows when no rows come back. onPreExecute prepares the views,
 * list, adapter and database helper on the main thread, and doInBackground reads the cursor.
 * onProgressUpdate appends each order, and onPostExecute hides the progress layout and closes the
 * helper.
 */
package app.vallevex;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.model.SalesOrder;
import app.sales.SalesAdapter;

import com.drasato.amdaposstock.DaftarPenjualanActivity;

import java.util.ArrayList;

/**
 * Loads the finished orders (pesanan) of the chosen period into the sales list.
 */
public final class SalesLoader extends AsyncTask<Void, SalesOrder, Void>
{
	public ArrayList<SalesOrder> items = new ArrayList<>();
	public PosDatabaseHelper dbHelper;
	public SalesAdapter adapter;

	public final DaftarPenjualanActivity context;
	public final LinearLayout emptyLayout;
	public final LinearLayout progressLayout;
	public final RecyclerView recyclerView;
	public final String query;

	public SalesLoader(DaftarPenjualanActivity context, LinearLayout emptyLayout, LinearLayout progressLayout, RecyclerView recyclerView, String query) {
		this.context = context;
		this.emptyLayout = emptyLayout;
		this.progressLayout = progressLayout;
		this.recyclerView = recyclerView;
		this.query = query;
	}

	@Override
	public final void onPreExecute() {
		super.onPreExecute();
		progressLayout.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
		items = new ArrayList<>();
		adapter = new SalesAdapter(context, items);
		recyclerView.setAdapter(adapter);
		dbHelper = new PosDatabaseHelper(context);
	}

	@Override
	public final Void doInBackground(Void... arg0)
	{
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor c = db.rawQuery(query, null);
		while (c.moveToNext()) {
			// Only columns 0, 3, 4 and 5 are read, the same layout ReportLoader expects: a string
			// first and ints at 3 to 5.
			publishProgress(new SalesOrder(c.getString(0), c.getInt(3), c.getInt(4), c.getInt(5)));
		}
		c.close();
		return null;
	}

	@Override
	public final void onProgressUpdate(SalesOrder... pr)
	{
		super.onProgressUpdate(pr);
		items.add(pr[0]);
		adapter.notifyDataSetChanged();
	}

	@Override
	public final void onPostExecute(Void result)
	{
		adapter.notifyDataSetChanged();
		progressLayout.setVisibility(View.GONE);
		// This is decided after all rows have arrived; zero rows shows the empty layout.
		emptyLayout.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
		this.dbHelper.close();
	}
}
