/*
 * Removes one line from an order, both from the adapter's list and from the detailpesanan table,
 * then updates the sales cart and the checkout totals. The list is shared with OrderDetailAdapter,
 * so the row is found by value rather than by its bound position.
 */
package app.sales;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.drasato.amdaposstock.CheckoutActivity;
import com.drasato.amdaposstock.PenjualanActivity;

import app.database.PosDatabaseHelper;
import app.model.DetailRow;

public final class DeleteOrderItemListener implements View.OnClickListener {
        public final OrderDetailAdapter adapter;
        public final int position;
        public final DetailRow detailRow;

        public DeleteOrderItemListener(
            final OrderDetailAdapter adapter,
            final int position,
            final DetailRow detailRow
        ) {
            this.adapter = adapter;
            this.position = position;
            this.detailRow = detailRow;
        }

        @Override
        public void onClick(View v) {
            // the row's current index: earlier deletes move the rows after them
            int index = adapter.items.indexOf(detailRow);
            // indexOf returns -1 if the row is no longer in the list, and remove(-1) then throws.
            adapter.items.remove(index);
            adapter.notifyItemRemoved(index);

            adapter.dbHelper = new PosDatabaseHelper(adapter.context);
            SQLiteDatabase db = adapter.dbHelper.getWritableDatabase();
            // The delete matches on the detail row's own id, so only this one line goes.
            db.execSQL("DELETE FROM detailpesanan WHERE id_detailpesanan = " + detailRow.id + "; ");
            db.close();

            PenjualanActivity.instance.refreshCart();
            // The subtotal must drop before recalculateTotals runs, because the totals are derived
            // from it; both activity instances must be set.
            CheckoutActivity.instance.subtotal -= detailRow.subtotal;
            CheckoutActivity.instance.recalculateTotals();
        }
}
