/*
 * Plain holder for one order header: a string id, an int number, a linked discount id and a tax
 * percent.
 */
package app.model;

/** An order (pesanan) row. */
public class SalesOrder {
    public String id;
    public int number;
    /**
     * Points to a discount by its numeric id instead of holding the discount itself.
     */
    public int discountId;
    public int taxPercent;

    public SalesOrder(String id, int number, int discountId, int taxPercent) {
        this.id = id;
        this.number = number;
        this.discountId = discountId;
        this.taxPercent = taxPercent;
    }
}
