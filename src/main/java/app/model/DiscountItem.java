/*
 * Plain holder for one discount: a numeric id, a name, a whole-number percent and a description.
 */
package app.model;

/** A discount (diskon) row. */
public class DiscountItem {
    public int id;
    public String name;
    /**
     * Kept as an int, so fractional percentages can't be held; no range check is made here.
     */
    public int percent;
    public String description;

    public DiscountItem(int id, String name, int percent, String description) {
        this.id = id;
        this.name = name;
        this.percent = percent;
        this.description = description;
    }
}
