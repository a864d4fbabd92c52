/*
 * Validates TambahBarangActivity's form and writes one record to the barang table. When mode is
 * "tambah" it inserts a new row; any other mode updates through PosDatabaseHelper.updateItem. The
 * image in ivFotoBarang is encoded as PNG bytes, and both price fields are parsed after their
 * commas are removed. An empty name, an empty id or an idKategori of 0 stops the save and puts an
 * error on the first failing field. After a save it shows a toast, may show the interstitial ad,
 * refreshes the static BarangFragment list and clears the text fields; in edit mode it also
 * reloads LihatBarangActivity's active instance and finishes the activity.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.billing.BillingManager;
import app.database.PosDatabaseHelper;
import app.stock.ui.BarangFragment;
import com.drasato.amdaposstock.LihatBarangActivity;
import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.TambahBarangActivity;
import app.model.ProductItem;

import java.io.ByteArrayOutputStream;

public final class TambahBarangSaveListener implements View.OnClickListener {
    /**
     * The handler reads and writes this activity's form fields, idKategori, mode, dbHelper and
     * interstitialAd.
     */
    public final TambahBarangActivity activity;

    @Override
    public final void onClick(View view) {
        TambahBarangActivity current = this.activity;
        String itemName = current.etNamaBarang.getText().toString();
        String itemId = current.etIdBarang.getText().toString();
        String desc = current.etKeterangan.getText().toString();
        // The drawable is cast to BitmapDrawable, so the image view must hold a bitmap-backed
        // drawable. The PNG encoding at quality 100 runs before validation, so it happens even
        // when the save is then rejected.
        Bitmap photo = ((BitmapDrawable) current.ivFotoBarang.getDrawable()).getBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] photoData = baos.toByteArray();
        // Checks run in the order name, id, category, and only the first failing field gets an
        // error. For example, an empty name and an empty id mark only the name field.
        if (itemName.isEmpty()) {
            current.etNamaBarang.setError(current.getResources().getString(R.string.cannot_empty));
            current.etNamaBarang.setFocusable(true);
        } else if (itemId.isEmpty()) {
            current.etIdBarang.setError(current.getResources().getString(R.string.cannot_empty));
            current.etIdBarang.setFocusable(true);
        } else if (current.idKategori == 0) {
            current.etKategori.setError(current.getResources().getString(R.string.cannot_empty));
        } else {
            // A new helper is stored on the activity on each save, and both branches below work
            // through current.dbHelper.
            current.dbHelper = new PosDatabaseHelper(current);
            int price = 0;
            // An empty field leaves the price at 0. Otherwise the grouping commas are removed
            // before parsing, so "12,500" becomes 12500. Text that is still not an integer, or is
            // outside int range, makes parseInt throw NumberFormatException, and that exception is
            // not caught in this method.
            if (current.etHargaJual.getText().length() != 0) {
                price = Integer.parseInt(current.etHargaJual.getText().toString().replaceAll(",", ""));
            }

            int ogPrice = 0;
            if (current.etHargaDasar.getText().length() != 0) {
                ogPrice = Integer.parseInt(current.etHargaDasar.getText().toString().replaceAll(",", ""));
            }

            String message;
            // Any mode other than "tambah" takes the edit branch.
            if (current.mode.equals("tambah")) {
                long rowId = -1;
                try {
                    String newId = itemId;
                    String newName = itemName;
                    byte[] newPhoto = photoData;
                    int newKategori = current.idKategori;
                    String newDesc = desc;
                    int newOgPrice = ogPrice;
                    int newPrice = price;
                    SQLiteDatabase db = current.dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("id_barang", newId);
                    values.put("nama_barang", newName);
                    values.put("foto_barang", newPhoto);
                    values.put("idkategori_barang", newKategori);
                    values.put("keterangan_barang", newDesc);
                    values.put("hargadasar_barang", newOgPrice);
                    values.put("hargajual_barang", newPrice);
                    // A failed insert (e.g. an item id already in use) returns -1, and an exception
                    // leaves rowId at -1; either way the failure toast shows and the form is kept.
                    rowId = db.insert("barang", null, values);
                    db.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (rowId == -1) {
                    Toast.makeText(current, current.getString(R.string.goods_was_not_added), Toast.LENGTH_SHORT).show();
                    return;
                }

                try {
                    message = current.getResources().getString(R.string.goods_was_added);
                    current.getResources().getColor(R.color.green);
                    current.getResources().getColor(R.color.icons);
                    Toast.makeText(current, message, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException ex) {
                    ex.printStackTrace();
                    Toast.makeText(current, current.getString(R.string.goods_was_added), Toast.LENGTH_SHORT).show();
                }
            } else {
                // In edit mode the toast appears before the update runs.
                try {
                    message = current.getResources().getString(R.string.goods_was_edited);
                    current.getResources().getColor(R.color.green);
                    current.getResources().getColor(R.color.icons);
                    Toast.makeText(current, message, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException ex) {
                    ex.printStackTrace();
                    Toast.makeText(current, current.getString(R.string.goods_was_edited), Toast.LENGTH_SHORT).show();
                }

                try {
                    current.dbHelper.updateItem(new ProductItem(itemId, itemName, photoData, current.idKategori, desc, ogPrice, price));
                    // LihatBarangActivity.activeInstance is a static reference. If it is null, or
                    // if the update throws, the exception is caught and printed and finish() still
                    // runs.
                    LihatBarangActivity.activeInstance.loadBarangDetails();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Only edit mode closes the screen; in add mode the form stays open and is cleared
                // below for the next entry.
                current.finish();
            }

            // The ad is shown only when interstitialAd is non-null and BillingManager.isProActive
            // returns false (not pro) for the application context; otherwise a debug line is logged.
            if (current.interstitialAd != null && !BillingManager.isProActive(current.getApplicationContext())) {
                current.interstitialAd.show(current);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

            try {
                // BarangFragment.instance is static, and any exception from the refresh is caught
                // so the form reset below still runs.
                BarangFragment.instance.loadBarang();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Only four fields are cleared. etHargaDasar, the photo and idKategori keep their
            // values for the next entry.
            current.etNamaBarang.setText("");
            current.etIdBarang.setText("");
            current.etKeterangan.setText("");
            current.etHargaJual.setText("");
        }

    }

    public TambahBarangSaveListener(TambahBarangActivity activity) {
        this.activity = activity;
    }
}
