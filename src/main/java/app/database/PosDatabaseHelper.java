/*
 * Owns the app's SQLite database file: onCreate builds sixteen tables (barang, kategori, varian,
 * subvarian, pesanan, penjualan, stock and setting tables) and seeds fixed rows whose text comes
 * from the Context's string resources. An upgrade from any older version drops every table and
 * runs onCreate again, so earlier rows are not carried over. backupDatabase and restoreDatabase
 * copy the raw database file out to, or back in from, a given path. A few methods also change or
 * delete rows directly through getWritableDatabase.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.widget.Toast;

import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.SplashActivity;

import app.model.ProductItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public final class PosDatabaseHelper extends SQLiteOpenHelper {
    /**
     * The same name is passed to the helper and to getDatabasePath in backupDatabase and
     * restoreDatabase, so all three address one file.
     */
    private static final String DB_NAME = "amdaposstok.db";
    /**
     * Raising this number makes the next open call onUpgrade, which drops and re-creates all
     * tables.
     */
    private static final int DB_VERSION = 3;
    /**
     * Kept as a public field, unlike the other table definitions, which are written inline in
     * onCreate; onCreate runs it as the third statement.
     */
    public final String categoryTableSql = "CREATE TABLE IF NOT EXISTS kategori(" +
            "id_kategori INTEGER PRIMARY KEY AUTOINCREMENT," +
            "nama_kategori TEXT," +
            "keterangan_kategori TEXT" +
            "); ";
    /**
     * Used for resource strings while seeding in onCreate and for the Toast messages in
     * backupDatabase and restoreDatabase.
     */
    public final Context con;

    public PosDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        con = context;
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // On API 28 and later, write-ahead logging is turned off at every open, so committed
        // changes go to the main file rather than a separate -wal file; that main file is what the
        // two file-copy methods read and write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            db.disableWriteAheadLogging();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id_barang is a TEXT primary key with no AUTOINCREMENT, so callers supply item ids
        // themselves; updateItem matches rows on this column.
        db.execSQL("CREATE TABLE IF NOT EXISTS barang(" +
                "id_barang TEXT PRIMARY KEY," +
                "nama_barang TEXT," +
                "foto_barang BLOB," +
                "idkategori_barang INTEGER," +
                "keterangan_barang TEXT," +
                "hargadasar_barang INTEGER," +
                "hargajual_barang INTEGER," +
                "FOREIGN KEY (idkategori_barang) REFERENCES kategori(id_kategori) ON UPDATE CASCADE ON DELETE SET NULL " +
                "); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS reseller(" +
                "id_reseller INTEGER PRIMARY KEY AUTOINCREMENT," +
                "nama_reseller TEXT," +
                "nomor_reseller TEXT," +
                "email_reseller TEXT," +
                "alamat_reseller TEXT," +
                "foto_reseller BLOB," +
                "keterangan_reseller TEXT" +
                "); ");
        db.execSQL(categoryTableSql);
        db.execSQL("CREATE TABLE IF NOT EXISTS diskon(" +
                "id_diskon INTEGER PRIMARY KEY AUTOINCREMENT," +
                "nama_diskon TEXT," +
                "diskon_diskon INTEGER," +
                "keterangan_diskon TEXT" +
                "); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS pajak(" +
                "id_pajak INTEGER PRIMARY KEY AUTOINCREMENT," +
                "nama_pajak TEXT," +
                "pajak_pajak INTEGER," +
                "keterangan_pajak TEXT" +
                "); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS toko(" +
                "id_toko INTEGER PRIMARY KEY AUTOINCREMENT," +
                "nama_toko TEXT," +
                "alamat_toko TEXT," +
                "telpon_toko TEXT," +
                "logo_toko BLOB," +
                "keterangan_toko TEXT" +
                "); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS struk(" +
                "id_struk INTEGER PRIMARY KEY AUTOINCREMENT," +
                "tampilalamat_struk INTEGER," +
                "tampiltelpon_struk INTEGER," +
                "tampilpajak_struk INTEGER," +
                "namainvoice_struk TEXT," +
                "footer_struk TEXT," +
                "bluetooth_struk TEXT" +
                "); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS varian(" +
                "id_varian INTEGER PRIMARY KEY AUTOINCREMENT," +
                "nama_varian TEXT," +
                "keterangan_varian TEXT" +
                "); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS subvarian(" +
                "id_subvarian INTEGER PRIMARY KEY AUTOINCREMENT," +
                "nama_subvarian TEXT," +
                "idvarian_subvarian INTEGER," +
                "FOREIGN KEY (idvarian_subvarian) REFERENCES varian(id_varian) ON UPDATE CASCADE ON DELETE SET NULL " +
                "); ");
        // SQLite accepts a foreign key that names a table created later (pesanan is created next),
        // so the statements here do not need to follow dependency order.
        db.execSQL("CREATE TABLE IF NOT EXISTS detailpesanan(" +
                "id_detailpesanan INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idpesanan_detailpesanan TEXT," +
                "idbarang_detailpesanan INTEGER," +
                "qty_detailpesanan INTEGER," +
                "subtotal_detailpesanan INTEGER," +
                "FOREIGN KEY (idpesanan_detailpesanan) REFERENCES pesanan(id_pesanan) ON UPDATE CASCADE ON DELETE SET NULL," +
                "FOREIGN KEY (idbarang_detailpesanan) REFERENCES barang(id_barang) ON UPDATE CASCADE ON DELETE SET NULL " +
                "); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS pesanan(" +
                "id_pesanan TEXT PRIMARY KEY," +
                "tanggal_pesanan TEXT," +
                "jam_pesanan TEXT," +
                "antrian_pesanan INTEGER," +
                "iddiskon_pesanan INTEGER," +
                "pajak_pesanan INTEGER," +
                "idreseller_pesanan INTEGER," +
                "bayar_pesanan INTEGER," +
                "status_pesanan TEXT," +
                "FOREIGN KEY (iddiskon_pesanan) REFERENCES diskon(id_diskon) ON UPDATE CASCADE ON DELETE SET NULL," +
                "FOREIGN KEY (idreseller_pesanan) REFERENCES reseller(id_reseller) ON UPDATE CASCADE ON DELETE SET NULL " +
                "); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS stokkeluar(" +
                "id_stokkeluar INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idbarang_stokkeluar INTEGER," +
                "tanggal_stokkeluar TEXT," +
                "jam_stokkeluar TEXT," +
                "qty_stokkeluar INTEGER," +
                "keterangan_stokkeluar TEXT," +
                "FOREIGN KEY (idbarang_stokkeluar) REFERENCES barang(id_barang) ON UPDATE CASCADE ON DELETE SET NULL " +
                "); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS stokmasuk(" +
                "id_stokmasuk INTEGER PRIMARY KEY AUTOINCREMENT," +
                "tanggal_stokmasuk TEXT," +
                "jam_stokmasuk TEXT," +
                "idbarangvarian_stokmasuk INTEGER," +
                "qty_stokmasuk INTEGER," +
                "hargadasar_stokmasuk INTEGER," +
                "keterangan_stokmasuk TEXT," +
                "FOREIGN KEY (idbarangvarian_stokmasuk) REFERENCES stokmasuk(id_stokmasuk) ON UPDATE CASCADE ON DELETE SET NULL " +
                "); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS barangvarian(" +
                "id_barangvarian INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idbarang_barangvarian TEXT," +
                "idsubvarian_barangvarian INTEGER," +
                "hargajual_barangvarian INTEGER," +
                "keterangan_barangvarian TEXT," +
                "FOREIGN KEY (idbarang_barangvarian) REFERENCES barang(id_barang) ON UPDATE CASCADE ON DELETE SET NULL," +
                "FOREIGN KEY (idsubvarian_barangvarian) REFERENCES subvarian(id_subvarian) ON UPDATE CASCADE ON DELETE SET NULL " +
                "); ");
        // Unlike detailpesanan, this table stores barang, kategori, varian and subvarian as plain
        // TEXT with no foreign keys, so a sale line keeps its own values when those rows are later
        // edited or deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS detailpenjualan(" +
                "id_detailpenjualan INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idpenjualan_detailpenjualan TEXT," +
                "barang_detailpenjualan TEXT," +
                "kategori_detailpenjualan TEXT," +
                "varian_detailpenjualan TEXT," +
                "subvarian_detailpenjualan TEXT," +
                "qty_detailpenjualan INTEGER," +
                "subtotal_detailpenjualan TEXT," +
                "FOREIGN KEY (idpenjualan_detailpenjualan) REFERENCES penjualan(id_penjualan) ON UPDATE CASCADE ON DELETE SET NULL" +
                "); ");
        // Discount, tax and reseller are stored as values on the sale row itself rather than as
        // references to diskon, pajak or reseller.
        db.execSQL("CREATE TABLE IF NOT EXISTS penjualan(" +
                "id_penjualan TEXT PRIMARY KEY," +
                "tanggal_penjualan TEXT," +
                "jam_penjualan TEXT," +
                "antrian_penjualan INTEGER," +
                "pajak_penjualan INTEGER," +
                "diskon_penjualan INTEGER," +
                "reseller_penjualan TEXT," +
                "bayar_penjualan INTEGER" +
                "); ");
        // The literal '10' goes into an INTEGER column, and SQLite's integer affinity stores it as
        // the number 10; the explicit id 1 fixes this row's key.
        db.execSQL("INSERT INTO pajak(id_pajak,nama_pajak,pajak_pajak,keterangan_pajak) " +
                "VALUES (1,'"+con.getResources().getString(R.string.tax)+"','10','mati'); ");
        // Seeds the single receipt-settings row with id 1: the three display flags are 1, the
        // invoice name and footer come from resources, and bluetooth_struk is an empty string.
        db.execSQL("INSERT INTO struk(id_struk,tampilalamat_struk,tampiltelpon_struk,tampilpajak_struk,namainvoice_struk," +
                "footer_struk,bluetooth_struk) " +
                "VALUES (1,1,1,1," +
                "'"+con.getResources().getString(R.string.id_transaction)+"'," +
                "'"+con.getResources().getString(R.string.app_name)+"'," +
                "''); ");
        // The four seed categories take ids 1 to 4 explicitly; AUTOINCREMENT continues from the
        // highest id used, so the first category added later gets id 5.
        db.execSQL("INSERT INTO kategori(id_kategori,nama_kategori,keterangan_kategori) " +
                "VALUES (1,'"+con.getString(R.string.clothes)+"','"+con.getString(R.string.app_name)+"'); ");
        db.execSQL("INSERT INTO kategori(id_kategori,nama_kategori,keterangan_kategori) " +
                "VALUES (2,'"+con.getString(R.string.pants)+"','"+con.getString(R.string.app_name)+"'); ");
        db.execSQL("INSERT INTO kategori(id_kategori,nama_kategori,keterangan_kategori) " +
                "VALUES (3,'"+con.getString(R.string.jewelry)+"','"+con.getString(R.string.app_name)+"'); ");
        db.execSQL("INSERT INTO kategori(id_kategori,nama_kategori,keterangan_kategori) " +
                "VALUES (4,'"+con.getString(R.string.electronic)+"','"+con.getString(R.string.app_name)+"'); ");
        // varian ids 1 and 2 are fixed because the subvarian rows below point at them: subvarian 1
        // to 4 belong to varian 1 and 5 to 8 to varian 2.
        db.execSQL("INSERT INTO varian(id_varian,nama_varian,keterangan_varian) " +
                "VALUES (1,'"+con.getString(R.string.color)+"','"+con.getString(R.string.app_name)+"'); ");
        db.execSQL("INSERT INTO varian(id_varian,nama_varian,keterangan_varian) " +
                "VALUES (2,'"+con.getString(R.string.size)+"','"+con.getString(R.string.app_name)+"'); ");
        db.execSQL("INSERT INTO subvarian(id_subvarian,nama_subvarian,idvarian_subvarian) " +
                "VALUES (1,'"+con.getString(R.string.green)+"',1); ");
        db.execSQL("INSERT INTO subvarian(id_subvarian,nama_subvarian,idvarian_subvarian) " +
                "VALUES (2,'"+con.getString(R.string.red)+"',1); ");
        db.execSQL("INSERT INTO subvarian(id_subvarian,nama_subvarian,idvarian_subvarian) " +
                "VALUES (3,'"+con.getString(R.string.yellow)+"',1); ");
        db.execSQL("INSERT INTO subvarian(id_subvarian,nama_subvarian,idvarian_subvarian) " +
                "VALUES (4,'"+con.getString(R.string.blue)+"',1); ");
        db.execSQL("INSERT INTO subvarian(id_subvarian,nama_subvarian,idvarian_subvarian) " +
                "VALUES (5,'"+con.getString(R.string.s)+"',2); ");
        db.execSQL("INSERT INTO subvarian(id_subvarian,nama_subvarian,idvarian_subvarian) " +
                "VALUES (6,'"+con.getString(R.string.m)+"',2); ");
        db.execSQL("INSERT INTO subvarian(id_subvarian,nama_subvarian,idvarian_subvarian) " +
                "VALUES (7,'"+con.getString(R.string.l)+"',2); ");
        db.execSQL("INSERT INTO subvarian(id_subvarian,nama_subvarian,idvarian_subvarian) " +
                "VALUES (8,'"+con.getString(R.string.xl)+"',2); ");
    }

    /**
     * oldVersion and newVersion are ignored, so every upgrade path does the same thing: all
     * sixteen tables are dropped and the seed rows are written again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS barang");
        db.execSQL("DROP TABLE IF EXISTS reseller");
        db.execSQL("DROP TABLE IF EXISTS kategori");
        db.execSQL("DROP TABLE IF EXISTS diskon");
        db.execSQL("DROP TABLE IF EXISTS pajak");
        db.execSQL("DROP TABLE IF EXISTS toko");
        db.execSQL("DROP TABLE IF EXISTS struk");
        db.execSQL("DROP TABLE IF EXISTS varian");
        db.execSQL("DROP TABLE IF EXISTS subvarian");
        db.execSQL("DROP TABLE IF EXISTS detailpesanan");
        db.execSQL("DROP TABLE IF EXISTS pesanan");
        db.execSQL("DROP TABLE IF EXISTS stokkeluar");
        db.execSQL("DROP TABLE IF EXISTS stokmasuk");
        db.execSQL("DROP TABLE IF EXISTS barangvarian");
        db.execSQL("DROP TABLE IF EXISTS detailpenjualan");
        db.execSQL("DROP TABLE IF EXISTS penjualan");
        // Re-creates the schema and seed rows on the same db handle, within the upgrade step the
        // helper is running.
        onCreate(db);
    }

    /**
     * Copies the database file byte for byte to backupPath and reports the result with a Toast;
     * any exception shows the something_wrong message and prints the stack trace.
     */
    public void backupDatabase(String backupPath){
        // The path comes from the Context, not from an open connection, so the copy reads whatever
        // is currently on disk.
        final String inFileName = con.getDatabasePath(DB_NAME).toString();
        try {
            File dbFile = new File(inFileName);
            FileInputStream fis = new FileInputStream(dbFile);
            OutputStream output = new FileOutputStream(backupPath);
            byte[] bt = new byte[1024];
            int length;
            // read returns -1 at end of file, which ends the loop; for example, a 5000-byte file
            // is written as four 1024-byte chunks and then one 904-byte chunk.
            while ((length = fis.read(bt)) > 0) {
                output.write(bt, 0, length);
            }
            // Close the streams
            output.flush();
            output.close();
            fis.close();
            Toast.makeText(con, con.getResources().getString(R.string.data_was_backup), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(con, con.getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the database file with the file at restorepath, then starts SplashActivity; if
     * the file is not readable nothing happens, and exceptions are only printed, with no Toast.
     */
    public void restoreDatabase(Context context, String restorepath){
        try {
            File backupPath = new File(restorepath);
            if (backupPath.canRead()) {
                // The target path comes from the context argument, while the Toast below uses the
                // con field given to the constructor.
                File databaseFile = context.getDatabasePath(DB_NAME);
                File saveBackupPath = new File(restorepath);
                FileInputStream inStrem = new FileInputStream(saveBackupPath);
                FileChannel src = inStrem.getChannel();
                // A FileOutputStream opened without append truncates the existing database file,
                // so a backup shorter than the current file leaves no old bytes behind.
                FileOutputStream outStrem = new FileOutputStream(databaseFile);
                FileChannel dst = outStrem.getChannel();
                // Copies src.size() bytes into dst starting at position 0, which makes the whole
                // backup the new database content.
                dst.transferFrom(src, 0, src.size());
                src.close();
                dst.close();
                Toast.makeText(con, con.getResources().getString(R.string.restore_finished), Toast.LENGTH_SHORT).show();
                context.startActivity(new Intent(context, SplashActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets every barang column from item, including id_barang to its own value, on the row whose
     * id_barang equals item.id; if no row has that id, nothing changes and nothing is reported.
     */
    public void updateItem(ProductItem item){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        String itemId = item.id;
        cv.put("id_barang",itemId);
        cv.put("nama_barang",item.name);
        cv.put("foto_barang",item.image);
        cv.put("idkategori_barang",item.idCategory);
        cv.put("keterangan_barang",item.note);
        cv.put("hargadasar_barang",item.priceRoot);
        cv.put("hargajual_barang",item.price);
        db.update("barang",cv,"id_barang=?;",new String[]{itemId});
    }

    public void deleteCategory(int catId){
        SQLiteDatabase db = getWritableDatabase();
        // catId is an int, so the value placed in the SQL can only be a number.
        db.execSQL("DELETE FROM kategori WHERE id_kategori = "+catId+"; ");
        // Closing the shared connection is allowed; a later getWritableDatabase call opens it
        // again.
        db.close();
    }

    public void deleteOrder(String orderId) {
        SQLiteDatabase db = getWritableDatabase();
        // The id is passed as a bound argument; this statement deletes only the pesanan row.
        db.execSQL("DELETE FROM pesanan WHERE id_pesanan = ?; ", new Object[]{orderId});
        db.close();
    }
}
