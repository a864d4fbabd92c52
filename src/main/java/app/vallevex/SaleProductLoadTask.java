/*
 * Streams product rows from a caller-supplied query into a SaleProductAdapter bound to one order
 * id. A shimmer placeholder shows during loading, and an empty message appears when nothing
 * matches. onPreExecute builds the list and adapter and opens the database helper, and
 * doInBackground reads rows off the main thread and publishes each as a ProductItem.
 * onProgressUpdate appends them on the main thread, and onPostExecute settles the views and closes
 * the helper.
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
import app.sales.SaleProductAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

public final class SaleProductLoadTask extends AsyncTask<Void, ProductItem, Void>
{
	public ArrayList<ProductItem> items = new ArrayList<>();
	public PosDatabaseHelper dbHelper;
	
	public final LinearLayout emptyMessage;
	public final ShimmerFrameLayout loadingIndicator;
	public final RecyclerView recyclerView;
    public final String orderId;
	public final String query;
	public final Context context;

	public SaleProductAdapter adapter;

	/**
	 * orderId goes to SaleProductAdapter unchanged when onPreExecute builds it.
	 */
	public SaleProductLoadTask(Context context, LinearLayout emptyMessage, ShimmerFrameLayout loadingIndicator, RecyclerView recyclerView, String query, int columnCount, String orderId) {
		this.context = context;
		this.emptyMessage=emptyMessage;
		this.loadingIndicator=loadingIndicator;

		this.recyclerView=recyclerView;
        this.orderId=orderId;
		this.query=query;
	}

	@Override
	public final void onPreExecute() {
		super.onPreExecute();
		// start the indicator
		this.loadingIndicator.setVisibility(android.view.View.VISIBLE);
		this.loadingIndicator.startShimmer();
		this.emptyMessage.setVisibility(android.view.View.GONE);

        items=new ArrayList<>();
        adapter = new SaleProductAdapter(context, items,orderId);
        recyclerView.setAdapter(adapter);

		this.dbHelper=new PosDatabaseHelper(context);
	}
	@Override
	
	public final Void doInBackground(Void... arg0)
	{
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor=db.rawQuery(query,null);
		// These variables are reassigned on each row, and a new ProductItem is built from them
		// before the next moveToNext.
		String id;
		String name;
		byte[] image;
		String note;
		int basePrice;
		while(cursor.moveToNext())
		{
			// The query's columns must come in this order: string id, string name, image blob,
			// int, string, then two ints read as base price and price.
			id=cursor.getString(0);
			name=cursor.getString(1);
			image=cursor.getBlob(2);
			int categoryId=cursor.getInt(3);
			note=cursor.getString(4);
			basePrice=cursor.getInt(5);
            int price=cursor.getInt(6);
			
			// display this item
			publishProgress(new ProductItem(id,name,image,categoryId,note,basePrice, price));
		}
		
		cursor.close();
		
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
		 // This check runs after every row has been added, so the empty message shows only when
		 // the query returned no rows.
		 if(items.size()==0) {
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
