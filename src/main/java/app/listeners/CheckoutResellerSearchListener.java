package app.listeners;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.drasato.amdaposstock.CheckoutActivity;

public final class CheckoutResellerSearchListener implements SearchView.OnQueryTextListener{

    public final CheckoutActivity activity;
    public final ListView listView;
    public final SQLiteDatabase database;
    public final LinearLayout empty;
    public final LinearLayout loadingImage;

    public CheckoutResellerSearchListener(CheckoutActivity activity, ListView listView, SQLiteDatabase database, LinearLayout empty_text, LinearLayout loading_image) {
        this.activity = activity;
        this.listView = listView;
        this.database = database;
        this.empty = empty_text;
        this.loadingImage = loading_image;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        CheckoutActivity act = activity;
        ArrayAdapter newAdapter = new ArrayAdapter(act,android.R.layout.simple_list_item_1,0);
        listView.setAdapter(newAdapter);


        String querySales = "SELECT id_reseller,nama_reseller FROM reseller WHERE nama_reseller LIKE ?;";
        Cursor cursorSales = database.rawQuery(querySales, new String[]{"%" + newText + "%"});
        act.nameList = new String[cursorSales.getCount()];
        if(cursorSales.getCount() != 0 ) {
            act.quantityList = new int[cursorSales.getCount()];
            empty.setVisibility(View.GONE);
            loadingImage.setVisibility(View.VISIBLE);
            int temp_count = 0;
            while (cursorSales.moveToNext()) {
                cursorSales.moveToPosition(temp_count);
                act.quantityList[temp_count] = cursorSales.getInt(0);
                act.nameList[temp_count] = cursorSales.getString(1);
                temp_count++;
            }
            ArrayAdapter adapter = new ArrayAdapter<String>(act, android.R.layout.simple_list_item_1, act.nameList);
            listView.setAdapter(adapter);
            loadingImage.setVisibility(View.GONE);
        }else{
            empty.setVisibility(View.VISIBLE);
            act.quantityList = new int[1];
            act.quantityList[0] = 0;
        }
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String newText) {
        CheckoutActivity act = activity;
        ArrayAdapter newAdapter = new ArrayAdapter(act,android.R.layout.simple_list_item_1,0);
        listView.setAdapter(newAdapter);


        String querySales = "SELECT id_reseller,nama_reseller FROM reseller WHERE nama_reseller LIKE ?;";
        Cursor cursorSales = database.rawQuery(querySales, new String[]{"%" + newText + "%"});
        act.nameList = new String[cursorSales.getCount()];
        if(cursorSales.getCount() != 0 ) {
            act.quantityList = new int[cursorSales.getCount()];
            empty.setVisibility(View.GONE);
            loadingImage.setVisibility(View.VISIBLE);
            int temp_count = 0;
            while (cursorSales.moveToNext()) {
                cursorSales.moveToPosition(temp_count);
                act.quantityList[temp_count] = cursorSales.getInt(0);
                act.nameList[temp_count] = cursorSales.getString(1);
                temp_count++;
            }
            ArrayAdapter adapter = new ArrayAdapter<String>(act, android.R.layout.simple_list_item_1, act.nameList);
            listView.setAdapter(adapter);
            loadingImage.setVisibility(View.GONE);
        }else{
            empty.setVisibility(View.VISIBLE);
            act.quantityList = new int[1];
            act.quantityList[0] = 0;
        }
        return false;
    }
}
