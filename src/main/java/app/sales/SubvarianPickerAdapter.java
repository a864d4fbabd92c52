/*
 * Lists the subvariants of one barang (itemId) for order orderId, each with a label, remaining
 * stock and the quantity already in detailpesanan. Each bind queries barangvarian, detailpesanan,
 * summed stokmasuk and stokkeluar, and the varian name. price, qty and variantId form one shared
 * scratch area that every bind resets and refills. loadQuantities refills them for one subvariant
 * with the barangvarian id, the detail quantity (0 without a row) and the lowest selling price.
 * Row listeners get this adapter, so they must reload these fields before reading them, as
 * CartIncrementListener does.
 */
package app.sales;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasato.amdaposstock.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.database.PosDatabaseHelper;
import app.listeners.DbUtils;
import app.model.Subvariant;

/**
 * Menampilkan subvarian dari satu barang di layar penjualan, beserta sisa
 * stoknya dan jumlah yang sudah tercatat di detailpesanan.
 */
public final class SubvarianPickerAdapter extends RecyclerView.Adapter {

        public final Context context;
        /**
         * This order's detailpesanan rows give each subvariant's quantity.
         */
        public final String orderId;
        /**
         * The barang id bound into every barangvarian and stock query.
         */
        public final String itemId;
        /**
         * Replaced with a new helper by loadQuantities and by CartIncrementListener.
         */
        public PosDatabaseHelper db;
        /**
         * These three describe only the most recently bound row or the latest loadQuantities call,
         * never every row at once.
         */
        public int price =0;
        public int qty =0;
        public int variantId =0;

        public ArrayList<Subvariant> items = new ArrayList<>();

        public static final class PickerViewHolder extends RecyclerView.ViewHolder {
            public final LinearLayout layout;
            public final LinearLayout quantityLayout;
            public final ImageView plusButton;
            public final EditText quantityInput;
            public final ImageView minusButton;
            public final TextView nameText;
            public final TextView stockText;

            public PickerViewHolder(View v) {
                super(v);
                layout = (LinearLayout) v.findViewById(R.id.linearlayout);
                quantityLayout = (LinearLayout) v.findViewById(R.id.ll_jumlah);
                plusButton = (ImageView) v.findViewById(R.id.iv_tambah_lamenu);
                quantityInput = (EditText) v.findViewById(R.id.et_jumlah_lamenu);
                minusButton = (ImageView) v.findViewById(R.id.iv_kurang_lamenu);
                nameText = (TextView) v.findViewById(R.id.tv_nama_lvarian);
                stockText = (TextView) v.findViewById(R.id.tv_stok_lvarian);
            }
        }

