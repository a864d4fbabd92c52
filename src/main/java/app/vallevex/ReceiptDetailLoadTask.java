/*
 * Loads invoice detail rows from a caller-supplied query on a background thread into
 * InvoiceAdapter. It then adds up their subtotals and hands the sum to the ReceiptFragment held in
 * ReceiptFragment.current, calling its updateTotals. Unlike the checkout loader, it has no empty
 * or progress view. It relies on that static reference being set when onPostExecute runs on the
 * main thread.
 */
package app.vallevex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.model.DetailRow;
import app.sales.InvoiceAdapter;

import app.stock.ui.ReceiptFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class ReceiptDetailLoadTask extends AsyncTask<Void, DetailRow, Void>
{
	public ArrayList<DetailRow> rows = new ArrayList<>();
	public PosDatabaseHelper dbHelper;
	
	public final String query;
	public InvoiceAdapter adapter;
	public final Context context;
	public final RecyclerView recyclerView;
	
	public ReceiptDetailLoadTask(FragmentActivity context, RecyclerView recyclerView, String query){
		this.context = context;
		this.recyclerView = recyclerView;
		this.query = query;
	}
	
	@Override
	public final void onPreExecute() {
		super.onPreExecute();
		rows=new ArrayList<>();
		adapter = new InvoiceAdapter(context, rows);
		recyclerView.setAdapter(adapter);
		
		dbHelper=new PosDatabaseHelper(context);
	}
	@Override
	
	public final Void doInBackground(Void... data)
	{
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor c=db.rawQuery(query,null);
		while(c.moveToNext())
		{
			// The columns must come as int id, string order id, int variant id, int quantity and
			// int subtotal.
			int id=c.getInt(0);
			String orderId=c.getString(1);
			int variantId=c.getInt(2);
			int qty=c.getInt(3);
			int subtotal=c.getInt(4);

			// add to the view
			publishProgress(new DetailRow(id,orderId,variantId,qty,subtotal));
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
     
     // called when the data is finished
     @Override
     public final void onPostExecute(Void result)
     {
		final DecimalFormat f = new DecimalFormat("#,##0.###");
		adapter.notifyDataSetChanged();
		// count the total
		int total=0;
		// For example, three lines of 2000, 3500 and 500 give a total of 6000. No rows give 0,
		// which is still passed on.
		for(int i=0; i<rows.size(); i++){
			total+=rows.get(i).subtotal;
		}

		// pass the money subtotal to the footer
		ReceiptFragment.current.total=total;
		ReceiptFragment.current.updateTotals();
		this.dbHelper.close();
     }
}
