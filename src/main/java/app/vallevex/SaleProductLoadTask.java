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
    public final String keyword;
	public final String query;
	public final Context context;

	public SaleProductAdapter adapter;

	public SaleProductLoadTask(Context context, LinearLayout emptyMessage, ShimmerFrameLayout loadingIndicator, RecyclerView recyclerView, String query, int barcode, String keyword) {
		this.context = context;
		this.emptyMessage=emptyMessage;
		this.loadingIndicator=loadingIndicator;

		this.recyclerView=recyclerView;
        this.keyword=keyword;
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
        adapter = new SaleProductAdapter(context, items,keyword);
        recyclerView.setAdapter(adapter);

		this.dbHelper=new PosDatabaseHelper(context);
	}
	@Override
	
	public final Void doInBackground(Void... arg0)
	{
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor C=db.rawQuery(query,null);
		String id;
		String name;
		byte[] image;
		String category;
		int stockCount;
		while(C.moveToNext())
		{
			id=C.getString(0);
			name=C.getString(1);
			image=C.getBlob(2);
			int variant=C.getInt(3);
			category=C.getString(4);
			stockCount=C.getInt(5);
            int gridId=C.getInt(6);
			
			// display this item
			publishProgress(new ProductItem(id,name,image,variant,category,stockCount, gridId));
		}
		
		C.close();
		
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
