package app.vallevex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.sales.SubvariantStockAdapter;

import app.model.Subvariant;

import java.util.ArrayList;

public final class FilteredSubvariantLoadTask extends AsyncTask<Void, Subvariant, Void> {

    public final Context context;
    public final RecyclerView recyclerView;
    public final String query;
    public final String filterId;

    public SubvariantStockAdapter adapter;

    public PosDatabaseHelper database;
    public ArrayList<Subvariant> items = new ArrayList<>();

    public FilteredSubvariantLoadTask(Context context1, RecyclerView recyclerView1, String query1, String filterId1) {
        context = context1;
        recyclerView = recyclerView1;
        query = query1;
        filterId = filterId1;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        items = new ArrayList<>();
        adapter = new SubvariantStockAdapter(context, items, filterId);
        recyclerView.setAdapter(adapter);
        database = new PosDatabaseHelper(context);
    }

    @Override
    public final Void doInBackground(Void... voids) {
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String name = cursor.getString(1);
            int price = cursor.getInt(2);
            // only subvariants that are linked to the filtered item
            Cursor cursor2 = db.rawQuery("SELECT * FROM barangvarian WHERE idbarang_barangvarian=? AND idsubvarian_barangvarian="+id+" ;", new String[]{String.valueOf(filterId)});
            if(cursor2.getCount()!=0) {
                Subvariant item = new Subvariant(id, name, price);
                publishProgress(item);
            }
            cursor2.close();
        }
        cursor.close();
        return null;
    }

    @Override
    public final void onProgressUpdate(Subvariant... values) {
        super.onProgressUpdate(values);
        items.add(values[0]);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPostExecute(Void unused) {
        adapter.notifyDataSetChanged();
        database.close();
    }

}
