/*
 * Plain holder for one category: a numeric id, a name and a description, all set by its
 * constructor.
 */
package app.model;

/** A category (kategori) row. */
public class CategoryItem {
    public int id;
    public String name;
    public String description;

    public CategoryItem(int id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }
}
