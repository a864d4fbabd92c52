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
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        SalesViewHolder salesHolder = (SalesViewHolder) viewHolder;

        NumberFormat format = new DecimalFormat("#,##0.###");
        SQLiteDatabase sQLiteDatabase = this.dbHelper.getReadableDatabase();
        SalesOrder order = this.items.get(i);
        this.selectedId = PenjualanActivity.instance.orderId;
        final int id = order.number;
        StringBuffer strb = new StringBuffer();
        strb.append("");
        Cursor rawQuery = DbUtils.queryWithBuilder(new StringBuilder("SELECT * FROM diskon WHERE id_diskon="), order.discountId, ";", sQLiteDatabase, null);
        int discount = rawQuery.getCount() == 0 ? 0 : rawQuery.moveToFirst() ? rawQuery.getInt(2) : 0;
        rawQuery.close();
        Cursor query4 = DbUtils.queryWithBuilder(new StringBuilder("SELECT idbarang_barangvarian,qty_detailpesanan,subtotal_detailpesanan,idsubvarian_barangvarian FROM detailpesanan LEFT JOIN barangvarian ON idbarang_detailpesanan=id_barangvarian WHERE idpesanan_detailpesanan='"), order.id, "';", sQLiteDatabase, null);
        int total = 0;
        if (query4.getCount() != 0) {
            while (query4.moveToNext()) {
                String idbarang = query4.getString(0);
                int qtybrg = query4.getInt(1);
                int subtotal = query4.getInt(2);
                int idsubvarian = query4.getInt(3);
                String nama = "Belum ada";
                String varian = "Belum ada";

                Cursor query7 = DbUtils.queryWithBuilder(new StringBuilder("SELECT * FROM barang WHERE id_barang='"), idbarang, "';", sQLiteDatabase, null);
                if (query7.getCount() != 0) {
                    query7.moveToFirst();
                    nama = query7.getString(1);
                }
                query7.close();
                Cursor query8 = DbUtils.queryWithBuilder(new StringBuilder("SELECT * FROM subvarian WHERE id_subvarian="), idsubvarian, ";", sQLiteDatabase, null);
                if (query8.getCount() != 0) {
                    query8.moveToFirst();
                    varian = "(" + query8.getString(1) + ")";
                }
                query8.close();
                total += subtotal;
                strb.append(qtybrg + "x " + nama + varian + " - ");
            }
        }
        query4.close();
        // The discount percentage is subtracted, the order's extra percentage added
        int diskonBarang = (discount * total) / 100;
        int total1 = total + ((order.taxPercent * total) / 100) - diskonBarang;
        salesHolder.itemText.setText(strb);
        salesHolder.numberText.setText(Integer.toString(id));
        StringBuilder sb = new StringBuilder();

        Locale defaultLocale = context.getResources().getConfiguration().locale;

        context.getResources().getString(R.string.currency);
        String currStringCur;
        try {
            Currency instance = Currency.getInstance(defaultLocale);
            currStringCur = instance.getCurrencyCode();
        } catch (NullPointerException | IllegalArgumentException e) {
            currStringCur = context.getResources().getString(R.string.currency);
        }

        sb.append(currStringCur).append(" ");

        String formattedTotal = sb.append(format.format(total1)).toString();

        salesHolder.totalText.setText(formattedTotal);
        salesHolder.row.setOnClickListener(new OrderPrintListener(this, order));
        salesHolder.row.setBackgroundColor(i % 2 == 0 ? context.getResources().getColor(R.color.divider) : Color.WHITE);
    }

    public static final class SalesViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout row;
        public final TextView totalText;
        public final TextView itemText;
        public final TextView numberText;

        public SalesViewHolder(View view) {
            super(view);
            this.row = (LinearLayout) view.findViewById(R.id.linearlayout);
            this.totalText = (TextView) view.findViewById(R.id.tv_total_ldjual);
            this.itemText = (TextView) view.findViewById(R.id.tv_barang_ldjual);
            this.numberText = (TextView) view.findViewById(R.id.tv_no_ldjual);
        }
    }
}
