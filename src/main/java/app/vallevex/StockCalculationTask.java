/*
 * Computes, for each row of barang, the stock left and its value, and writes the grand totals into
 * one label. onPreExecute opens the database helper and resets the label to "0". doInBackground
 * walks the products and publishes one ProfitItem each, which onProgressUpdate collects.
 * onPostExecute sums them, formats the label and closes the helper, so nothing shows until all
 * products are done.
 */
package app.vallevex;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.TextView;

import app.database.PosDatabaseHelper;
import app.model.ProfitItem;

import com.drasato.amdaposstock.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

public final class StockCalculationTask extends AsyncTask<Void, ProfitItem, Void>
{
	public final ArrayList<ProfitItem> rows;
	public PosDatabaseHelper dbHelper;

	public final TextView allTotalLabel;
	public final Context context;
	
	public StockCalculationTask(Context context, TextView allTotalLabel)
	{
		this.rows = new ArrayList<>();
		this.context=context;
		this.allTotalLabel=allTotalLabel;
	}

	@Override
	public final void onPreExecute() {
		super.onPreExecute();
		dbHelper=new PosDatabaseHelper(context);
		allTotalLabel.setText("0");
	}
	@Override
	
	public final Void doInBackground(Void... arg0)
	{
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cProduct =db.rawQuery("SELECT * FROM barang;",null);
		while(cProduct.moveToNext())
		{
			// count this stock
			String id=cProduct.getString(0);
			Cursor cStockIn=db.rawQuery("SELECT IFNULL(qty_stokmasuk,0),hargadasar_stokmasuk FROM stokmasuk LEFT JOIN barangvarian ON idbarangvarian_stokmasuk=id_barangvarian WHERE idbarang_barangvarian=?;",new String[]{String.valueOf(id)});
			Cursor cStockOut=db.rawQuery("SELECT SUM(IFNULL(qty_stokkeluar,0)) FROM stokkeluar LEFT JOIN barangvarian ON idbarang_stokkeluar=id_barangvarian WHERE idbarang_barangvarian=?;",new String[]{String.valueOf(id)});
			// total is the stock-in quantity. price is the sum of qty times base price over the
			// stock-in rows.
			int total=0; long price=0;
			
			// add the totals and read the details for average
			int[] prices=new int[cStockIn.getCount()];
			for(int i=0; i<cStockIn.getCount(); i++){
				cStockIn.moveToPosition(i);
				total+=cStockIn.getInt(0);
				prices[i]=cStockIn.getInt(1);
				price+=prices[i]*cStockIn.getInt(0);
			}
			cStockIn.close();
			// The average is the unweighted mean of the stock-in base prices, truncated by integer
			// division. Stock-in rows of 10 at 100 and 30 at 200 give total 40, price 7000 and
			// average 150, and 5 out then leaves 35 and 6250. With no stock-in rows the average
			// stays 0.
			long average=0;
			int length=prices.length;
			for(int i=0; i<length; i++){
				average+=prices[i];
			}
			if(length!=0) {
				average/=prices.length;				
			}
			
			// calculate the total profit
			if(cStockOut.getCount()!=0){
				cStockOut.moveToFirst();
				int stockOutQty=cStockOut.getInt(0);
				total-=stockOutQty;	// remove the stock out total
				
				price-=stockOutQty*average;
			}
			cStockOut.close();
			
			// add this item
			publishProgress(new ProfitItem(total,price,id));
		}
		cProduct.close();
		return null;
	}
	 
     @Override
     public final void onProgressUpdate(ProfitItem... pr)
     {
         super.onProgressUpdate(pr);
         rows.add(pr[0]);
     }
     
     // called when the data is finished
     @Override
     public final void onPostExecute(Void result)
     {
		DecimalFormat f=new DecimalFormat("#,##0.###");
		
  		StringBuilder display=new StringBuilder();
  		int stock=0;
  		int price=0;
  		for(int i=0; i<rows.size(); i++){
  			stock+=rows.get(i).qty;
  			price+=rows.get(i).total;
  		}

		// display the summary
		Resources resources=context.getResources();
		Locale curLocale=resources.getConfiguration().locale;
		//add currency symbol
		String symbol;
		resources.getString(R.string.currency);
		try {
		    // The prefix is the ISO 4217 code of the locale's country, or the currency string
		    // resource when the locale is null or has no supported country.
		    Currency currency = Currency.getInstance(curLocale);
			symbol = currency.getCurrencyCode();
		} catch (NullPointerException | IllegalArgumentException e) {
			symbol = resources.getString(R.string.currency);
		}
		// The label reads as the prefix, a space, the grouped value, then the qty string and the
		// stock in parentheses. A value of 6250 becomes "6,250".
		display.append(symbol).append(" ").append(f.format(price)).append(" (").append(context.getString(R.string.qty)).append(": ").append(f.format(stock)).append(")");
		allTotalLabel.setText(display.toString());
		dbHelper.close();
     }
}
