/*
 * Plain holder for one stock-out entry: id, the variant it takes from, quantity, date and time
 * strings, and a note.
 */
package app.model;

/** A stock-out row (stokkeluar). */
public class StockOutRow {
    public int id;
    public int variantId;
    /**
     * Named quantity here, where the stock-in row uses qty.
     */
    public int quantity;
    public String date;
    public String time;
    public String note;

    public StockOutRow(int id, int variantId, int quantity, String date, String time, String note) {
        this.id = id;
        this.variantId = variantId;
        this.quantity = quantity;
        this.date = date;
        this.time = time;
        this.note = note;
    }
}
