/*
 * Plain holder for one sub-variant: its id, its name and the numeric id of its parent variant.
 */
package app.model;

/** A sub-variant (subvarian) row. */
public class Subvariant {
    public int id;
    public String name;
    public int variantId;

    public Subvariant(int id, String name, int variantId) {
        this.id = id;
        this.name = name;
        this.variantId = variantId;
    }
}
