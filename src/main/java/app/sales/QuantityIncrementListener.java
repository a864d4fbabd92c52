/*
 * Raises the quantity of one product line in the current order by one and rewrites its subtotal,
 * then refreshes the cart list and the sales screen.
 */
package app.sales;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.drasato.amdaposstock.PenjualanActivity;

import app.model.ProductItem;

public final class QuantityIncrementListener implements View.OnClickListener{
    public final SaleProductAdapter cart;
    public final ProductItem item;
    public final int subvariantId;
    public final SaleProductAdapter.ProductViewHolder holder;

    public QuantityIncrementListener(SaleProductAdapter cart, ProductItem item, int subvariantId, SaleProductAdapter.ProductViewHolder holder) {
        this.cart = cart;
        this.item = item;
        this.subvariantId = subvariantId;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        String goodsId = item.id;
        cart.loadVariantState(subvariantId, goodsId);
        SQLiteDatabase db = cart.dbHelper.getWritableDatabase();
        // The quantity is the row's text field plus one, so 2 becomes 3, and with unit price 4000
        // the subtotal is 12000. Non-numeric text makes parseInt throw.
        cart.orderQty = Integer.parseInt(holder.qtyInput.getText().toString()) + 1;
        int subtotal = cart.orderQty * cart.unitPrice;
        db.execSQL("UPDATE detailpesanan SET qty_detailpesanan="+ cart.orderQty +",subtotal_detailpesanan="+subtotal+" WHERE idpesanan_detailpesanan='"+ cart.orderId +"' AND idbarang_detailpesanan="+cart.variantId+";");
        cart.notifyDataSetChanged();
        PenjualanActivity.instance.refreshCart();
    }
}
