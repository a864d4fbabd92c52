/*
 * Shows and edits the single row with id_pajak=1 in the pajak table. onCreate loads that row's
 * name, percentage and status columns into the two inputs and the switch. It then hands the back,
 * switch and save actions to listener objects that receive this activity. The widgets and status
 * are public fields so those listeners can read them. A banner ad is loaded only when
 * BillingManager reports no pro purchase, and an interstitial is requested on every creation and
 * kept in interstitialAd once it arrives.
 */
package com.drasato.amdaposstock;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.database.PosDatabaseHelper;
import app.billing.BillingManager;
import app.listeners.PajakCloseListener;
import app.listeners.BasePersistentActivity;
import app.listeners.PajakCheckedChangeListener;
import app.listeners.PajakSaveListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class PajakActivity extends BasePersistentActivity {

    public EditText nameInput;
    public EditText percentInput;
    public Button saveButton;
    public Switch enableSwitch;
    public ImageView backIcon;
    /**
     * Holds the stored state string read from column 3; the switch starts checked only when it
     * equals "hidup".
     */
    public String status;
    /**
     * Null until the asynchronous load below delivers an ad, and set back to null when loading
     * fails, so any reader must null-check it.
     */
    public InterstitialAd interstitialAd;
    public PosDatabaseHelper dbHelper;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pajak);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        MobileAds.initialize(this, new InitListener());
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load runs in the background; these callbacks fire later, after onCreate has already
        // returned.
        InterstitialAd.load(this,getString(R.string.interstitial_admob), adRequest, new InterstitialAdLoadCallback(){
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd=ad;
                Log.i("ERROR", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("ERROR", adError.toString());
                interstitialAd = null;
            }
        });

        // Non-pro users get the banner made visible and loaded with the same request; pro users
        // get it GONE so it takes no layout space.
        boolean isPRO = BillingManager.isProActive(this);
        if (!isPRO) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);

        }else{
            mAdView.setVisibility(View.GONE);}
        saveButton = (Button) findViewById(R.id.btn_simpan_laman);
        LinearLayout percentLayout = (LinearLayout) findViewById(R.id.ll_pass);
        percentInput = (EditText) findViewById(R.id.et_pass_security);
        TextView percentLabel = (TextView) findViewById(R.id.tv_pass_security);
        nameInput = (EditText) findViewById(R.id.et_nama_security);
        enableSwitch = (Switch) findViewById(R.id.sw_aktifkan_laman);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        dbHelper = new PosDatabaseHelper(this);

        // Columns are read by position (1 name, 2 percentage, 3 status), so the pajak table's
        // column order must stay as it is for these reads to land correctly.
        String selectQuery =  "SELECT * FROM pajak WHERE id_pajak=1;";
        Cursor taxCursor = dbHelper.getReadableDatabase().rawQuery(selectQuery, null);
        if (taxCursor.getCount()!=0) {
            taxCursor.moveToFirst();
            nameInput.setText(taxCursor.getString(1));
            percentInput.setText(taxCursor.getString(2));
            status = taxCursor.getString(3);
        }
            // Any stored value other than exactly "hidup" leaves the switch off.
            if (status.equals("hidup")) {
                enableSwitch.setChecked(true);
            } else {
                enableSwitch.setChecked(false);
            }
        // Each listener gets the activity itself so it can reach the public input fields, status
        // and dbHelper.
        backIcon.setOnClickListener(new PajakCloseListener(this));
        enableSwitch.setOnCheckedChangeListener(new PajakCheckedChangeListener(this));

        saveButton.setOnClickListener(new PajakSaveListener(this));

    }

    public static final class InitListener implements OnInitializationCompleteListener {
        @Override
        public final void onInitializationComplete(InitializationStatus initializationStatus) {

        }
    }


}
