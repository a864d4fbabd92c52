/*
 * Validates and saves a reseller from TambahResellerActivity's form. Name and phone must be
 * filled, and the photo is PNG-encoded and stored with the text fields. Depending on tipe, it
 * inserts a new reseller row or updates the row with the activity's id. It then shows a toast,
 * refreshes the reseller screens, and may show an interstitial ad when the pro state is not
 * active.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.billing.BillingManager;
import app.database.PosDatabaseHelper;
import com.drasato.amdaposstock.LihatResellerActivity;
import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.ResellerActivity;
import com.drasato.amdaposstock.TambahResellerActivity;

import java.io.ByteArrayOutputStream;

public final class ResellerSaveListener implements View.OnClickListener {

    /**
     * Activity in which a reseller is added or edited.
     */
    public final TambahResellerActivity activity;

    public ResellerSaveListener(TambahResellerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String message;
        TambahResellerActivity tambahReseller = activity;

        String name = tambahReseller.nameEdit.getText().toString();
        String number = tambahReseller.phoneEdit.getText().toString();
        String email = tambahReseller.emailEdit.getText().toString();
        String address = tambahReseller.addressEdit.getText().toString();
        String note = tambahReseller.noteEdit.getText().toString();
        // The photo view's drawable must be a BitmapDrawable. Its bitmap is PNG-encoded into
        // bytes, where the quality value 100 has no effect because PNG is lossless, and the same
        // bytes go to foto_reseller on both insert and update.
        Bitmap image = ((BitmapDrawable) tambahReseller.photoView.getDrawable()).getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();

        boolean cancel = false;
        View focusView = null;
        // Only name and phone are required. Because of the else-if, only the first empty field
        // gets an error: if both are empty, only the name is flagged.
        if (name.isEmpty()) {
            tambahReseller.nameEdit.setError(tambahReseller.getResources().getString(R.string.cannot_empty));
            focusView = tambahReseller.nameEdit;
            cancel = true;
        } else if (number.isEmpty()) {
            tambahReseller.phoneEdit.setError(tambahReseller.getResources().getString(R.string.cannot_empty));
            focusView = tambahReseller.phoneEdit;
            cancel = true;
        }
        if (cancel) {
            // On a validation failure nothing is written; the flagged field is only made
            // focusable.
            focusView.setFocusable(true);
        } else {
            tambahReseller.dbHelper = new PosDatabaseHelper(tambahReseller);

            // A tipe of "tambah" inserts a new row and keeps the screen open for more entries. Any
            // other value updates the existing row, refreshes LihatResellerActivity and closes
            // this screen.
            if (tambahReseller.tipe.equals("tambah")) {
                SQLiteDatabase db = tambahReseller.dbHelper.getWritableDatabase();

                ContentValues values = new ContentValues();
                values.put("nama_reseller", name);
                values.put("nomor_reseller", number);
                values.put("email_reseller", email);
                values.put("alamat_reseller", address);
                values.put("foto_reseller", byteArray);
                values.put("keterangan_reseller", note);

                db.insert("reseller", null, values);
                db.close();

                message = tambahReseller.getResources().getString(R.string.costumer_was_added);
                tambahReseller.getResources().getColor(R.color.green);
                tambahReseller.getResources().getColor(R.color.icons);
                Toast.makeText(tambahReseller, message, Toast.LENGTH_SHORT).show();
            } else {
                SQLiteDatabase db = tambahReseller.dbHelper.getWritableDatabase();
                int id = tambahReseller.id;

                ContentValues values = new ContentValues();
                values.put("nama_reseller", name);
                values.put("nomor_reseller", number);
                values.put("email_reseller", email);
                values.put("alamat_reseller", address);
                values.put("foto_reseller", byteArray);
                values.put("keterangan_reseller", note);

                // The id is passed as a bound argument, so only the row whose id_reseller equals
                // the activity's id changes.
                db.update("reseller", values, "id_reseller=?;", new String[]{Integer.toString(id)});

                message = tambahReseller.getResources().getString(R.string.costumer_was_edited);
                tambahReseller.getResources().getColor(R.color.green);
                tambahReseller.getResources().getColor(R.color.icons);
                Toast.makeText(tambahReseller, message, Toast.LENGTH_SHORT).show();

                // This refresh goes through LihatResellerActivity's static instance and sits
                // outside the try below, so any exception it throws propagates.
                LihatResellerActivity.instance.loadResellerData();

                tambahReseller.finish();
            }

            // This runs after either branch. Any exception from
            // ResellerActivity.instance.loadResellers, for example a null instance, is printed and
            // ignored, so the save still counts as done.
            try {
                ResellerActivity.instance.loadResellers();
            }catch (Exception e){
                e.printStackTrace();
            }

            // The interstitial is shown only when one is loaded and the pro state is not active;
            // otherwise a debug line is logged.
            if (tambahReseller.interstitialAd != null && !BillingManager.isProActive(tambahReseller.getApplicationContext())) {
                tambahReseller.interstitialAd.show(tambahReseller);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
        }
    }
}
