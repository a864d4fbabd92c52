package app.model;

/** An order line (detailpesanan): the item-variant link, quantity and subtotal. */
public class DetailRow {
    public int id;
    public String orderId;
    public int variantId;
    public int qty;
    public int subtotal;

    public DetailRow(int id, String orderId, int variantId, int qty, int subtotal) {
        this.id = id;
        this.orderId = orderId;
        this.variantId = variantId;
        this.qty = qty;
        this.subtotal = subtotal;
    }
}
