/*
 * A RecyclerView adapter that lists stock-out rows. For each row it binds, it looks up the variant
 * in barangvarian, then the item name in barang and the subvariant name in subvarian. It shows the
 * quantity, the item name, the date as DD/MM/YYYY and a "variant : name" line. A tap on a row
 * opens StockOutEditListener with that row and its variant id. The lookups run again each time a
 * row is bound.
 */
package app.sales;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasato.amdaposstock.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.database.PosDatabaseHelper;
import app.listeners.DbUtils;
import app.model.StockOutRow;

public final class StockOutAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces the initial empty list with the caller's list, and getItemCount and
     * binding read whatever that list holds.
     */
    public ArrayList<StockOutRow> items = new ArrayList<>();

    public final Context context;
    /**
     * One helper per adapter, reused by every bind.
     */
    public final PosDatabaseHelper dbHelper;
    public StockOutAdapter(Context context, ArrayList<StockOutRow> c_list) {
        this.context = context;
        items = c_list;
        dbHelper = new PosDatabaseHelper(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params, while RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_stok_keluar, parent, false);

        return new StockOutViewHolder(view);
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String namaSubvarian;
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.###");

        StockOutViewHolder holder1 = (StockOutViewHolder) holder;
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        final StockOutRow item = items.get(position);
        String namaBarang="";
        int idvarian = item.variantId;

        String date = item.date;

        // Expects a stored date of YYYY-MM-DD and rearranges it to DD/MM/YYYY; a shorter string
        // makes substring throw.
        String dateDescription = date.substring(8, 10) +"/"+ date.substring(5, 7)+  "/" +date.substring(0, 4);
        Cursor c;
        Cursor d;
        c = DbUtils.queryWithBuilder(new StringBuilder("SELECT * FROM barangvarian WHERE id_barangvarian="), idvarian, ";", db, null);
        int id_subvarian;
        namaSubvarian = "";
        // When no variant row matches, both names stay empty and the row shows only the variant
        // label with nothing after it.
        if (c.getCount() != 0) {
            c.moveToFirst();
            // Column 1 is the item id, read as a string and quoted in the barang query; column 2
            // is the subvariant id, used unquoted.
            String id_barang =  c.getString(1);
            id_subvarian                     =  c.getInt(2);
            d = DbUtils.queryWithBuilder(new StringBuilder("SELECT nama_barang FROM barang WHERE id_barang='"), id_barang, "';", db, null);
            if (d.getCount() != 0) {
                d.moveToFirst();
                namaBarang = d.getString(0);
            }
            d.close();

            d = DbUtils.queryWithBuilder(new StringBuilder("SELECT nama_subvarian FROM subvarian WHERE id_subvarian="), id_subvarian, ";", db, null);
            if (d.getCount() != 0) {
                d.moveToFirst();
                namaSubvarian = d.getString(0);
            }
            d.close();
        }
        // The outer cursor is closed whether or not a variant was found.
        c.close();
        // The quantity is shown as a plain integer, for example 12 becomes "12".
        String jumlah       = Integer.toString(item.quantity);
        holder1.stockText.setText(jumlah);
        holder1.nameText.setText(namaBarang);
        holder1.timeText.setText(dateDescription);

        String s=context.getResources().getString(R.string.variant);
        holder1.subvarianText.setText(s +" : "+ namaSubvarian);
        // A new listener is made on every bind, so a recycled row view always opens the item now
        // at this position.
        StockOutEditListener viewClick = new StockOutEditListener(item, idvarian);
        holder1.container.setOnClickListener(viewClick);
    }



    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Holds the five views of one inflated row, found once when the holder is created, so binding
     * does not search the layout again.
     */
    public static final class StockOutViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout container;
        public final TextView timeText;
        public final TextView subvarianText;
        public final TextView nameText;
        public final TextView stockText;
        public StockOutViewHolder(View itemView) {
            super(itemView);
            this.container   = (LinearLayout) itemView.findViewById(R.id.linearLayout);
            this.timeText    = (TextView) itemView.findViewById(R.id.tv_time_lstok);
            this.subvarianText = (TextView) itemView.findViewById(R.id.tv_subvarian_lstok);
            this.nameText    = (TextView) itemView.findViewById(R.id.tv_name_lstok);
            this.stockText   = (TextView) itemView.findViewById(R.id.tv_stok_lstok);
        }
    }
}
