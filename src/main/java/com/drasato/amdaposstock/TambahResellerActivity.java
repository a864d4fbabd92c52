/*
 * Shows the form for adding a customer or editing one, with a banner ad shown only when the pro
 * purchase is not active. Only a tipe of exactly "edit" reads the reseller row into the fields and
 * labels the button "save"; any other value labels it "add". The activity passes itself to its
 * listeners, which reach the public fields. A photo comes back through onActivityResult, which
 * branches on imageSource, so that field has to be set before the camera or gallery is opened.
 */
package com.drasato.amdaposstock;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.billing.BillingManager;
import app.database.PosDatabaseHelper;
import app.listeners.BasePersistentActivity;
import app.listeners.CloseTambahResellerListener;
import app.listeners.PictureSourceClickListener;
import app.listeners.ResellerSaveListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Adds a customer (tipe "tambah") or edits customer {@code id} (tipe "edit"): name, phone, email,
 * address, photo and note.
 */
public class TambahResellerActivity extends BasePersistentActivity {
    public static final int NONE = 0;

    public EditText nameEdit, phoneEdit, emailEdit, addressEdit, noteEdit;
    public ImageView photoView;
    public PosDatabaseHelper dbHelper;
    public InterstitialAd interstitialAd;
    /**
     * "kamera" or "galeri" selects how the next activity result is read. Any other value,
     * including the initial empty string, makes the result ignored.
     */
    public String imageSource = "";
    public String tipe;
    public int id;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tambah_reseller);
        Toolbar toolbar = findViewById(R.id.toolbar);
        AdView adView = findViewById(R.id.adView);

        MobileAds.initialize(this, new HubungiAdCallback());
        // This one request is shared by the interstitial load and the banner.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_admob), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.i("ERROR", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("ERROR", adError.toString());
                interstitialAd = null;
            }
        });
        // Pro users get the banner hidden and never loaded.
        if (!BillingManager.isProActive(this)) {
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }

        Bundle extras = getIntent().getExtras();
        tipe = extras.getString("tipe");
        // getInt gives 0 when the "id" extra is absent.
        id = extras.getInt("id");

        nameEdit = findViewById(R.id.et_nama);
        phoneEdit = findViewById(R.id.et_nomor);
        emailEdit = findViewById(R.id.et_email);
        addressEdit = findViewById(R.id.et_alamat);
        noteEdit = findViewById(R.id.et_keterangan);
        photoView = findViewById(R.id.iv_image);
        Button saveButton = findViewById(R.id.btn_tambah);
        ImageView backButton = findViewById(R.id.iv_back);

        // dbHelper is assigned only on this branch, so in add mode it is still null when onCreate
        // ends.
        if (tipe.equals("edit")) {
            // The save overwrites every column, so the form starts from the stored row.
            dbHelper = new PosDatabaseHelper(this);
            // Columns are read by position: 1 name, 2 phone, 3 email, 4 address, 5 photo blob, 6
            // note.
            Cursor cursor = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM reseller WHERE id_reseller=?;", new String[]{Integer.toString(id)});
            if (cursor.moveToFirst()) {
                nameEdit.setText(cursor.getString(1));
                phoneEdit.setText(cursor.getString(2));
                emailEdit.setText(cursor.getString(3));
                addressEdit.setText(cursor.getString(4));
                byte[] photo = cursor.getBlob(5);
                photoView.setImageBitmap(BitmapFactory.decodeByteArray(photo, 0, photo.length));
                noteEdit.setText(cursor.getString(6));
            }
            cursor.close();
            saveButton.setText(getResources().getString(R.string.save));
        } else {
            saveButton.setText(getResources().getString(R.string.add));
        }

        backButton.setOnClickListener(new CloseTambahResellerListener(this));
        photoView.setOnClickListener(new PictureSourceClickListener(this));
        saveButton.setOnClickListener(new ResellerSaveListener(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK leave the form unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (imageSource) {
            case "kamera":
                // The camera result carries a small bitmap in the "data" extra.
                photoView.setImageBitmap((Bitmap) data.getExtras().get("data"));
                break;
            case "galeri":
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // The DATA column gives the file path, which the two decode passes below need. The
                // cursor is closed as soon as the path has been read.
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();
                String imagePath = cursor.getString(cursor.getColumnIndexOrThrow(filePathColumn[0]));
                cursor.close();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, options);
                int scale = 1;
                // Doubles the sample size while another halving would keep both sides at 200 or
                // more. For example, 1000x800: scale 1 gives 500/400, so 2; then 250/200, so 4;
                // then 125/100 stops the loop. With inSampleSize 4 the decoded image is 250x200.
                while (options.outWidth / scale / 2 >= 200 && options.outHeight / scale / 2 >= 200) {
                    scale *= 2;
                }
                options.inSampleSize = scale;
                options.inJustDecodeBounds = false;
                photoView.setImageBitmap(BitmapFactory.decodeFile(imagePath, options));
                break;
        }
    }
}
