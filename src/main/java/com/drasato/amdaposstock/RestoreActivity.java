/*
 * Lists backup files to restore from. It shows the banner unless pro is active, makes sure the
 * backup folder on external storage exists, then fills the list with the names of the files in it.
 * The array from listFiles stays in the field backupFiles in the same order as the adapter, so a list
 * position indexes the matching File. The empty layout shows until at least one file is listed.
 * Taps and long presses go to RestoreItemClickListener and ListItemLongPressMenuListener, each
 * given this activity.
 */
package com.drasato.amdaposstock;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.billing.BillingManager;
import app.database.PosDatabaseHelper;
import app.listeners.BasePersistentActivity;
import app.listeners.CloseRestoreListener;
import app.listeners.ListItemLongPressMenuListener;
import app.listeners.RestoreItemClickListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class RestoreActivity extends BasePersistentActivity {
    public static final int defaultValue = 0;
    // decalre object subclass database helper
    public PosDatabaseHelper databaseHelper;
    // declare object linearlayout
    public LinearLayout emptyLayout;
    // declare object listview
    public ListView fileListView;
    public ImageView backButton;
    // Declare Object file
    public File [] backupFiles;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore);
        Toolbar toolbar = findViewById(R.id.toolbar);

        final AdView adView = findViewById(R.id.adView);
        // The ad setup runs whatever the pro state; only the banner follows the pro check.
        MobileAds.initialize(this, new RestoreAdInitListener());
        final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        InterstitialAd.load(this,getString(R.string.interstitial_admob), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                Log.i("ERROR", "onAdLoaded");
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ERROR", loadAdError.toString());
            }
        });
        // pemisahan view admob pro dan non pro
        if (!BillingManager.isProActive(this)) {
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }
        emptyLayout = findViewById(R.id.ll_empty);
        fileListView = findViewById(R.id.lv_uraian_lrestore);
        backButton = findViewById(R.id.iv_back);

        databaseHelper = new PosDatabaseHelper(this);
        // Shown first, so the screen shows the empty state unless files are found below.
        emptyLayout.setVisibility(View.VISIBLE);
        // create new directory if already exsist donothing
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "/"
                + getResources().getString(R.string.app_name) + "/" + getResources().getString(R.string.data) + "/");
        // The path puts app_name and then data under external storage; mkdirs also creates missing
        // parent folders and returns false when it cannot.
        if (!file.exists()) {
            file.mkdirs();
        }
        String message;
        // Checked again because mkdirs may have failed. Only an existing folder that can be listed is
        // read; otherwise a toast shows nothing_folder and the list stays empty.
        if (file.exists() && file.listFiles() != null) {
            // read data from directory file backup
            this.backupFiles = file.listFiles();
            ArrayAdapter<String> fileNameAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item);
            if (this.backupFiles.length != 0) {
                for (File backupFile: this.backupFiles) {
                    fileNameAdapter.add(backupFile.getName());
                }
            }
            // With zero files no adapter is set and the empty layout stays visible.
            if (this.backupFiles.length != 0) {
                emptyLayout.setVisibility(View.GONE);
                fileListView.setAdapter(fileNameAdapter);
            }
        } else {
            message = getResources().getString(R.string.nothing_folder);
            int color = getResources().getColor(R.color.red1);
            int textColor = getResources().getColor(R.color.icons);

            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        backButton.setOnClickListener(new CloseRestoreListener(this));
        fileListView.setOnItemClickListener(new RestoreItemClickListener(this));
        fileListView.setOnItemLongClickListener(new ListItemLongPressMenuListener(this));
    }
}
