/*
 * Reads an order's detail rows from a caller-supplied query on a background thread and shows them
 * through OrderDetailAdapter. When loading ends, it adds up their subtotals for the
 * CheckoutActivity. The activity is both the adapter's context and the receiver of the result. The
 * task writes the activity's subtotal field directly and then calls recalculateTotals, so that
 * field must be set first.
 */
package app.vallevex;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.model.DetailRow;
import app.sales.OrderDetailAdapter;

import com.drasato.amdaposstock.CheckoutActivity;

import java.util.ArrayList;

/**
 * Loads an order's lines (detailpesanan) into the checkout list and hands their subtotal to the checkout.
 */
public final class CheckoutDetailLoadTask extends AsyncTask<Void, DetailRow, Void>
{
	public ArrayList<DetailRow> rows = new ArrayList<>();
	public PosDatabaseHelper dbHelper;

	public final String query;
	public OrderDetailAdapter adapter;
	public final CheckoutActivity context;
	public final LinearLayout emptyLayout;
	public final RecyclerView recyclerView;

	public CheckoutDetailLoadTask(CheckoutActivity context, LinearLayout emptyLayout, RecyclerView recyclerView, String query){
		this.context = context;
		this.emptyLayout = emptyLayout;
		this.recyclerView = recyclerView;
		this.query = query;
	}

	@Override
	public final void onPreExecute() {
		super.onPreExecute();
		rows=new ArrayList<>();
		adapter = new OrderDetailAdapter(context, rows);
		recyclerView.setAdapter(adapter);
		emptyLayout.setVisibility(android.view.View.GONE);
		dbHelper=new PosDatabaseHelper(context);
	}

	@Override
	public final Void doInBackground(Void... data)
	{
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor c=db.rawQuery(query,null);
		while(c.moveToNext())
		{
			// The query's columns must come in this order: int, string, int, int, int.
			publishProgress(new DetailRow(c.getInt(0),c.getString(1),c.getInt(2),c.getInt(3),c.getInt(4)));
		}
		c.close();
		return null;
	}

	@Override
	public final void onProgressUpdate(DetailRow... pr)
	{
		super.onProgressUpdate(pr);
		rows.add(pr[0]);
		adapter.notifyDataSetChanged();
	}

	@Override
	public final void onPostExecute(Void result)
	{
		adapter.notifyDataSetChanged();
		emptyLayout.setVisibility(rows.size()==0 ? android.view.View.VISIBLE : android.view.View.GONE);
		// the lines' sum is the checkout subtotal
		int subtotal=0;
		// For example, lines with subtotals 15000 and 8000 give 23000, and no rows give 0
		// alongside the empty layout. The sum is an int, so it wraps around past about 2.1
		// billion.
		for(int i=0; i<rows.size(); i++){
			subtotal+=rows.get(i).subtotal;
		}
		context.subtotal=subtotal;
		context.recalculateTotals();
		this.dbHelper.close();
	}
}
