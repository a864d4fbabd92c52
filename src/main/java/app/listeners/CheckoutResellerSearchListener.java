/*
 * Filters the checkout screen's reseller list as the search text changes or is submitted. Both
 * handlers run the same lookup: they clear the list, then query the reseller table for names
 * containing the text. They write the matching ids and names into the activity's resellerIds and
 * nameList arrays, in the same order as the list rows. The empty layout is shown when nothing
 * matches.
 */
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

    public CheckoutResellerSearchListener(CheckoutActivity activity, ListView listView, SQLiteDatabase database, LinearLayout emptyLayout, LinearLayout progressLayout) {
        this.activity = activity;
        this.listView = listView;
        this.database = database;
        this.empty = emptyLayout;
        this.loadingImage = progressLayout;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        CheckoutActivity act = activity;
        // An adapter with no items clears the old results before the query runs, so a search with
        // no matches leaves the list blank.
        ArrayAdapter newAdapter = new ArrayAdapter(act,android.R.layout.simple_list_item_1,0);
        listView.setAdapter(newAdapter);


        String query = "SELECT id_reseller,nama_reseller FROM reseller WHERE nama_reseller LIKE ?;";
        // The text is bound as a parameter and wrapped in % on both sides. So empty text matches
        // every non-null name, and any fragment matches anywhere in a name.
        Cursor resellerCursor = database.rawQuery(query, new String[]{"%" + newText + "%"});
        act.nameList = new String[resellerCursor.getCount()];
        if(resellerCursor.getCount() != 0 ) {
            act.resellerIds = new int[resellerCursor.getCount()];
            empty.setVisibility(View.GONE);
            loadingImage.setVisibility(View.VISIBLE);
            int row = 0;
            while (resellerCursor.moveToNext()) {
                // moveToNext has already advanced one row, and row counts in step with it, so this
                // lands on that same row. For example, two matches fill indices 0 and 1 of both
                // arrays.
                resellerCursor.moveToPosition(row);
                act.resellerIds[row] = resellerCursor.getInt(0);
                act.nameList[row] = resellerCursor.getString(1);
                row++;
            }
            ArrayAdapter adapter = new ArrayAdapter<String>(act, android.R.layout.simple_list_item_1, act.nameList);
            listView.setAdapter(adapter);
            loadingImage.setVisibility(View.GONE);
        }else{
            empty.setVisibility(View.VISIBLE);
            // With no matches, resellerIds becomes the single entry 0 while nameList stays empty,
            // so here the two arrays differ in length.
            act.resellerIds = new int[1];
            act.resellerIds[0] = 0;
        }
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String newText) {
        CheckoutActivity act = activity;
        ArrayAdapter newAdapter = new ArrayAdapter(act,android.R.layout.simple_list_item_1,0);
        listView.setAdapter(newAdapter);


        String query = "SELECT id_reseller,nama_reseller FROM reseller WHERE nama_reseller LIKE ?;";
        Cursor resellerCursor = database.rawQuery(query, new String[]{"%" + newText + "%"});
        act.nameList = new String[resellerCursor.getCount()];
        if(resellerCursor.getCount() != 0 ) {
            act.resellerIds = new int[resellerCursor.getCount()];
            empty.setVisibility(View.GONE);
            loadingImage.setVisibility(View.VISIBLE);
            int row = 0;
            while (resellerCursor.moveToNext()) {
                resellerCursor.moveToPosition(row);
                act.resellerIds[row] = resellerCursor.getInt(0);
                act.nameList[row] = resellerCursor.getString(1);
                row++;
            }
            ArrayAdapter adapter = new ArrayAdapter<String>(act, android.R.layout.simple_list_item_1, act.nameList);
            listView.setAdapter(adapter);
            loadingImage.setVisibility(View.GONE);
        }else{
            empty.setVisibility(View.VISIBLE);
            act.resellerIds = new int[1];
            act.resellerIds[0] = 0;
        }
        return false;
    }
}
