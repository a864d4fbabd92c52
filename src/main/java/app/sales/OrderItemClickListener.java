/*
 * Handles a tap on a product in the sale list. It first calls loadVariantState for this subvariant
 * and product, then reads adapter fields such as selectedMode, orderQty, variantId and unitPrice.
 * In "subvarian" mode it adds one unit to the current order's detailpesanan rows and refreshes the
 * list and the cart. Every other mode shows the subvarian dialog instead.
 */
package app.sales;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.drasato.amdaposstock.PenjualanActivity;

import app.database.PosDatabaseHelper;
import app.model.ProductItem;

public class OrderItemClickListener implements View.OnClickListener {
    public final SaleProductAdapter adapter;
    public final ProductItem productItem;
    public final int subvariantId;
    public final SaleProductAdapter.ProductViewHolder qtyHolder;

    public OrderItemClickListener(SaleProductAdapter adapter, ProductItem productItem, int subvariantId, int selectedVariantId, SaleProductAdapter.ProductViewHolder productViewHolder) {
        this.adapter = adapter;
        this.productItem = productItem;
        this.subvariantId = subvariantId;
        this.qtyHolder = productViewHolder;
    }

    @Override
    public void onClick(View view) {
        String productId = this.productItem.id;
        this.adapter.loadVariantState(this.subvariantId, productId);
        if (this.adapter.selectedMode.equals("kategori")) {
            SaleProductAdapter.showSubvarianDialog(this.adapter, this.productItem.id, this.subvariantId);
        } else if (this.adapter.selectedMode.equals("subvarian")) {
            // As in the add-subvarian listener, the adapter's shared dbHelper is replaced with a
            // new helper before writing.
            this.adapter.dbHelper = new PosDatabaseHelper(this.adapter.context);
            // An orderQty of 0 means no detail row yet for this order and variant, so one is
            // inserted with qty 1 and subtotal equal to unitPrice.
            if (this.adapter.orderQty == 0) {
                // First unit of this item in the order: insert a new detail row
                SQLiteDatabase db = this.adapter.dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("idpesanan_detailpesanan", this.adapter.orderId);
                values.put("idbarang_detailpesanan", Integer.valueOf(this.adapter.variantId));
                values.put("qty_detailpesanan", Integer.valueOf(1));
                values.put("subtotal_detailpesanan", Integer.valueOf(this.adapter.unitPrice));
                db.insert("detailpesanan", null, values);
                db.close();
            } else {
                SQLiteDatabase db = this.adapter.dbHelper.getWritableDatabase();
                // The new quantity is the number in the row's qty field plus one, not orderQty
                // plus one. The field must hold an integer or parseInt throws. For example, "2"
                // with unitPrice 5000 gives qty 3 and subtotal 15000.
                this.adapter.orderQty = Integer.parseInt(this.qtyHolder.qtyInput.getText().toString()) + 1;
                int total = this.adapter.orderQty * this.adapter.unitPrice;
                // Only the detail row that matches both the current orderId and variantId is
                // updated; orderId is passed as a bound argument.
                db.execSQL("UPDATE detailpesanan SET qty_detailpesanan=" + this.adapter.orderQty + ",subtotal_detailpesanan=" + total + " WHERE idpesanan_detailpesanan=? AND idbarang_detailpesanan=" + this.adapter.variantId + ";", new Object[]{this.adapter.orderId});
            }
            // Rebinding all rows refreshes the shown quantities. PenjualanActivity.instance must
            // be non-null for the cart refresh that follows.
            this.adapter.notifyDataSetChanged();
            PenjualanActivity.instance.refreshCart();
        } else {
            // Any mode other than "kategori" and "subvarian" also opens the subvarian dialog.
            SaleProductAdapter.showSubvarianDialog(this.adapter, this.productItem.id, this.subvariantId);
        }
    }
}
