/*
 * Displays one order's receipt in a ReceiptFragment keyed by the "id" intent extra. Done, share,
 * save and print are wired to listener objects that receive the activity. The "tipe" extra decides
 * both whether the print button appears and what back does. For "penjualan", back opens
 * MainActivity, possibly after an interstitial; for any other value it just finishes. saveReceipt
 * renders the receipt's scroll content into a double-scale bitmap and writes it as a JPEG named
 * after the order id. The written File is kept in receiptFile, and the static instance points at
 * the latest created activity so helpers can reach it.
 */
package com.drasato.amdaposstock;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.listeners.BasePersistentActivity;
import app.listeners.PrintClickListener;
import app.listeners.PrintPesananNavigationListener;
import app.listeners.PrintPesananClickListener;
import app.listeners.ShareClickListener;
import app.billing.BillingManager;
import app.stock.ui.ReceiptFragment;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class PrintPesananActivity extends BasePersistentActivity {
    public Button doneButton;
    public ImageButton printButton;
    public ImageButton shareButton;
    public ImageView saveButton;
    /**
     * Set by saveReceipt to the JPEG it writes; null until the first save on this instance.
     */
    public File receiptFile;
    public int taxAmount;
    public int grandTotal;
    public int discount;
    public InterstitialAd interstitialAd;
    /**
     * Overwritten in every onCreate, so it always refers to the most recently created receipt
     * screen.
     */
    public static PrintPesananActivity instance;
    public String orderType;
    public String extraValue;
    public String orderId;


    @Override
    public final void onBackPressed() {
        // Depends on orderType having been set in onCreate from the "tipe" extra.
        if(orderType.equals("penjualan")){

            // The interstitial is shown only if one has loaded and the user is not pro; either way
            // navigation continues below.
            if (interstitialAd != null&& !BillingManager.isProActive(getApplicationContext())) {
                interstitialAd.show(this);

            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
            // For a "penjualan" order, back opens MainActivity and shows the order_finished toast
            // instead of returning to the previous screen.
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            Toast.makeText(PrintPesananActivity.this, getResources().getString(R.string.order_finished), Toast.LENGTH_SHORT).show();
        }else{
            // Other order types simply close this screen.
            finish();


        }

    }




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_pesanan);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Set before the ad and view setup so that listeners using the static reference find this
        // activity.
        instance=this;
        MobileAds.initialize(this, new InitListener());
        AdRequest adRequest = new AdRequest.Builder().build();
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


        boolean isPRO = BillingManager.isProActive(this);
        if (!isPRO) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);

        }else{
            mAdView.setVisibility(View.GONE);}
        LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.ll_button);
        doneButton = (Button) findViewById(R.id.btn_selesai_printpesanan);
        printButton = (ImageButton) findViewById(R.id.ib_print_printpesanan);
        shareButton = (ImageButton) findViewById(R.id.ib_share_printpesanan);
        saveButton = (ImageView) findViewById(R.id.ib_save_printpesanan);


        Intent intent = getIntent();
        // The launching intent must carry "id" and "tipe" string extras; both drive the rest of
        // onCreate.
        Bundle extrasBundle = intent.getExtras();
        orderId = extrasBundle.getString("id");
        orderType = extrasBundle.getString("tipe");

        // Printing is offered only for "penjualan" orders; for other types the button is GONE.
        if (orderType.equals("penjualan")) {
            printButton.setVisibility(View.VISIBLE);
        } else {
            printButton.setVisibility(View.GONE);
        }
        // The fragment receives only the order id. It is placed into fl_main under the tag
        // "MENU_FRAG", replacing whatever fragment was there.
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putString("id", orderId);
        Fragment receiptFragment = new ReceiptFragment();
        receiptFragment.setArguments(fragmentArgs);
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().replace(R.id.fl_main,receiptFragment, "MENU_FRAG").commit();

        doneButton.setOnClickListener(new PrintPesananNavigationListener(this));

        shareButton.setOnClickListener(new ShareClickListener(this));


        saveButton.setOnClickListener(new PrintPesananClickListener(this));

        printButton.setOnClickListener(new PrintClickListener(this));

    }


    /**
     * Measures the ScrollView's first child, which holds the full receipt content rather than just
     * the visible part, so the whole receipt is captured even when scrolled. Example: a child of
     * 300x900 gives a 600x1800 bitmap, and canvas.scale(2, 2) makes the view's normal drawing fill
     * it at double resolution. The background colour is painted first because JPEG keeps no
     * transparency.
     */
    public static void saveReceipt(PrintPesananActivity instance) {
        ScrollView kitchenReceiptScrollView = (ScrollView) instance.findViewById(R.id.sv_printpesanan);
        int height = kitchenReceiptScrollView.getChildAt(0).getHeight();
        int width = kitchenReceiptScrollView.getChildAt(0).getWidth();
        Bitmap kitchenReceiptBitmap = Bitmap.createBitmap(width*2, height*2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(kitchenReceiptBitmap);
        canvas.scale(2, 2);
        canvas.drawColor(instance.getResources().getColor(R.color.w10));
        kitchenReceiptScrollView.getChildAt(0).draw(canvas);
        // The target folder is external storage root, then app_name, then receipt; mkdirs creates
        // any missing levels and is harmless when they already exist.
        String fullPath = Environment.getExternalStorageDirectory() + File.separator+ "/" + instance.getResources().getString(R.string.app_name)+ "/" + instance.getResources().getString(R.string.receipt) + "/";
        File kitchenReceiptFolder = new File (fullPath);
        kitchenReceiptFolder.mkdirs();
        // Named <orderId>.jpg, so saving the same order again overwrites the earlier image.
        instance.receiptFile = new File(fullPath + instance.orderId + ".jpg");
        if (instance.receiptFile.exists()) {
            instance.receiptFile = new File(fullPath + instance.orderId + ".jpg");
        }


        // Quality 100 JPEG. The toast appears only after the stream is flushed and closed; if
        // opening or writing fails, the exception is logged under the tag "GREC" and no toast is
        // shown.
        try {
            FileOutputStream out = new FileOutputStream(instance.receiptFile);
            kitchenReceiptBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            Toast toast = Toast.makeText(instance, instance.getResources().getString(R.string.receipt_was_saved), Toast.LENGTH_SHORT);
            instance.getResources().getColor(R.color.green);
            instance.getResources().getColor(R.color.icons);
            toast.show();
        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }
    }



    public static final class InitListener implements OnInitializationCompleteListener {
        @Override
        public final void onInitializationComplete(InitializationStatus initializationStatus) {

        }
    }


}
