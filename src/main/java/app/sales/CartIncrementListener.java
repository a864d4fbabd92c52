/*
 * Handles a tap on a subvariant row in the sales picker by adding one unit of its barangvarian to
 * the current order. It first calls SubvarianPickerAdapter.loadQuantities so that the adapter's
 * shared variantId, qty and price describe this row. It then inserts or rewrites the detailpesanan
 * row, rebinds the picker and calls refreshCart on PenjualanActivity.instance.
 */
package app.sales;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.drasato.amdaposstock.PenjualanActivity;

import app.database.PosDatabaseHelper;

/**
 * Menambah jumlah subvarian di detailpesanan sebanyak satu; kalau belum ada
 * barisnya, dibuat baru dengan jumlah 1.
 */
public final class CartIncrementListener implements View.OnClickListener {

    public final SubvarianPickerAdapter adapter;
    public final int subvariantId;
    public final SubvarianPickerAdapter.PickerViewHolder holder;

    public CartIncrementListener(SubvarianPickerAdapter adapter, int subvariantId, SubvarianPickerAdapter.PickerViewHolder holder) {
        this.adapter = adapter; this.subvariantId = subvariantId; this.holder = holder;
    }

    @Override public void onClick(View v) {
                // The adapter fields still hold whatever the last bound row or an earlier click
                // left there, so they must be reloaded before they are read below.
                SubvarianPickerAdapter.loadQuantities(adapter, adapter.itemId, subvariantId);
                adapter.db = new PosDatabaseHelper(adapter.context);
                if(adapter.qty==0) {
                    SQLiteDatabase db = adapter.db.getWritableDatabase();

                    ContentValues values = new ContentValues();
                    values.put("idpesanan_detailpesanan",adapter.orderId);
                    values.put("idbarang_detailpesanan",adapter.variantId);
                    values.put("qty_detailpesanan",1);
                    // One unit, so the subtotal equals the unit price, e.g. 15000 gives 15000.
                    values.put("subtotal_detailpesanan",adapter.price);

                    db.insert("detailpesanan",null,values);
                    db.close();
                } else {
                    SQLiteDatabase db = adapter.db.getWritableDatabase();

                    // The new quantity starts from the text in the row's field, not from the
                    // loaded qty: "3" with price 15000 gives qty 4 and subtotal 60000; text that
                    // is not an integer makes parseInt throw.
                    adapter.qty = Integer.parseInt(holder.quantityInput.getText().toString())+1;
                    int subtotal = adapter.qty * adapter.price;
                    String update = "UPDATE detailpesanan " +
                            "SET qty_detailpesanan="+adapter.qty+"," +
                            "subtotal_detailpesanan="+subtotal+" " +
                            "WHERE idpesanan_detailpesanan=? " +
                            "AND idbarang_detailpesanan="+adapter.variantId+";";
                    db.execSQL(update, new Object[]{String.valueOf(adapter.orderId)});
                }
                adapter.notifyDataSetChanged();
                PenjualanActivity.instance.refreshCart();
    }
}
