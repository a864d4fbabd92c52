/*
 * Plain holder for one variant: a numeric id, a name and a description, set by its constructor.
 */
package app.model;

/** A variant (varian) row. */
public class VarianItem {
    public int id;
    public String name;
    public String description;

    public VarianItem(int id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }
}
