/*
 * Lists sold items in a RecyclerView with quantity, base price, selling price and the resulting
 * profit. Each bind looks up the row's prices in the local goods table, computes profit from those
 * prices and the item's quantity, and formats every figure with grouping separators. Rows
 * alternate between white and the divider color.
 */
package app.sales;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasato.amdaposstock.R;

import app.database.PosDatabaseHelper;
import app.model.ProfitItem;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public final class ProfitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public ArrayList<ProfitItem> items = new ArrayList<>();

    /**
     * The list passed in becomes the adapter's data, and the default empty list is discarded.
     */
    public ProfitAdapter(Context context, ArrayList<ProfitItem> data){
        this.context = context;
        this.items = data;
        PosDatabaseHelper sqLite = new PosDatabaseHelper(context);
    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new ProfitViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.listview_keuntungan, recyclerView, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProfitItem item = items.get(position);
        // The pattern groups thousands and keeps up to three decimals, so 1234567 formats as
        // 1,234,567 with the default locale's symbols.
        NumberFormat df = new DecimalFormat("#,##0.###");

        // Ambil data tambahan dari database
        PosDatabaseHelper sqLite = new PosDatabaseHelper(context);
        SQLiteDatabase db = sqLite.getReadableDatabase();
        int qty = item.qty;
        int harga_dasar = 0;
        int harga_jual = 0;
        // The lookup uses the item's name as the id value and reads columns 5 and 6 as base and
        // selling price. With no match both prices stay 0, and with several matches the last row
        // wins.
        Cursor cursor = db.rawQuery("SELECT * FROM barang WHERE id_barang=?;", new String[]{String.valueOf(item.name)});
        while (cursor.moveToNext()){
            harga_dasar = cursor.getInt(5);
            harga_jual = cursor.getInt(6);
        }
        cursor.close();
        // The database is opened and closed on every bind, so the lookup runs each time a row is
        // bound.
        db.close();

        ((ProfitViewHolder)holder).numberText.setText(Integer.toString(position+1));
        ((ProfitViewHolder)holder).codeText.setText(item.name);
        ((ProfitViewHolder)holder).qty.setText(Integer.toString(qty));

        // For example, a selling price of 12000, a base price of 10000 and qty 3 give (12000 -
        // 10000) * 3 = 6000, shown as 6,000. A base price above the selling price gives a negative
        // profit.
        int profit = (harga_jual - harga_dasar)*qty;
        ((ProfitViewHolder)holder).jumlah.setText(df.format(profit));

        ((ProfitViewHolder)holder).basePriceText.setText(df.format(harga_dasar));

        ((ProfitViewHolder)holder).sellPriceText.setText(df.format(harga_jual));

        // Even positions stay white and odd ones take the divider color, so position 0 is white
        // and position 1 is shaded.
        int posisi = position%2;
        int rowColor = Color.WHITE;
        if(posisi == 1){
            rowColor = this.context.getResources().getColor(R.color.divider);
        }

        ((ProfitViewHolder) holder).linearLayout.setBackgroundColor(rowColor);
    }

    /**
     * Holds the views of one profit row, looked up once when the row is inflated.
     */
    public static final class ProfitViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout linearLayout;
        public final TextView codeText;
        public final TextView jumlah;
        public final TextView sellPriceText;
        public final TextView basePriceText;
        public final TextView qty;
        public final TextView numberText;

        public ProfitViewHolder(View view) {
            super(view);
            this.linearLayout = view.findViewById(R.id.linearlayout);
            this.codeText = view.findViewById(R.id.tv_kode);
            this.jumlah = view.findViewById(R.id.tv_total);
            this.sellPriceText = view.findViewById(R.id.tv_jual);
            this.basePriceText = view.findViewById(R.id.tv_dasar);
            this.qty = view.findViewById(R.id.tv_qty);
            this.numberText = view.findViewById(R.id.tv_no);
        }
    }
}