        /**
         * hold_id becomes orderId and id_menu becomes itemId; the list is stored as given.
         */
        public SubvarianPickerAdapter(Context c, ArrayList items, String hold_id, String id_menu) {
                context = c;
                this.items = items;
                orderId = hold_id;
                itemId = id_menu;
                db = new PosDatabaseHelper(context);
            }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_pilihsubvarian_penjualan, parent, false);
            return new PickerViewHolder(view);
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            PickerViewHolder holder = (PickerViewHolder) viewHolder;
            DecimalFormat formatrp = new DecimalFormat("#,##0.###");
            SQLiteDatabase db = this.db.getReadableDatabase();

            Subvariant c = items.get(position);

            String sql;
            // Reset so that a row whose queries find nothing does not inherit the previous row's
            // values.
            price =0;
            qty =0;
            variantId =0;

            holder.quantityLayout.setVisibility(View.VISIBLE);
            String nama_var = "";

            String barangvarian = "SELECT * FROM barangvarian " +
                    "WHERE idbarang_barangvarian=? " +
                    "AND idsubvarian_barangvarian="+c.id+";";
            // Columns are read by position: 0 is the barangvarian id, 4 is the value shown after
            // the name.
            Cursor brgvarian = db.rawQuery(barangvarian,new String[]{String.valueOf(itemId)});
            String modal = "";
            if(brgvarian.getCount()!=0) {
                brgvarian.moveToFirst();
                variantId = brgvarian.getInt(0);
                modal = brgvarian.getString(4);
            }
            brgvarian.close();

            // Uses the id just found; if no barangvarian row matched, variantId is still 0 and the
            // lookup runs with 0.
            sql ="SELECT * FROM detailpesanan WHERE idbarang_detailpesanan="+this.variantId+" AND idpesanan_detailpesanan=?;";
            Cursor det = db.rawQuery(sql,new String[]{String.valueOf(this.orderId)});
            int qtypsnn = 0;
            if(det.getCount()!=0) {
                det.moveToFirst();
                // Column 3 is the quantity already ordered; with no row, qty stays 0.
                qtypsnn = det.getInt(3);
                qty = qtypsnn;
            }
            det.close();
            // Sorted ascending by selling price, so the first row has the lowest price, e.g. rows
            // at 12000 and 15000 give price 12000 and the 12000 row's id.
            String varian = "SELECT hargajual_barangvarian,id_barangvarian FROM barangvarian WHERE idbarang_barangvarian=? AND idsubvarian_barangvarian="+c.id+" ORDER BY hargajual_barangvarian ASC;";
            Cursor v = db.rawQuery(varian,new String[]{String.valueOf(itemId)});
            // An aggregate without GROUP BY returns one row even when nothing matches, so getCount
            // is 1 here.
            String masuk = "SELECT SUM(IFNULL(qty_stokmasuk,0)) FROM stokmasuk LEFT JOIN barangvarian ON idbarangvarian_stokmasuk=id_barangvarian WHERE idbarang_barangvarian=? AND idsubvarian_barangvarian="+c.id+";";
            Cursor asli_masuk = db.rawQuery(masuk,new String[]{String.valueOf(itemId)});
            // Stock-out rows join barangvarian through idbarang_stokkeluar.
            String keluar = "SELECT SUM(IFNULL(qty_stokkeluar,0)) FROM stokkeluar LEFT JOIN barangvarian ON idbarang_stokkeluar=id_barangvarian WHERE idbarang_barangvarian=? AND idsubvarian_barangvarian="+c.id+";";
            Cursor asli_keluar = db.rawQuery(keluar,new String[]{String.valueOf(itemId)});

            // The varian name comes from the subvariant's own variantId, not from barangvarian.
            Cursor nV = DbUtils.queryWithBuilder(new StringBuilder("SELECT nama_varian FROM varian WHERE id_varian="), c.variantId, ";", db, null);
            if(nV.getCount()!=0) {
                nV.moveToFirst();
                nama_var =nV.getString(0);
            }
            nV.close();

            int pb = 0;
            int ksr = 0;
            int sisa = 0;
            if(asli_masuk.getCount()!=0) {
                asli_masuk.moveToFirst();
                pb = asli_masuk.getInt(0);
            }
            asli_masuk.close();

            if(v.getCount()!=0) {
                v.moveToFirst();
                // Replaces the id found earlier with the lowest-priced row's id; the two match
                // when only one barangvarian row exists for this barang and subvariant.
                variantId = v.getInt(1);
            }

            if(asli_keluar.getCount()!=0) {
                asli_keluar.moveToFirst();
                ksr = asli_keluar.getInt(0);
            }
            asli_keluar.close();

            // Remaining stock is stock in minus stock out, e.g. 50 in and 18 out leaves 32; it
            // goes negative if more went out.
            sisa = pb-ksr;

            if(v.getCount()!=0) {
                v.moveToFirst();
                price =v.getInt(0);

                v.moveToLast();
                int sub = v.getInt(0);
            }
            v.close();

            // The label ends with the subvariant name, " : " and the column-4 value; concatStrings
            // supplies its start from the varian name and "/".
            String stock = DbUtils.concatStrings(nama_var, "/").append(c.name).append(" : ").append(modal).toString();

            holder.nameText.setText(stock);
            holder.stockText.setText(Integer.toString(sisa));
            // Quantity controls appear only once this subvariant has a detail row in the order.
            if(qty ==0) {
                holder.quantityLayout.setVisibility(View.GONE);
            } else {
                holder.quantityLayout.setVisibility(View.VISIBLE);
            }
            holder.quantityInput.setText(Integer.toString(qty));
            holder.quantityInput.setEnabled(true);

            // Each listener gets this adapter, the subvariant id and the holder, and works through
            // the shared fields above.
            holder.plusButton.setOnClickListener(new IncreaseQtyListener(this, c.id, holder));

            holder.minusButton.setOnClickListener(new DecreaseQtyListener(this, c.id, holder));

            // Tapping the row itself adds one unit through CartIncrementListener.
            holder.layout.setOnClickListener(new CartIncrementListener(this, c.id, holder));

            // Even positions use the divider colour and odd ones white, the opposite of
            // InvoiceAdapter.
            int backgroundColor = (position % 2 == 0) ? context.getResources().getColor(R.color.divider) : Color.WHITE;
            holder.layout.setBackgroundColor(backgroundColor);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Memuat ulang id barangvarian, jumlah di detailpesanan dan harga jual untuk satu subvarian.
         */
        public static void loadQuantities(SubvarianPickerAdapter subvarianPickerAdapter, String itemId, int subvarianId) { subvarianPickerAdapter.db = new PosDatabaseHelper(subvarianPickerAdapter.context); String sql; SQLiteDatabase db = subvarianPickerAdapter.db.getReadableDatabase(); String barangvarian = "SELECT * FROM barangvarian WHERE idbarang_barangvarian=? AND idsubvarian_barangvarian="+subvarianId+";"; Cursor brgvarian = db.rawQuery(barangvarian, new String[]{String.valueOf(itemId)}); if(brgvarian.getCount()!=0) { brgvarian.moveToFirst(); subvarianPickerAdapter.variantId = brgvarian.getInt(0);} brgvarian.close(); sql ="SELECT * FROM detailpesanan WHERE idbarang_detailpesanan="+subvarianPickerAdapter.variantId+" AND idpesanan_detailpesanan=?;"; Cursor det = db.rawQuery(sql, new String[]{String.valueOf(subvarianPickerAdapter.orderId)}); if(det.getCount()!=0) { det.moveToFirst(); subvarianPickerAdapter.qty =det.getInt(3);} else { subvarianPickerAdapter.qty = 0;} det.close(); String varian = "SELECT hargajual_barangvarian,id_barangvarian FROM barangvarian WHERE idbarang_barangvarian=? AND idsubvarian_barangvarian="+subvarianId+" ORDER BY hargajual_barangvarian ASC;"; Cursor v = db.rawQuery(varian, new String[]{String.valueOf(itemId)}); if(v.getCount()!=0) { v.moveToFirst(); subvarianPickerAdapter.price =v.getInt(0);} v.close(); }}
