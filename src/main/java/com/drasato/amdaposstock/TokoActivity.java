/*
 * Shows the store profile kept as row id_toko=1 of the toko table, with a banner ad and an
 * interstitial ad request. onCreate sets up ads and binds the views, then calls loadStoreInfo,
 * which reads that row into the views. If the row is absent, loadStoreInfo inserts default text
 * plus the layout's current logo image and shows those defaults. The back and add buttons get
 * listener objects that receive this activity, and the static instance field exposes the most
 * recently created activity to other code.
 */
package com.drasato.amdaposstock;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.billing.BillingManager;
import app.database.PosDatabaseHelper;
import app.listeners.BasePersistentActivity;
import app.listeners.FinishTokoClickListener;
import app.listeners.OpenEditTokoClickListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.ByteArrayOutputStream;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class TokoActivity extends BasePersistentActivity {
    public PosDatabaseHelper dbHelper;
    
    /**
     * Assigned in onCreate, so it always refers to the latest created TokoActivity, not
     * necessarily the visible one.
     */
    public static TokoActivity instance;

    public ImageView logoView;
    public TextView nameView;
    public TextView descriptionView;
    public TextView addressView;
    public TextView phoneView;
    public FloatingActionButton addItemButton;

    public ImageView backButton;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toko);
        
        Toolbar toolbar = findViewById(R.id.toolbar);

        AdView adView = findViewById(R.id.adView);
        instance = this;
    
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new TokoAdInitListener());

        // The same AdRequest is used both for the interstitial load and for the banner below.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();

        var adCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Log.i("ERROR", "onAdLoaded");
            }
        
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("ERROR", adError.toString());
            }
        };

        // The callback above only logs whether the interstitial loaded or failed.
        InterstitialAd.load(this, getString(R.string.interstitial_admob), adRequest, adCallback);
        
        // The banner is loaded only when no pro subscription is active; otherwise it is set to
        // GONE so it takes no layout space.
        if (!BillingManager.isProActive(this)) {
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);
        }
        else {
            adView.setVisibility(View.GONE);
        }


        addItemButton = findViewById(R.id.fab_add_barang);
        CardView cvSettingsAccount = findViewById(R.id.cv_settings_account);
        LinearLayout llKeteranganAkunFrag = findViewById(R.id.ll_keterangan_akunfrag);
        descriptionView = findViewById(R.id.tv_keterangan);
        LinearLayout llTelponAkunFrag = findViewById(R.id.ll_telpon_akunfrag);
        phoneView = findViewById(R.id.tv_telpon);
        LinearLayout llAlamatAkunFrag = findViewById(R.id.ll_alamat_akunfrag);
        addressView = findViewById(R.id.tv_alamat);
        LinearLayout llNamaAkunFrag = findViewById(R.id.ll_nama_akunfrag);
        nameView = findViewById(R.id.tv_nama_akunfrag);
        logoView = findViewById(R.id.iv_logo);
        backButton = findViewById(R.id.iv_back);
        
        // Must run after the views are found, because it writes into them and reads logoView's
        // drawable as the default logo.
        loadStoreInfo();

        backButton.setOnClickListener(new FinishTokoClickListener(this));
        addItemButton.setOnClickListener(new OpenEditTokoClickListener(this));
    }
    

    
    /**
     * Reads the store row and fills the name, address, phone, description and logo views,
     * inserting default values first when the row does not exist.
     */
    public final void loadStoreInfo() {
        // Ambil data dari database
        dbHelper = new PosDatabaseHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery
                ("SELECT * FROM toko WHERE id_toko=1;", null);

        if (cursor.getCount() == 0) {
            // Data toko kosong, insert data baru
            Bitmap bitmap = ((BitmapDrawable) logoView.getDrawable()).getBitmap();
            // get the byte array of the bitmap
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] byteArray = baos.toByteArray();

            String storeName = getResources().getString(R.string.store);
            SQLiteDatabase writableDb = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("nama_toko", storeName);
            values.put("alamat_toko", "Makassar");
            values.put("telpon_toko", "08123456789");
            values.put("keterangan_toko", "Info");
            values.put("logo_toko", byteArray);
            // The new row gets the same defaults that are shown in the views below, so the first
            // screen and the stored data agree.
            writableDb.insert("toko", null, values);
            writableDb.close();

            nameView.setText(storeName);

            addressView.setText("Makassar");
            phoneView.setText("08123456789");
            descriptionView.setText("Info");

        }
        else {
            // Columns are read by position (1 name, 2 address, 3 phone, 4 logo blob, 5
            // description), so this depends on the toko table's column order and a reordered
            // schema would show the wrong fields.
            cursor.moveToFirst();

            // Mengambil data
            nameView.setText(cursor.getString(1));
            addressView.setText(cursor.getString(2));
            phoneView.setText(cursor.getString(3));


            // If the logo blob cannot be read, for example when byteArray is null and its length
            // throws, the bundled ui_logo image is shown instead.
            try {
                byte[] byteArray = cursor.getBlob(4);
                Bitmap logoBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                logoView.setImageBitmap(logoBitmap);
            }
            catch (Exception e) {
                logoView.setImageResource(R.drawable.ui_logo);
            }

            descriptionView.setText(cursor.getString(5));
    
        }
    }
    
    
}
