/*
 * Edits the receipt settings. After the ad setup it reads the struk row with id_struk 1 and shows
 * it in three switches and two text fields. Columns are read by position: 1 address, 2 phone and 3
 * tax are flags where 1 means on, column 4 is the size text and column 5 the sentence text. Saving
 * is left to StrukSaveListener, which receives this activity.
 */
package com.drasato.amdaposstock;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import app.billing.BillingManager;
import app.database.PosDatabaseHelper;
import app.listeners.AddressToggleListener;
import app.listeners.BasePersistentActivity;
import app.listeners.FinishActivityListener;
import app.listeners.NoOpCheckedChangeListener;
import app.listeners.PhoneToggleListener;
import app.listeners.StrukSaveListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class StrukActivity extends BasePersistentActivity {
    // decalre object subclass database helper
    public PosDatabaseHelper databaseHelper;
    /**
     * Holds the ad handed to onAdLoaded; it is null until a load succeeds and
     * is set to null after a failed one.
     */
    public InterstitialAd interstitialAd;
    // declare object edittext
    public EditText sentenceEdit, sizeEdit;
    // declare object button
    public Button saveButton;
    // declare object switch
    public Switch taxSwitch, phoneSwitch, addressSwitch;
    // declare object imagview
    public ImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_struk);
        Toolbar toolbar = findViewById(R.id.toolbar);

        // config ads
        final AdView adView = findViewById(R.id.adView);
        MobileAds.initialize(this, new StrukAdInitListener());
        final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        // The load runs whatever the pro state; only the banner below follows the pro check.
        InterstitialAd.load(this,getString(R.string.interstitial_admob), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                // StrukActivity.this reaches the activity's field from inside the anonymous
                // callback.
                StrukActivity.this.interstitialAd = loadedAd;
                Log.i("ERROR", "onAdLoaded");
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ERROR", loadAdError.toString());
                StrukActivity.this.interstitialAd = null;
            }
        });
        // pemisahan view admob pro dan non pro
        if (!BillingManager.isProActive(this)) {
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }
        // get id
        saveButton = findViewById(R.id.btn_simpan_lstruk);
        sentenceEdit  = findViewById(R.id.et_kalimat_ltstruk);
        sizeEdit = findViewById(R.id.et_ukuran_ltstruk);
        taxSwitch = findViewById(R.id.sw_tpajak_ltstruk);
        phoneSwitch = findViewById(R.id.sw_tnomortelpon_ltstruk);
        addressSwitch = findViewById(R.id.sw_tampilkanalamat_ltstruk);
        backButton = findViewById(R.id.iv_back);
        databaseHelper= new PosDatabaseHelper(this);
        SQLiteDatabase sqLiteDatabase = databaseHelper.getReadableDatabase();
        String sqlselect = "SELECT * FROM struk WHERE id_struk=1;";
        // No arguments are bound. When no row has id_struk 1, getCount is 0 and every view keeps
        // its layout default.
        Cursor cursor = sqLiteDatabase.rawQuery(sqlselect,null);
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            // Any value other than 1, for example 0, leaves the switch off.
            if (cursor.getInt(1) == 1) {
                addressSwitch.setChecked(true);
            } else {
                addressSwitch.setChecked(false);
            }
            if (cursor.getInt(2) == 1) {
                phoneSwitch.setChecked(true);
            } else {
                phoneSwitch.setChecked(false);
            }
            if (cursor.getInt(3) == 1) {
                taxSwitch.setChecked(true);
            } else {
                taxSwitch.setChecked(false);
            }
            // Column 4 fills the size field and column 5 the sentence field; a null column passes
            // null to setText, which shows an empty field.
            sizeEdit.setText(cursor.getString(4));
            sentenceEdit.setText(cursor.getString(5));
        }

        // Listeners are attached after the saved values are set, so the setChecked calls above
        // fire no toggle listener.
        backButton.setOnClickListener(new FinishActivityListener(this));
        addressSwitch.setOnCheckedChangeListener(new AddressToggleListener(this));
        phoneSwitch.setOnCheckedChangeListener(new PhoneToggleListener(this));
        // The tax switch gets NoOpCheckedChangeListener, while the address and phone switches have
        // their own toggle listeners.
        taxSwitch.setOnCheckedChangeListener(new NoOpCheckedChangeListener());
        saveButton.setOnClickListener(new StrukSaveListener(this));
    }
}
