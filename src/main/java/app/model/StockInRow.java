/*
 * Plain holder for one stock-in entry: id, date and time as strings, the variant it adds to,
 * quantity, price and note.
 */
package app.model;

/** A stock-in row (stokmasuk). */
public class StockInRow {
    public int id;
    public String date;
    public String time;
    /**
     * Links the entry to a variant by numeric id only.
     */
    public int variantId;
    public int qty;
    public int price;
    public String note;

    public StockInRow(int id, String date, String time, int variantId, int qty, int price, String note) {
        this.id = id;
        this.date = date;
        this.time = time;
        this.variantId = variantId;
        this.qty = qty;
        this.price = price;
        this.note = note;
    }
}
