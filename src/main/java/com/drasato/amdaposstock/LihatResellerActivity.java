/*
 * Shows one reseller's stored details and lets the user edit or delete that reseller. onCreate
 * reads the reseller id from the launching intent, sets up the banner and interstitial ads, then
 * calls loadResellerData to fill the views from the reseller table. The options menu opens
 * TambahResellerActivity in edit mode for the same id, or opens a yes/cancel dialog whose confirm
 * listener deletes the row. After deleting it may show the interstitial, tells
 * ResellerActivity.instance to reload and finishes. The ad field and dbHelper are shared between
 * onCreate, the load callback and the nested delete listeners.
 */
package com.drasato.amdaposstock;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.billing.BillingManager;
import app.database.PosDatabaseHelper;
import app.util.DialogHelper;
import app.listeners.BasePersistentActivity;
import app.listeners.CloseLihatResellerListener;
import app.listeners.DbUtils;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class LihatResellerActivity extends BasePersistentActivity {
    public TextView nameView;
    public TextView phoneView;
    public TextView emailView;
    public TextView descriptionView;
    public TextView addressView;
    public ImageView photoView;
    public ImageView backButton;
    public PosDatabaseHelper dbHelper;
    /**
     * Set once in onCreate from the intent extra "id"; both the query, the edit intent and the
     * DELETE statement use it.
     */
    public int resellerId;

    /**
     * Null until the interstitial load succeeds, and set back to null if it fails, so the delete
     * path can check it before showing.
     */
    public InterstitialAd interstitialAd;
    /**
     * Holds the most recently created screen, assigned in onCreate.
     */
    public static LihatResellerActivity instance;

    /**
     * Callback required by MobileAds.initialize; it reacts to nothing.
     */
    private class AdInitListener implements OnInitializationCompleteListener {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lihat_reseller);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        Drawable imageDrawable = getResources().getDrawable(R.drawable.ui_navigation1);
        toolbar.setOverflowIcon(imageDrawable);
        getDelegate().setSupportActionBar(toolbar);

        AdView mAdView = findViewById(R.id.adView);
        instance = this;

        MobileAds.initialize(this, new AdInitListener());
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        String AD_UNIT_ID = getString(R.string.interstitial_admob);
        InterstitialAd.load(this, AD_UNIT_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                LihatResellerActivity.this.interstitialAd = interstitialAd;
                Log.i("ERROR", "onAdLoaded");

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("ERROR", adError.toString());
                // No parameter of this name exists in this callback, so this clears the activity's
                // field.
                interstitialAd = null;
            }

        });

        // Pro users get no banner: the view is hidden instead of loaded, and the same request
        // built above is reused for it.
        boolean activate = BillingManager.isProActive(this);

        if (!activate) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
        }


        descriptionView = (TextView) findViewById(R.id.tv_keterangan_lbarang);
        emailView = (TextView) findViewById(R.id.tv_email_lbarang);
        addressView = (TextView) findViewById(R.id.tv_alamat_lbarang);
        phoneView = (TextView) findViewById(R.id.tv_nomor_lbarang);
        nameView = (TextView) findViewById(R.id.tv_nama_lbarang);
        photoView = (ImageView) findViewById(R.id.iv_image_lbarang);
        backButton = (ImageView) findViewById(R.id.iv_back);
        // getInt returns 0 when the extra is absent, so a launch without "id" queries id 0 and
        // shows the empty placeholder.
        resellerId = getIntent().getExtras().getInt("id");
        // Must run after the views are found above, because it writes straight into them.
        loadResellerData();

        // pasang listener untuk button kembali
        backButton.setOnClickListener(new CloseLihatResellerListener(LihatResellerActivity.this));

    }

    /**
     * Builds a fresh helper on every call and replaces the dbHelper field, which the delete
     * listener also overwrites.
     */
    public void loadResellerData() {
        dbHelper = new PosDatabaseHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        DecimalFormat decimalFormat = new DecimalFormat("#,##0.###");

        // The id is handed to DbUtils.queryWithBuilder between the SQL prefix and the terminating
        // semicolon.
        Cursor cursor = DbUtils.queryWithBuilder(new StringBuilder("SELECT * FROM reseller WHERE id_reseller="), resellerId, ";", db, null);
        // Defaults stay empty when no row matches, so the text views are cleared rather than left
        // with old values.
        String name = "";
        String phone = "";
        String email = "";
        String address = "";
        String description = "";

        // Only the first row is read; since the lookup is by id_reseller, at most one is expected.
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            // Columns are read by position, so this depends on the table order: 1 name, 2 phone, 3
            // email, 4 address, 5 photo blob, 6 description; column 0 is not read.
            name = cursor.getString(1);
            phone = cursor.getString(2);
            email = cursor.getString(3);
            address = cursor.getString(4);
            byte[] photo = cursor.getBlob(5);
            description = cursor.getString(6);
            // decodeByteArray returns null for bytes it can't decode, and setImageBitmap then
            // shows no image.
            Bitmap bmp = BitmapFactory.decodeByteArray(photo, 0, photo.length);
            photoView.setImageBitmap(bmp);
        } else {
            // With no matching row the placeholder image is shown and every text field is set to
            // "".
            photoView.setImageResource(R.drawable.ui_empty_photos);
        }
        nameView.setText(name);
        phoneView.setText(phone);
        descriptionView.setText(description);
        emailView.setText(email);
        addressView.setText(address);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.lihat_barang, menu);
        // Both items come from the lihat_barang menu resource, which this screen shares with its
        // own mi_edit and mi_hapus ids.
        MenuItem editButton = menu.findItem(R.id.mi_edit);
        final MenuItem hapusButton = menu.findItem(R.id.mi_hapus);


        editButton.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                LihatResellerActivity activity = LihatResellerActivity.this;
                Intent bukaForm = new Intent(activity, TambahResellerActivity.class);
                Bundle b = new Bundle();
                // "tipe" = "edit" plus the same "id" tells the form which row to load and update.
                b.putString("tipe", "edit");
                b.putInt("id", activity.resellerId);
                bukaForm.putExtras(b);
                activity.startActivity(bukaForm);
                // Returning false leaves the click unconsumed, so normal menu handling still runs
                // after the form is launched.
                return false;
            }
        });

        hapusButton.setOnMenuItemClickListener(new DeleteMenuClickListener(this));


        return super.onCreateOptionsMenu(menu);
    }


    // dibawah ini adalah prosedur jika tombol menu hapus di tekan
    private class DeleteMenuClickListener implements MenuItem.OnMenuItemClickListener {

        /**
         * The screen whose resellerId is deleted and which is finished afterwards.
         */
        private final LihatResellerActivity activity;

        private DeleteMenuClickListener(LihatResellerActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            Dialog konfirmasiHapus = new Dialog(activity);
            // The generic layout_standart dialog is reused; hiding its text input at the next
            // steps turns it into a plain confirmation.
            Button ya = (Button) DialogHelper.setContentAndFindView(konfirmasiHapus, Window.FEATURE_NO_TITLE, R.layout.layout_standart, R.id.btn_tambahmenu_ltpajak);
            Button batal = (Button) konfirmasiHapus.findViewById(R.id.btn_kembali_ltpajak);
            TextInputLayout inputLayout = (TextInputLayout) konfirmasiHapus.findViewById(R.id.til_edit_lstandart);
            TextView isiDialog = (TextView) konfirmasiHapus.findViewById(R.id.tv_isi_lstandart);
            TextView headerDialog = (TextView) konfirmasiHapus.findViewById(R.id.tv_header_lstandart);
            inputLayout.setVisibility(View.GONE);
            // The header shows the delete label followed by the name currently displayed, e.g.
            // "Delete" + " " + "Budi".
            headerDialog.setText(activity.getResources().getString(R.string.delete) + " " + nameView.getText().toString());
            isiDialog.setText(activity.getResources().getString(R.string.are_you_sure_delete_costumer));
            ya.setText(activity.getResources().getString(R.string.yes));
            // Cancel only dismisses; nothing is written to the database.
            batal.setOnClickListener(new CancelDeleteClickListener(konfirmasiHapus));
            ya.setOnClickListener(new ConfirmDeleteClickListener(this));
            konfirmasiHapus.show();
            return false;
        }

        private class CancelDeleteClickListener implements View.OnClickListener {

            /**
             * The confirmation dialog to close when cancel is pressed.
             */
            private final Dialog dialog;

            public CancelDeleteClickListener(Dialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                this.dialog.dismiss();
            }
        }

        private class ConfirmDeleteClickListener implements View.OnClickListener {

            /**
             * Gives access to the owning activity so the id, helper and ad can be reached.
             */
            private final DeleteMenuClickListener menuListener;

            private ConfirmDeleteClickListener(DeleteMenuClickListener menuListener) {
                this.menuListener = menuListener;
            }

            @Override
            public void onClick(View v) {
                DeleteMenuClickListener parent = menuListener;
                int resellerId = parent.activity.resellerId;
                // A new helper replaces the field before opening a writable database for the
                // delete.
                parent.activity.dbHelper = new PosDatabaseHelper(parent.activity);
                SQLiteDatabase db = parent.activity.dbHelper.getWritableDatabase();
                // resellerId is an int, so the concatenated statement contains only digits after
                // the equals sign.
                db.execSQL("DELETE FROM reseller WHERE id_reseller = " + resellerId + "; ");
                db.close();

                // The interstitial is shown only when one has loaded and the user is not pro;
                // otherwise the else branch just logs.
                if (parent.activity.interstitialAd != null && !BillingManager.isProActive(getApplicationContext())) {
                    parent.activity.interstitialAd.show(parent.activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }

                try {
                    String namaFitur = activity.getResources().getString(R.string.costumer_was_deleted);
                    int iconColor = activity.getResources().getColor(R.color.green);
                    int warna = activity.getResources().getColor(R.color.icons);
                    Toast.makeText(activity, namaFitur, Toast.LENGTH_SHORT).show();
                    // Runs after the toast; the reseller list screen is reached through its static
                    // instance.
                    ResellerActivity.instance.loadResellers();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(parent.activity, parent.activity.getString(R.string.costumer_was_deleted), Toast.LENGTH_SHORT).show();
                }
                // Finishing here returns the user from a screen whose reseller no longer exists.
                activity.finish();
            }
        }
    }
}
