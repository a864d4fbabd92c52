/*
 * Raises by one the quantity of a subvariant in the current order when its plus button is clicked,
 * and rewrites its quantity and subtotal in detailpesanan. The row's state is read from the shared
 * adapter after it is reloaded, and then the picker and the sales cart are refreshed.
 */
package app.sales;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.drasato.amdaposstock.PenjualanActivity;

public final class IncreaseQtyListener implements View.OnClickListener {
        public final SubvarianPickerAdapter adapter;
        public final int subvariantId;
        public final SubvarianPickerAdapter.PickerViewHolder holder;

        public IncreaseQtyListener(
            final SubvarianPickerAdapter adapter,
            final int subvariantId,
            final SubvarianPickerAdapter.PickerViewHolder holder
        ) {
            this.adapter = adapter;
            this.subvariantId = subvariantId;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            SubvarianPickerAdapter.loadQuantities(adapter, adapter.itemId, subvariantId);
            SQLiteDatabase db = adapter.db.getWritableDatabase();

            // Example: the field shows 2 at a price of 5000, giving qty 3 and a subtotal of 15000;
            // no stock limit is checked here.
            adapter.qty = Integer.parseInt(holder.quantityInput.getText().toString()) + 1;
            int subtotal = adapter.qty * adapter.price;

            // If no detail row exists yet for this order and variant, the UPDATE matches nothing
            // and no row is added.
            db.execSQL("UPDATE detailpesanan SET qty_detailpesanan=" + adapter.qty + ",subtotal_detailpesanan=" + subtotal + " WHERE idpesanan_detailpesanan=? AND idbarang_detailpesanan=" + adapter.variantId + ";", new Object[]{adapter.orderId});
            adapter.notifyDataSetChanged();
            PenjualanActivity.instance.refreshCart();
        }
}
