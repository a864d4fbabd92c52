/*
 * Binds each DetailRow of an order to a listview_invoice row. Quantity and subtotal come from the
 * DetailRow itself. The name and unit price are looked up on each bind: barangvarian by the row's
 * variantId, then subvarian and barang by the ids read from it. Each bind closes its cursors
 * before returning, and rows alternate background colours.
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

import com.drasato.amdaposstock.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import app.database.PosDatabaseHelper;
import app.listeners.DbUtils;
import app.model.DetailRow;
import app.ui.CurrencyFormatter;

/**
 * Daftar baris invoice: nama barang (subvarian), jumlah, harga satuan dan subtotal.
 */
public final class InvoiceAdapter extends RecyclerView.Adapter {

        /**
         * Caches the five views of one invoice row so binding does not search the layout again.
         */
        public static final class InvoiceViewHolder extends RecyclerView.ViewHolder {
            public final TextView subtotalText;
            public final TextView priceText;
            public final TextView qtyText;
            public final TextView nameText;
            public final LinearLayout layout;

            public InvoiceViewHolder(View v) {
                super(v);
                layout = (LinearLayout) v.findViewById(R.id.linearlayout);
                subtotalText = (TextView) v.findViewById(R.id.tv_subtotal_linvoice);
                priceText = (TextView) v.findViewById(R.id.tv_hargasatuan_linvoice);
                qtyText = (TextView) v.findViewById(R.id.tv_qty_linvoice);
                nameText = (TextView) v.findViewById(R.id.tv_nama_linvoice);
            }
        }

        /**
         * The constructor stores the caller's list itself, so later changes to that list show
         * after a notify.
         */
        public ArrayList<DetailRow> items = new ArrayList<>();

        public final Context context;
        public final PosDatabaseHelper db;

        public InvoiceAdapter(Context c, ArrayList<DetailRow> items) {
                context = c;
                this.items = items;
                // One helper serves the adapter's whole lifetime; every bind asks it for a
                // readable database.
                db = new PosDatabaseHelper(context);
            }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_invoice, parent, false);
            return new InvoiceViewHolder(view);
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            InvoiceViewHolder holder = (InvoiceViewHolder) viewHolder;
            // Grouping plus up to three decimals, e.g. 1234567 prints as 1,234,567 when the locale
            // groups with commas.
            NumberFormat formatrp = new DecimalFormat("#,##0.###");
            SQLiteDatabase db = this.db.getReadableDatabase();

            DetailRow c = items.get(position);

            String nama_vars = "";
            // barangvarian columns are read by position: 1 is the barang id, 2 the subvarian id, 3
            // the selling price. With no row, the name stays empty and the price stays 0.
            Cursor v = DbUtils.queryWithBuilder(new StringBuilder("SELECT * FROM barangvarian WHERE id_barangvarian="), c.variantId, ";", db, null);
            int hargajual =0;
            if(v.getCount()!=0) {
                v.moveToFirst();
                String id_barang = v.getString(1);
                int id_subvar= v.getInt(2);
                hargajual = v.getInt(3);

                Cursor niv = DbUtils.queryWithBuilder(new StringBuilder("SELECT * FROM subvarian WHERE id_subvarian="), id_subvar, ";", db, null);
                String nama_subvar ="";
                if(niv.getCount()!=0) {
                    niv.moveToFirst();
                    nama_subvar = niv.getString(1);
                }
                niv.close();

                String nameq = "SELECT * FROM barang WHERE id_barang=?;";
                // If the barang row is missing, the name stays empty even when a subvarian name
                // was found.
                Cursor nv = db.rawQuery(nameq,new String[]{String.valueOf(id_barang)});
                if(nv.getCount()!=0) {
                    nv.moveToFirst();
                    // E.g. barang "Tea" and subvarian "Large" show as "Tea(Large)".
                    nama_vars =nv.getString(1)+"("+nama_subvar+")";
                }
                nv.close();
            }
            v.close();

            CurrencyFormatter currencyFormatter = new CurrencyFormatter(context);
            String jmlh = Integer.toString(c.qty);
            holder.qtyText.setText(jmlh);
            // The subtotal is the stored value, while the unit price below is the current
            // barangvarian price, so a later price change alters only the unit price shown.
            String subtotal = currencyFormatter.getCurrencySymbol()+formatrp.format(c.subtotal);
            holder.subtotalText.setText(subtotal);
            holder.nameText.setText(nama_vars);
            String hjual = currencyFormatter.getCurrencySymbol()+formatrp.format(hargajual);
            holder.priceText.setText(hjual);

            // Even positions are white and odd ones use the divider colour, e.g. 0 white, 1
            // divider.
            int backgroundColor = (position % 2 == 1) ? context.getResources().getColor(R.color.divider) : Color.WHITE;
            holder.layout.setBackgroundColor(backgroundColor);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
