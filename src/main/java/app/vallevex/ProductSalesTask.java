/*
 * Groups sale detail lines by barang_detailpenjualan for sales whose date text contains a filter.
 * It lists each group's summed quantity and subtotal and fills a footer in StockRecapFragment.
 * onPreExecute, on the UI thread, shows the loading view, attaches a new adapter over a fresh list
 * and opens the database helper. doInBackground publishes one item per query row and
 * onProgressUpdate appends it. onPostExecute toggles the empty view, writes the totals and closes
 * the helper.
 */
package app.vallevex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ProfitItem;
import app.database.PosDatabaseHelper;
import app.sales.RekapAdapter;

import app.stock.ui.StockRecapFragment;

import com.drasato.amdaposstock.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

public final class ProductSalesTask extends AsyncTask<Void, ProfitItem, Void>
{
	public ArrayList<ProfitItem> items = new ArrayList<>();
	public PosDatabaseHelper dbHelper;

	public final LinearLayout loadingView;
	public final RecyclerView recyclerView;
	public final String dateFilter;
	public final Context context;
	public final LinearLayout emptyView;
	
	public RekapAdapter adapter;

	public ProductSalesTask(FragmentActivity context, LinearLayout emptyView, LinearLayout loadingView, RecyclerView recyclerView, String dateFilter) {
		this.context = context;
		this.emptyView = emptyView;
		this.loadingView = loadingView;

		this.recyclerView = recyclerView;
		this.dateFilter = dateFilter;
	}

	@Override
	public final void onPreExecute() {
		super.onPreExecute();
		// start the indicator
		this.loadingView.setVisibility(android.view.View.VISIBLE);
		this.emptyView.setVisibility(android.view.View.GONE);
		
		items = new ArrayList<>();
		adapter = new RekapAdapter(context, items);
		recyclerView.setAdapter(adapter);
		
		this.dbHelper=new PosDatabaseHelper(context);
	}
	@Override
	
	public final Void doInBackground(Void... arg0)
	{
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// The % signs around the filter make it a substring match on tanggal_penjualan. A sale
		// with no detail lines survives the LEFT JOIN as a null barang_detailpenjualan group, and
		// IFNULL gives it sums of 0.
		Cursor c=db.rawQuery("SELECT barang_detailpenjualan,"
				+"SUM(IFNULL(qty_detailpenjualan,0)),"
				+"SUM(IFNULL(subtotal_detailpenjualan,0))"
				+" FROM penjualan LEFT JOIN detailpenjualan ON id_penjualan=idpenjualan_detailpenjualan "
				+"WHERE tanggal_penjualan LIKE ? GROUP BY barang_detailpenjualan;",new String[]{"%"+this.dateFilter+"%"});
		while(c.moveToNext())
		{
			String barang=c.getString(0);
			int qty=c.getInt(1);
			int subtotal=c.getInt(2);

			// add to the view
			publishProgress(new ProfitItem(qty,subtotal,barang));
		}
		c.close();
		return null;
	}
	 
     @Override
     public final void onProgressUpdate(ProfitItem... pr)
     {
         super.onProgressUpdate(pr);
         items.add(pr[0]);
         adapter.notifyDataSetChanged();
     }
     
     // called when the data is finished
     @Override
     public final void onPostExecute(Void result)
     {
		final DecimalFormat f = new DecimalFormat("#,##0.###");
		// show the list
		adapter.notifyDataSetChanged();
		 // show empty message
		if(items.size()==0)
		{
			this.emptyView.setVisibility(android.view.View.VISIBLE);
		}else{
			this.emptyView.setVisibility(android.view.View.GONE);
		}
		 
		// count the total
		int sumqty=0;
		// Both footer values are int sums of every row. For example, rows with qty 4 and 1 and
		// totals 2000 and 500 give 5 and 2,500.
		int totalharga=0;
		for(int i=0; i<items.size(); i++){
			sumqty+=items.get(i).qty;
			totalharga+=items.get(i).total;
		}
		
		// add the price and qty for the footer
		 StockRecapFragment.stockRecapFragment.qtyText.setText(Integer.toString(sumqty));
		
		// The prefix is the ISO 4217 code for the locale's country. When Currency.getInstance
		// rejects the locale (IllegalArgumentException) or gets null, the currency string resource
		// is used.
		Locale curLocale = context.getResources().getConfiguration().locale;
		//add currency symbol
		String symbol;
		context.getResources().getString(R.string.currency);
		try {
		    Currency currency = Currency.getInstance(curLocale);
			symbol = currency.getCurrencyCode();
		} catch (NullPointerException | IllegalArgumentException e) {
			symbol = context.getResources().getString(R.string.currency);
		}

		 // This relies on StockRecapFragment.stockRecapFragment being set, as qtyText did above.
		 // DecimalFormat groups thousands, and the prefix is placed directly before the number.
		 StockRecapFragment.stockRecapFragment.totalText.setText(symbol + "" +f.format(totalharga));
		 // hide the indicator
		this.loadingView.setVisibility(android.view.View.GONE);
		this.dbHelper.close();
     }
}
