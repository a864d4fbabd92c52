/*
 * Shows the lines of one order in a RecyclerView, one DetailRow per row. Each bind resolves a
 * readable name by walking from the variant table to its subvariant and product, builds a label
 * such as "2x Tea (Large)", and prints the row's subtotal after the currency string. The items
 * list and dbHelper are public because DeleteOrderItemListener, attached to each row's delete
 * button, removes entries from this same list and replaces the helper.
 */
package app.sales;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasato.amdaposstock.R;

import app.database.PosDatabaseHelper;
import app.listeners.DbUtils;
import app.model.DetailRow;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public final class OrderDetailAdapter extends RecyclerView.Adapter {
    /**
     * DeleteOrderItemListener replaces this on each delete.
     */
    public PosDatabaseHelper dbHelper;
    public ArrayList<DetailRow> items = new ArrayList<>();
    public final Context context;
    
    public OrderDetailAdapter(Context context, ArrayList<DetailRow> items) {
        this.context = context;
        this.items = items;
        dbHelper = new PosDatabaseHelper(context);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_detailpesanan, parent, false);
        return new OrderDetailViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderDetailViewHolder viewHolder = (OrderDetailViewHolder) holder;
        // With this pattern and comma grouping, 12500 prints as 12,500 and 12.5 prints as 12.5.
        NumberFormat formatter = new DecimalFormat("#,##0.###");
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        DetailRow detailRow = items.get(position);

        String itemName = "";
        Cursor cursor =
            DbUtils.queryWithBuilder(
                new StringBuilder("SELECT * FROM barangvarian WHERE id_barangvarian="),
                detailRow.variantId,
                ";",
                db,
                null
            );

        // If no variant row matches, the label stays empty but the subtotal is still shown.
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();

            // Columns come by position from SELECT *: column 1 is the product id and column 2 the
            // subvariant id, so this depends on the table's column order.
            String productId = cursor.getString(1);
            int subvariantId = cursor.getInt(2);
            String subvariantName = "";

            cursor.close();
            cursor = DbUtils.queryWithBuilder(new StringBuilder("SELECT * FROM subvarian WHERE id_subvarian="), subvariantId, ";", db, null);
            // A missing subvariant leaves its name empty, so the label ends in "()".
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                subvariantName = cursor.getString(1);
            }

            cursor.close();
            cursor = db.rawQuery("SELECT * FROM barang WHERE id_barang=?;", new String[]{productId});
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                String productName = cursor.getString(1);
                int qty = detailRow.qty;
                itemName = qty + "x" + " " + productName + " (" + subvariantName + ")";
            }
        }
        // Closes whichever cursor was opened last: the variant query when nothing matched,
        // otherwise the product query.
        cursor.close();

        viewHolder.priceView.setText(context.getString(R.string.currency) + "." + formatter.format(detailRow.subtotal));
        viewHolder.nameView.setText(itemName);
        // Odd positions use the divider colour and even ones white, which gives striped rows.
        int color = position % 2 == 1 ? context.getResources().getColor(R.color.divider) : Color.WHITE;
        viewHolder.container.setBackgroundColor(color);

        // The position is passed along, but the listener finds the row by value because positions
        // shift after deletes.
        viewHolder.deleteButton.setOnClickListener(new DeleteOrderItemListener(this, position, detailRow));
    }

    /**
     * Holds the views of one listview_detailpesanan row, looked up once when the holder is
     * created.
     */
    public static final class OrderDetailViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView priceView;
        public final LinearLayout container;
        public final ImageView deleteButton;

        public OrderDetailViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.linearLayout);
            priceView = itemView.findViewById(R.id.tv_total_lvdpesanan);
            nameView = itemView.findViewById(R.id.tv_nama_lvdpesanan);
            deleteButton = itemView.findViewById(R.id.iv_delete);
        }
    }
}
