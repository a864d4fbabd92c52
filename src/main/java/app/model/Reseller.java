/*
 * Plain holder for one customer: a numeric id, name, phone, email, address, raw image bytes and a
 * note.
 */
package app.model;

/** A customer (reseller) row. */
public class Reseller {
    public int id;
    public String name;
    public String phone;
    public String email;
    public String address;
    /**
     * The constructor keeps the caller's array itself, so later changes to that array show up
     * here.
     */
    public byte[] image;
    public String note;

    public Reseller(int id, String name, String phone, String email, String address, byte[] image, String note) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.address = address;
        this.image = image;
        this.note = note;
    }
}
