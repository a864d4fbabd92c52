/*
 * Plain holder for one item: a string id, a name, raw image bytes, a numeric category id, a note
 * and two int prices.
 */
package app.model;

/** An item (barang) row. */
public class ProductItem {
    public String id;
    public String name;
    /**
     * The constructor stores the array it is given, not a copy.
     */
    public byte[] image;
    /**
     * Refers to a category by its numeric id rather than holding the category object.
     */
    public int idCategory;
    public String note;
    public int priceRoot;
    public int price;

    public ProductItem(String id, String name, byte[] image, int idCategory, String note, int priceRoot, int price) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.idCategory = idCategory;
        this.note = note;
        this.priceRoot = priceRoot;
        this.price = price;
    }
}
