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
    public final TambahResellerActivity fragment;

    public ResellerSaveListener(TambahResellerActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        String copy;
        TambahResellerActivity frag = fragment;

        String name = frag.nameEdit.getText().toString();
        String number = frag.phoneEdit.getText().toString();
        String email = frag.emailEdit.getText().toString();
        String address = frag.addressEdit.getText().toString();
        String mail = frag.noteEdit.getText().toString();
        Bitmap image = ((BitmapDrawable) frag.photoView.getDrawable()).getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();

        boolean cancel = false;
        View focusView = null;
        if (name.isEmpty()) {
            frag.nameEdit.setError(frag.getResources().getString(R.string.cannot_empty));
            focusView = frag.nameEdit;
            cancel = true;
        } else if (number.isEmpty()) {
            frag.phoneEdit.setError(frag.getResources().getString(R.string.cannot_empty));
            focusView = frag.phoneEdit;
            cancel = true;
        }
        if (cancel) {
            focusView.setFocusable(true);
        } else {
            frag.dbHelper = new PosDatabaseHelper(frag);

            if (frag.tipe.equals("tambah")) {
                SQLiteDatabase db = frag.dbHelper.getWritableDatabase();

                ContentValues values = new ContentValues();
                values.put("nama_reseller", name);
                values.put("nomor_reseller", number);
                values.put("email_reseller", email);
                values.put("alamat_reseller", address);
                values.put("foto_reseller", byteArray);
                values.put("keterangan_reseller", mail);

                db.insert("reseller", null, values);
                db.close();

                copy = frag.getResources().getString(R.string.costumer_was_added);
                frag.getResources().getColor(R.color.green);
                frag.getResources().getColor(R.color.icons);
                Toast.makeText(frag, copy, Toast.LENGTH_SHORT).show();
            } else {
                SQLiteDatabase db = frag.dbHelper.getWritableDatabase();
                int id = frag.id;

                ContentValues values = new ContentValues();
                values.put("nama_reseller", name);
                values.put("nomor_reseller", number);
                values.put("email_reseller", email);
                values.put("alamat_reseller", address);
                values.put("foto_reseller", byteArray);
                values.put("keterangan_reseller", mail);

                db.update("reseller", values, "id_reseller=?;", new String[]{Integer.toString(id)});

                copy = frag.getResources().getString(R.string.costumer_was_edited);
                frag.getResources().getColor(R.color.green);
                frag.getResources().getColor(R.color.icons);
                Toast.makeText(frag, copy, Toast.LENGTH_SHORT).show();

                LihatResellerActivity.instance.loadResellerData();

                frag.finish();
            }

            try {
                ResellerActivity.instance.loadResellers();
            }catch (Exception e){
                e.printStackTrace();
            }

            if (frag.interstitialAd != null && !BillingManager.isProActive(frag.getApplicationContext())) {
                frag.interstitialAd.show(frag);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
        }
    }
}
