/*
 * RecyclerView adapter that shows each sales order as a row with an item summary, the order number
 * and a grand total prefixed by a currency code. Every bind queries the database through dbHelper:
 * first the order's discount row, then its detail lines, then the barang name and subvarian name
 * for each line, so the work per row grows with its line count. The grand total applies the
 * discount percentage and the order's taxPercent to the summed line subtotals. Each bind also
 * copies the current order id from PenjualanActivity.instance into selectedId, so that static
 * instance must exist whenever rows are bound.
 */
package app.sales;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.listeners.DbUtils;
import app.model.SalesOrder;

import com.drasato.amdaposstock.PenjualanActivity;
import com.drasato.amdaposstock.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

public final class SalesAdapter extends RecyclerView.Adapter {
    public final Context context;
    public String selectedId;
    public PosDatabaseHelper dbHelper;
    public ArrayList<SalesOrder> items = new ArrayList<>();

    public SalesAdapter(Context context, ArrayList<SalesOrder> arrayList) {
        this.context = context;
        this.items = arrayList;
        this.dbHelper = new PosDatabaseHelper(context);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup viewGroup, int viewType) {
        return new SalesViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_daftarpenjualan, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        SalesViewHolder salesHolder = (SalesViewHolder) viewHolder;

        NumberFormat format = new DecimalFormat("#,##0.###");
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        SalesOrder order = this.items.get(position);
        this.selectedId = PenjualanActivity.instance.orderId;
        final int id = order.number;
        StringBuffer strb = new StringBuffer();
        strb.append("");
        Cursor diskonCursor = DbUtils.queryWithBuilder(new StringBuilder("SELECT * FROM diskon WHERE id_diskon="), order.discountId, ";", db, null);
        // The discount percentage is column 2 of the diskon row; no matching row, or a failed
        // move, gives 0, which means no discount.
        int discount = diskonCursor.getCount() == 0 ? 0 : diskonCursor.moveToFirst() ? diskonCursor.getInt(2) : 0;
        diskonCursor.close();
        // The LEFT JOIN keeps detail lines that have no barangvarian match, and their joined
        // columns come back null.
        Cursor detailCursor = DbUtils.queryWithBuilder(new StringBuilder("SELECT idbarang_barangvarian,qty_detailpesanan,subtotal_detailpesanan,idsubvarian_barangvarian FROM detailpesanan LEFT JOIN barangvarian ON idbarang_detailpesanan=id_barangvarian WHERE idpesanan_detailpesanan='"), order.id, "';", db, null);
        int total = 0;
        if (detailCursor.getCount() != 0) {
            while (detailCursor.moveToNext()) {
                String idbarang = detailCursor.getString(0);
                int qtybrg = detailCursor.getInt(1);
                int subtotal = detailCursor.getInt(2);
                int idsubvarian = detailCursor.getInt(3);
                // These placeholders are kept when the barang or subvarian lookup finds no row;
                // the variant placeholder then appears without parentheses.
                String nama = "Belum ada";
                String varian = "Belum ada";

                Cursor barangCursor = DbUtils.queryWithBuilder(new StringBuilder("SELECT * FROM barang WHERE id_barang='"), idbarang, "';", db, null);
                if (barangCursor.getCount() != 0) {
                    barangCursor.moveToFirst();
                    nama = barangCursor.getString(1);
                }
                barangCursor.close();
                Cursor subvarianCursor = DbUtils.queryWithBuilder(new StringBuilder("SELECT * FROM subvarian WHERE id_subvarian="), idsubvarian, ";", db, null);
                if (subvarianCursor.getCount() != 0) {
                    subvarianCursor.moveToFirst();
                    varian = "(" + subvarianCursor.getString(1) + ")";
                }
                subvarianCursor.close();
                total += subtotal;
                // Each line adds "qtyx name(variant) - ", so two lines give e.g. "2x A(B) - 1x
                // C(D) - ", with the trailing separator included.
                strb.append(qtybrg + "x " + nama + varian + " - ");
            }
        }
        detailCursor.close();
        // The discount percentage is subtracted, the order's extra percentage added
        int diskonBarang = (discount * total) / 100;
        // Integer maths truncates each part: total 10000, discount 10 and taxPercent 11 give 1000
        // off and 1100 added, so 10100. With total 999 and discount 10 the discount is 99.
        int grandTotal = total + ((order.taxPercent * total) / 100) - diskonBarang;
        salesHolder.itemText.setText(strb);
        salesHolder.numberText.setText(Integer.toString(id));
        StringBuilder sb = new StringBuilder();

        // The currency code follows the configured locale, e.g. a US locale gives "USD". A null
        // locale, or one without a supported country, throws and falls back to the currency string
        // resource.
        Locale defaultLocale = context.getResources().getConfiguration().locale;

        context.getResources().getString(R.string.currency);
        String currStringCur;
        try {
            Currency currency = Currency.getInstance(defaultLocale);
            currStringCur = currency.getCurrencyCode();
        } catch (NullPointerException | IllegalArgumentException e) {
            currStringCur = context.getResources().getString(R.string.currency);
        }

        sb.append(currStringCur).append(" ");

        // The final text is the code, a space, then the formatted total, e.g. "USD 10,100".
        String formattedTotal = sb.append(format.format(grandTotal)).toString();

        salesHolder.totalText.setText(formattedTotal);
        salesHolder.row.setOnClickListener(new OrderPrintListener(this, order));
        // Even positions get the divider colour here, the opposite of RekapAdapter.
        salesHolder.row.setBackgroundColor(position % 2 == 0 ? context.getResources().getColor(R.color.divider) : Color.WHITE);
    }

    public static final class SalesViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout row;
        public final TextView totalText;
        public final TextView itemText;
        public final TextView numberText;

        /**
         * The holders of both sales adapters read these same ids from listview_daftarpenjualan.
         */
        public SalesViewHolder(View view) {
            super(view);
            this.row = (LinearLayout) view.findViewById(R.id.linearlayout);
            this.totalText = (TextView) view.findViewById(R.id.tv_total_ldjual);
            this.itemText = (TextView) view.findViewById(R.id.tv_barang_ldjual);
            this.numberText = (TextView) view.findViewById(R.id.tv_no_ldjual);
        }
    }
}
