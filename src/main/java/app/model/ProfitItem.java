package app.model;

/** A report row: a quantity and an amount for one key (item, category, customer...). */
public class ProfitItem {
    public int qty;
    public long total;
    public String name;

    public ProfitItem(int qty, long total, String name) {
        this.qty = qty;
        this.total = total;
        this.name = name;
    }
}
