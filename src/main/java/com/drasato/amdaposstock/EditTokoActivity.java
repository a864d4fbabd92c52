/*
 * Edits the shop profile kept in row id_toko=1 of the toko table. onCreate shows the banner ad
 * only without an active pro purchase, keeps any loaded interstitial in mInterstitialAd, then
 * fills the name, number, email, image and description from that row. Tapping the image goes to
 * PictureSourceListener. onActivityResult later decodes the returned picture into iv_image
 * according to imageSource, which must read kamera or galeri by then. Saving is handed to
 * EditTokoSaveClickListener with this activity.
 */
package com.drasato.amdaposstock;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

import app.database.PosDatabaseHelper;
import app.billing.BillingManager;
import app.listeners.BasePersistentActivity;
import app.listeners.EditTokoSaveClickListener;
import app.listeners.FinishEditTokoListener;
import app.listeners.PictureSourceListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class EditTokoActivity extends BasePersistentActivity  {

    public static final int defaultIndex = 0;

    public PosDatabaseHelper mDBHelper;
    public EditText et_nama, et_nomor, et_email, et_keterangan;
    public ImageView iv_image, iv_back;
    public Button btn_save;

    // Initial variabel
    public String imageSource = "";

    /**
     * Null until the load callback runs, and null again if loading fails, so readers must check
     * it.
     */
    public InterstitialAd mInterstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_edit_toko);

        Toolbar toolbar = findViewById(R.id.toolbar);

        AdView adView = findViewById(R.id.adView);

        MobileAds.initialize(this, new EditTokoAdInitListener());
        // Muat iklan
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_admob), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public final void onAdFailedToLoad(LoadAdError adError) {
                        Log.d("ERROR", adError.toString());
                        mInterstitialAd = null;
                    }

                    @Override
                    public final void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("ERROR", "onAdLoaded");

                    }
                }
        );

        if (!BillingManager.isProActive(this))
        {
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);

        }
        else
        {
            adView.setVisibility(View.GONE);
        }

        btn_save = findViewById(R.id.btn_tambah);
        et_keterangan = findViewById(R.id.et_keterangan);
        et_email = findViewById(R.id.et_email);
        et_nomor = findViewById(R.id.et_nomor);
        et_nama = findViewById(R.id.et_nama);
        iv_image = findViewById(R.id.iv_image);
        iv_back = findViewById(R.id.iv_back);

        mDBHelper = new PosDatabaseHelper(this);
        SQLiteDatabase database = mDBHelper.getReadableDatabase();

        // Tampilkan data diri kita
        String sqlquery = "SELECT * FROM "+"toko"+" WHERE id_toko=1;";
        // Columns are read by position: 1 name, 2 number, 3 email, 4 image blob, 5 description.
        Cursor cursor = database.rawQuery(sqlquery, null);
        int count = cursor.getCount();
        // With no store row, the fields stay empty and the image keeps its layout default.
        if (count != 0){
            cursor.moveToFirst();
            et_nama.setText(cursor.getString(1));
            et_nomor.setText(cursor.getString(2));
            et_email.setText(cursor.getString(3));
            byte[] imgByte = cursor.getBlob(4);
            // decodeByteArray returns null when the bytes are not a decodable image, which leaves
            // iv_image blank.
            Bitmap bitmap = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
            iv_image.setImageBitmap(bitmap);
            et_keterangan.setText(cursor.getString(5));
        }

        // The button's label is set in code to the save string.
        btn_save.setText(getResources().getString(R.string.save));

        iv_back.setOnClickListener(new FinishEditTokoListener(this));
        iv_image.setOnClickListener(new PictureSourceListener(this));
        btn_save.setOnClickListener(new EditTokoSaveClickListener(this));

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any imageSource other than the two cases below drops the result without a change.
        switch (imageSource) {
            case "kamera":
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        Bitmap bitmap = null;

                        // The camera result arrives as a small Bitmap in the data extra. Any
                        // exception here, such as a missing extra, is printed and the preview
                        // stays as it was.
                        bitmap = (Bitmap) data.getExtras().get("data");
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                        iv_image.setImageBitmap(bitmap);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "galeri":
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImage = data.getData();

                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    // Resolves the picked URI to a file path through MediaStore's DATA column, so
                    // BitmapFactory can decode it from disk.
                    Cursor cursor = managedQuery(selectedImage, filePathColumn, null, null, null);
                    int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                    cursor.moveToFirst();

                    String imgDecodableString = cursor.getString(columnIndex);

                    int THUMBNAIL_SIZE = 200;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(imgDecodableString, options);
                    int imageWidth = options.outWidth;
                    int imageHeight = options.outHeight;
                    int scale = 1;
                    // Doubles scale while one more halving keeps both sides at least 200. For
                    // example, 1600x1200 goes to scale 2, then 4, and stops because 1200/4/2 is
                    // 150, giving about 400x300.
                    while ((imageWidth / scale / 2 >= THUMBNAIL_SIZE) &&
                            (imageHeight / scale / 2 >= THUMBNAIL_SIZE)) {
                        scale *= 2;
                    }
                    options.inSampleSize = scale;
                    // Must be reset, or the second decode would again return only bounds and no
                    // bitmap.
                    options.inJustDecodeBounds = false;
                    Bitmap imageBitmap = BitmapFactory.decodeFile(imgDecodableString, options);

                    iv_image.setImageBitmap(imageBitmap);// Preview Image
                }
                break;
        }
    }

}
