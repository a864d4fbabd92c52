/*
 * Saves the edited store profile. It reads the text fields and the logo image from
 * EditTokoActivity, checks the three required fields, and writes the values over the store row in
 * the toko table. It then shows a toast, asks TokoActivity to reload its store info, may show an
 * interstitial ad, and closes the screen. While a required field is empty, nothing is written and
 * the screen stays open.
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

import app.database.PosDatabaseHelper;
import com.drasato.amdaposstock.EditTokoActivity;
import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.TokoActivity;

import java.io.ByteArrayOutputStream;

import app.billing.BillingManager;

public final class EditTokoSaveClickListener implements View.OnClickListener {
    public final EditTokoActivity activity;

    @Override
    public final void onClick(View view) {
        String name = this.activity.et_nama.getText().toString();
        String address = this.activity.et_nomor.getText().toString();
        String tel = this.activity.et_email.getText().toString();
        String keterangan = this.activity.et_keterangan.getText().toString();
        // The image view must hold a BitmapDrawable, otherwise this cast throws; the logo is
        // encoded before validation, so this runs on every tap.
        Bitmap logo = ((BitmapDrawable) this.activity.iv_image.getDrawable()).getBitmap();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the bytes.
        logo.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        View focus;
        // Only the first empty field among name, address and phone gets an error, in that order;
        // keterangan may be empty.
        if (name.isEmpty()) {
            this.activity.et_nama.setError(this.activity.getResources().getString(R.string.cannot_empty));
            focus = this.activity.et_nama;
            focus.setFocusable(true);
        } else if (address.isEmpty()) {
            this.activity.et_nomor.setError(this.activity.getResources().getString(R.string.cannot_empty));
            focus = this.activity.et_nomor;
            focus.setFocusable(true);
        } else if (tel.isEmpty()) {
            this.activity.et_email.setError(this.activity.getResources().getString(R.string.cannot_empty));
            focus = this.activity.et_email;
            focus.setFocusable(true);
        } else {
            // Replaces whatever helper the activity held before with a new one.
            this.activity.mDBHelper = new PosDatabaseHelper(this.activity);
            SQLiteDatabase db = this.activity.mDBHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("nama_toko", name);
            values.put("alamat_toko", address);
            values.put("telpon_toko", tel);
            values.put("keterangan_toko", keterangan);
            values.put("logo_toko", byteArray);
            // The store is always the single row with id 1
            db.update("toko", values, "id_toko=?;", new String[]{Integer.toString(1)});

            // If a string resource is missing, the fallback toast shows only the store label, on
            // the application context.
            try {
                String message = this.activity.getResources().getString(R.string.store) + " " + this.activity.getResources().getString(R.string.was_edited);
                this.activity.getResources().getColor(R.color.green);
                this.activity.getResources().getColor(R.color.icons);
                Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.store), Toast.LENGTH_SHORT).show();
            }

            // Any exception from the reload, such as when no TokoActivity instance is set, is
            // printed and ignored so the save still finishes.
            try {
                TokoActivity.instance.loadStoreInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The ad shows only if it has loaded and the pro purchase is not active; the log line
            // is written in every other case, including for pro users.
            if (this.activity.mInterstitialAd != null && !BillingManager.isProActive(this.activity.getApplicationContext())) {
                this.activity.mInterstitialAd.show(this.activity);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

            this.activity.finish();
        }

    }

    public EditTokoSaveClickListener(EditTokoActivity editTokoActivity) {
        this.activity = editTokoActivity;
    }
}
