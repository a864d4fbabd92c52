/*
 * RecyclerView adapter that lists sales orders with an item summary, order number and total
 * prefixed by a currency code, and opens the print screen for an order when its row is clicked.
 * Each bind makes several queries through the shared dbHelper: the order's discount percentage,
 * its detail lines joined to barangvarian, and for each line the barang and subvarian names. Line
 * subtotals are summed, then the discount is taken off and taxPercent is added. Name placeholders
 * come from the empty string resource rather than a literal.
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

import app.database.PosDatabaseHelper;
import app.listeners.DbUtils;
import app.model.SalesOrder;

import com.drasato.amdaposstock.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

public final class SalesItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final PosDatabaseHelper dbHelper;
    /**
     * Replaced by the constructor's list; each bind reads it by position.
     */
    public ArrayList<SalesOrder> items = new ArrayList<>();

    public SalesItemAdapter(Context context, ArrayList<SalesOrder> arrayList) {
        this.context = context;
        this.items = arrayList;
        this.dbHelper = new PosDatabaseHelper(context);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SalesItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_daftarpenjualan, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        SalesItemViewHolder salesItemHolder = (SalesItemViewHolder) viewHolder;
        // Grouping with up to three decimals in the default locale's symbols; int totals never
        // show decimals.
        NumberFormat formatter = new DecimalFormat("#,##0.###");
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();

        SalesOrder order = this.items.get(position);
        StringBuffer strb = new StringBuffer();
        strb.append("");

        Cursor diskonCursor = DbUtils.queryWithBuilder(new StringBuilder("SELECT * FROM diskon WHERE id_diskon="), order.discountId, ";", db, null);
        int diskonValue = 0;
        // With no diskon row the percentage stays 0; otherwise the third column of the first row
        // is used.
        if (diskonCursor.getCount() != 0) {
            diskonCursor.moveToFirst();
            diskonValue = diskonCursor.getInt(2);
        }
        diskonCursor.close();

        // Columns are read by position: item id, quantity, line subtotal, subvarian id. The LEFT
        // JOIN keeps lines without a barangvarian match, with nulls in the joined columns.
        Cursor detailCursor = DbUtils.queryWithBuilder(new StringBuilder("SELECT idbarang_barangvarian,qty_detailpesanan,subtotal_detailpesanan,idsubvarian_barangvarian FROM detailpesanan LEFT JOIN barangvarian ON idbarang_detailpesanan=id_barangvarian WHERE idpesanan_detailpesanan='"), order.id, "';", db, null);
        int subtotal = 0;
        if (detailCursor.getCount() != 0) {
            while (detailCursor.moveToNext()) {
                String idBarang = detailCursor.getString(0);
                int qty = detailCursor.getInt(1);
                int itemSubtotal = detailCursor.getInt(2);
                int idSubvarian = detailCursor.getInt(3);

                // These are shown as they are when the lookups find nothing; a missing subvarian
                // adds the placeholder without parentheses.
                String itemName = context.getResources().getString(R.string.empty);
                String subvarianName = context.getResources().getString(R.string.empty);

                Cursor itemCursor = DbUtils.queryWithBuilder(new StringBuilder("SELECT * FROM barang WHERE id_barang='"), idBarang, "';", db, null);
                if (itemCursor.getCount() != 0) {
                    itemCursor.moveToFirst();
                    itemName = itemCursor.getString(1);
                }
                itemCursor.close();

                Cursor subvarianCursor = DbUtils.queryWithBuilder(new StringBuilder("SELECT * FROM subvarian WHERE id_subvarian="), idSubvarian, ";", db, null);
                if (subvarianCursor.getCount() != 0) {
                    subvarianCursor.moveToFirst();
                    subvarianName = "(" + subvarianCursor.getString(1) + ")";
                }
                subvarianCursor.close();

                subtotal += itemSubtotal;
                // Appends e.g. "3x Name(Variant) - " for each line, leaving a trailing separator
                // after the last.
                strb.append(qty + "x " + itemName + subvarianName + " - ");
            }
        }
        detailCursor.close();

        // The discount percentage is subtracted, the order's extra percentage added
        int diskon = (diskonValue * subtotal) / 100;
        // Subtotal 25000, discount 20 and taxPercent 10 give 5000 off and 2500 added, so 22500.
        // Each division truncates toward zero, e.g. 5% of 150 is 7.
        int total = subtotal + ((order.taxPercent * subtotal) / 100) - diskon;

        salesItemHolder.itemText.setText(strb);
        salesItemHolder.numberText.setText(Integer.toString(order.number));

        StringBuilder sb = new StringBuilder();
        Locale locale = this.context.getResources().getConfiguration().locale;

        String currencySymbol;
        this.context.getResources().getString(R.string.currency);
        try {
            // Currency.getInstance throws for a null locale or for one with no supported country,
            // so the currency resource is the fallback.
            Currency currency = Currency.getInstance(locale);
            currencySymbol = currency.getCurrencyCode();
        } catch (NullPointerException | IllegalArgumentException e) {
            currencySymbol = this.context.getResources().getString(R.string.currency);
        }

        sb.append(currencySymbol).append(" ");
        String formattedTotal = formatter.format(total);

        // Builds "code amount", e.g. "USD 22,500".
        String displayTotal = sb.append(formattedTotal).toString();
        salesItemHolder.totalText.setText(displayTotal);

        // The listener gets this adapter for its context and the order for its id.
        salesItemHolder.row.setOnClickListener(new PrintOrderClickListener(this, order));
        // Even positions (the first, third row and so on) take the divider colour, and odd ones
        // get white.
        salesItemHolder.row.setBackgroundColor(position % 2 == 0 ? this.context.getResources().getColor(R.color.divider) : Color.WHITE);
    }

    public static final class SalesItemViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout row;
        public final TextView totalText;
        public final TextView itemText;
        public final TextView numberText;

        /**
         * These ids must exist in listview_daftarpenjualan, which SalesAdapter inflates too.
         */
        public SalesItemViewHolder(View view) {
            super(view);
            this.row = (LinearLayout) view.findViewById(R.id.linearlayout);
            this.totalText = (TextView) view.findViewById(R.id.tv_total_ldjual);
            this.itemText = (TextView) view.findViewById(R.id.tv_barang_ldjual);
            this.numberText = (TextView) view.findViewById(R.id.tv_no_ldjual);
        }
    }
}
