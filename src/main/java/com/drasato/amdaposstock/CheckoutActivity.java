/*
 * Shows one order at checkout. onCreate reads the order id from the intent extra "id", sets up ads
 * and views, computes the totals, and starts a CheckoutDetailLoadTask that loads the order's
 * detailpesanan rows into the RecyclerView. recalculateTotals rereads the order's discount, tax
 * and reseller, combines them with the subtotal field into totalPrice, writes the applied tax
 * percent back to the pesanan row and updates the labels. The public fields hold this state for
 * the click listeners, each of which receives the activity.
 */
package com.drasato.amdaposstock;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.billing.BillingManager;
import app.listeners.BasePersistentActivity;
import app.listeners.CheckoutCompleteListener;
import app.listeners.CheckoutFinishClickListener;
import app.listeners.DbUtils;
import app.listeners.DiscountPickerClickListener;
import app.listeners.ResellerPickerClickListener;
import app.listeners.TaxSettingsClickListener;
import app.vallevex.CheckoutDetailLoadTask;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class CheckoutActivity extends BasePersistentActivity {

    /**
     * Set in each onCreate, so it points at the most recently created CheckoutActivity.
     */
    public static CheckoutActivity instance;
    public int[] idList;
    public String[] nameList;
    public int[] resellerIds;

    public PosDatabaseHelper dbHelper;
    public TextView totalView;
    public TextView discountLabelView;
    public TextView subtotalView;
    public TextView taxView;
    public RecyclerView checkoutList;
    public Button checkoutButton;
    /**
     * Value of the intent extra "id", used as the key into pesanan and detailpesanan.
     */
    public String orderId;

    public int resellerId;
    /**
     * Result of recalculateTotals: subtotal plus tax, minus discount, in whole units.
     */
    public int totalPrice;
    public int detailSubtotal;
    public int discountId;
    /**
     * Tax switch read from the pajak row. The value "mati" hides the tax row and adds no tax; any
     * other value adds taxPercent.
     */
    public String taxStatus;
    public int taxPercent;
    /**
     * Input to recalculateTotals. It is zeroed in onCreate, so the first totals shown are 0.
     */
    public int subtotal;
    public DecimalFormat priceFormat;
    public SimpleDateFormat dateFormat;
    public TextView taxStatusView;
    public LinearLayout taxLayout;
    public LinearLayout taxRowLayout;
    public TextView resellerView;
    public LinearLayout emptyLayout;
    public SimpleDateFormat timeFormat;
    public TextView discountView;
    public ImageView backIcon;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);

        Toolbar jualToolbar = findViewById(R.id.toolbar);
        AdView adView = findViewById(R.id.adView);
        instance = this;
        MobileAds.initialize(this, new CheckoutInitListener());
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        final AdRequest adRequest = adRequestBuilder.build();
        InterstitialAd.load(this, getString(R.string.interstitial_admob), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd){
                Log.i("ERROR", "onAdLoaded");
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError){
                Log.d("ERROR", loadAdError.toString());
            }
        });

        if (!BillingManager.isProActive(this)) {

            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);

        } else {
            adView.setVisibility(View.GONE);

        }
        LinearLayout buttonLayout = findViewById(R.id.ll_button);
        checkoutButton = findViewById(R.id.btn_checkout_pesanan);
        LinearLayout bayarLayout = findViewById(R.id.ll3);
        LinearLayout kembalianLayout = findViewById(R.id.ll_optional_pesanan);
        CheckBox cbNonTunai = findViewById(R.id.cb_nontunai_pesanan);
        Button btnMenu = findViewById(R.id.btn_pilihanmenu_pesanan);
        LinearLayout llListBayar = findViewById(R.id.ll_listbayar_pesanan);
        TextView tvKembalian = findViewById(R.id.tv_kembalian_pesanan);
        EditText editBayar = findViewById(R.id.et_bayar_pesanan);
        totalView = findViewById(R.id.tv_total_pesanan);
        taxLayout = findViewById(R.id.ll_pajakcheckout_pesanan);
        taxView = findViewById(R.id.tv_pajakcheckout_pesanan);
        LinearLayout discountLayout = findViewById(R.id.ll_voucher_jualfrag);
        TextView voucherView = findViewById(R.id.tv_voucher_jualfrag);
        this.discountView = findViewById(R.id.tv_diskon_jualfrag);
        subtotalView = findViewById(R.id.tv_subtotal_jualfrag);
        TextView qtyView = findViewById(R.id.tv_qty_pesanan);
        ListView oldCheckoutList = findViewById(R.id.lv_pesanan);
        checkoutList = findViewById(R.id.el_checkout);
        emptyLayout = findViewById(R.id.ll_empty);
        CardView settingsCard = findViewById(R.id.cv_setting);
        taxRowLayout = findViewById(R.id.ll_pajak_pesanan);
        taxStatusView = findViewById(R.id.tv_pajak_pesanan);
        LinearLayout diskonLayout = findViewById(R.id.ll_diskon_pesanan);
        discountLabelView = findViewById(R.id.tv_diskon_pesanan);
        LinearLayout resellerLayout = findViewById(R.id.ll_reseller_pesanan);
        resellerView = findViewById(R.id.tv_reseller_pesanan);

        backIcon = findViewById(R.id.iv_back);

        // Formats prices with grouping and up to three decimals. For example, 1234567 shows as
        // 1,234,567 under an English default locale.
        priceFormat = new DecimalFormat("#,##0.###");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat displayDateFormat=  new SimpleDateFormat("dd/MM/yyyy");
        timeFormat = new SimpleDateFormat("HH:mm:ss");

        // getExtras returns null when the intent has no extras, and the next line would then
        // throw. If "id" is absent, orderId is null and the queries use the text "null".
        final Bundle extras = getIntent().getExtras();
        orderId = extras.getString("id");

        // Reset before the first recalculateTotals, so it starts with no subtotal, reseller or
        // discount.
        subtotal = 0;
        resellerId = 0;
        discountId = 0;
        recalculateTotals();


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        checkoutList.setLayoutManager(linearLayoutManager);
        checkoutList.setHasFixedSize(true);

        // sqlEscapeString wraps the id in single quotes and doubles any quote inside it, so the id
        // reaches SQL as a string literal.
        String query = "SELECT * FROM detailpesanan WHERE idpesanan_detailpesanan="+DatabaseUtils.sqlEscapeString(String.valueOf(orderId))+";";
        new CheckoutDetailLoadTask(this, emptyLayout, checkoutList, query).execute();

        backIcon.setOnClickListener(new CheckoutFinishClickListener(this));
        resellerView.setOnClickListener(new ResellerPickerClickListener(this));
        discountLabelView.setOnClickListener(new DiscountPickerClickListener(this));
        taxRowLayout.setOnClickListener(new TaxSettingsClickListener(this));
        checkoutButton.setOnClickListener(new CheckoutCompleteListener(this));
    }


    /**
     * Rebuilds the totals from the database on every call. It needs orderId and the views assigned
     * in onCreate.
     */
    @SuppressLint("SetTextI18n")
    public void recalculateTotals() {
        // Defaults used when the lookups below find nothing: tax off, 0 percent, and empty
        // reseller and discount names.
        taxStatus = "mati";
        taxPercent = 0;
        totalPrice = 0;
        String resellerName = getResources().getString(R.string.empty);
        String diskonName = getResources().getString(R.string.empty);

        dbHelper = new PosDatabaseHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor orderCursor = db.rawQuery("SELECT * FROM pesanan WHERE id_pesanan=?;",
                new String[]{String.valueOf(orderId)});

        // Columns 4, 5 and 6 of the order row hold its discount id, tax percent and reseller id.
        // With no matching row, the fields keep their previous values.
        if (orderCursor.getCount() != 0) {
            orderCursor.moveToFirst();
            discountId = orderCursor.getInt(4);
            taxPercent = orderCursor.getInt(5);
            resellerId = orderCursor.getInt(6);
        }

        Cursor resellerCursor = DbUtils.queryWithBuilder(new StringBuilder("SELECT * FROM reseller WHERE id_reseller="),
                resellerId, ";", db,null);
        if (resellerCursor.getCount() != 0) {
            resellerCursor.moveToFirst();
            resellerName = resellerCursor.getString(1);
        }
        // The discount row gives the name in column 1 and the percent in column 2; with no row the
        // percent stays 0.
        Cursor diskonCursor = DbUtils.queryWithBuilder(new StringBuilder("SELECT * FROM diskon WHERE id_diskon="),
                        discountId, ";", db,null);
        int diskonPercent = 0;
        if (diskonCursor.getCount() != 0) {
            diskonCursor.moveToFirst();
            diskonName = diskonCursor.getString(1);
            diskonPercent = diskonCursor.getInt(2);
        }
        // Row id_pajak=1 holds the tax settings: column 2 replaces the order's percent and column
        // 3 is the status. Without that row the status stays "mati" and taxPercent keeps the
        // order's value.
        Cursor taxCursor = db.rawQuery("SELECT * FROM pajak WHERE id_pajak=1;", null);
        if (taxCursor.getCount() != 0) {
            taxCursor.moveToFirst();
            taxPercent = taxCursor.getInt(2);
            taxStatus =  taxCursor.getString(3);
        }


        // Integer arithmetic truncates, so a subtotal of 999 at 10% gives 99. Every product here
        // is an int, so subtotal times a percent must fit in an int.
        int discountValue = (subtotal*diskonPercent/100);

        // Tax is taken from the undiscounted subtotal. With subtotal 10000 and a 10% discount, tax
        // off gives 10000 - 1000 = 9000 and stores pajak_pesanan 0. Tax at 11% gives 10000 + 1100
        // - 1000 = 10100 and stores 11.
        if (taxStatus.equals("mati")){
            taxLayout.setVisibility(View.GONE);
            taxStatusView.setText("Tidak aktif");

            totalPrice = subtotal - (diskonPercent*subtotal/100);
            db.execSQL("UPDATE pesanan SET pajak_pesanan=0 WHERE id_pesanan=?;",
                    new Object[]{String.valueOf(orderId)});

        }else{
            taxStatusView.setText("Aktif");
            taxLayout.setVisibility(View.VISIBLE);
            totalPrice = subtotal + (taxPercent*subtotal/100);

            int priceDiskon = subtotal * diskonPercent/100;
            totalPrice = totalPrice - priceDiskon;
            // taxPercent is an int, so appending it puts only digits into the SQL text; the id
            // stays a bound argument.
            db.execSQL(new StringBuilder()
                    .append("UPDATE pesanan SET pajak_pesanan=")
                    .append(taxPercent).append(" WHERE id_pesanan=?;").toString(),
                    new Object[]{String.valueOf(orderId)});
        }

        discountLabelView.setText(diskonName);
        resellerView.setText(resellerName);

        subtotalView.setText(priceFormat.format(subtotal));
        this.discountView.setText(priceFormat.format(discountValue));
        // The percent label is filled even while the tax layout is hidden.
        taxView.setText(priceFormat.format(taxPercent) + "%");
        totalView.setText(priceFormat.format(totalPrice));

    }


}
