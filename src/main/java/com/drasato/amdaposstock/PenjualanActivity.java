/*
 * Runs the point-of-sale sales screen. On creation it inserts a new order row with status
 * "proses", keyed by a timestamp id. It builds filter buttons from the kategori and varian tables
 * and shows products through SaleProductLoadTask, using SQL that loadItems composes from shared
 * fields (filterType, categoryId, variantId, subvariantId, isSearching, searchQuery, sortOrder).
 * refreshCart reads the current order's detail rows to show a short item summary and a total. Menu
 * actions change the sort, start a barcode scan or pick a printer device, and onActivityResult
 * uses pendingAction to route the returned result to a Bluetooth connect or a barcode search.
 */
package com.drasato.amdaposstock;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BasePersistentActivity;
import app.listeners.CategoryResetListener;
import app.listeners.ClosePenjualanListener;
import app.listeners.DismissDialogClickListener;
import app.listeners.DeletePenjualanConfirmListener;
import app.listeners.KategoriSelectClickListener;
import app.listeners.PenjualanCheckoutLayoutListener;
import app.listeners.PenjualanCheckoutListener;
import app.listeners.DbUtils;
import app.listeners.ResetFilterListener;
import app.listeners.SubvarianLoadClickListener;

import app.billing.BillingManager;
import app.database.PosDatabaseHelper;
import app.vallevex.SaleProductLoadTask;
import app.ui.BluetoothService;
import app.ui.CurrencyFormatter;
import app.ui.PermissionChecker;

import com.drasato.amdaposstock.utils.DeviceListActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import info.vividcode.android.zxing.CaptureActivity;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PenjualanActivity extends BasePersistentActivity {
    public RecyclerView itemsRecycler;
    public LinearLayout emptyLayout;
    public LinearLayout categoryLayout;
    public LinearLayout subvariantLayout;
    public RelativeLayout checkoutLayout;
    public FloatingActionButton checkoutFab;
    public TextView itemsText;
    public TextView totalText;
    public TextView barcodeText;

    public SearchView searchView;

    public Button[] categoryButtons;
    public Button[] subvariantButtons;
    /**
     * Reused in onCreate as the write position while filling categoryButtons; after those loops it
     * holds the index of the "semua" button. The initial 1 remains only when the kategori table is
     * empty and no buttons are built.
     */
    public int selectedButtonIndex = 1;

    public ImageView navigationIcon;
    public ImageView listIcon;
    public ImageView backIcon;

    /**
     * Span count for the GridLayoutManager and the load task; onCreate sets it to 1, so products
     * show as a single column.
     */
    public int columnCount;
    public DecimalFormat priceFormat;
    public CurrencyFormatter currencyHelper;
    public SimpleDateFormat dateFormat;
    public SimpleDateFormat timeFormat;

    public PosDatabaseHelper dbHelper;
    public SimpleDateFormat idFormat;

    public ShimmerFrameLayout shimmerContainer;

    /**
     * Timestamp id (yyyyMMddHHmmss) of the order row inserted in onCreate; every cart, load and
     * delete step in this activity selects detail rows by this value.
     */
    public String orderId;
    /**
     * 0 means "all categories" in loadItems; any other value is compared with idkategori_barang,
     * but only while filterType is "kategori".
     */
    public int categoryId;
    /**
     * Expected to be "kategori", "varian" or "subvarian"; any other value falls through to the
     * name/id LIKE query in both branches of loadItems.
     */
    public String filterType;
    /**
     * Appended verbatim after ORDER BY, so it must be a complete column expression such as
     * "nama_barang DESC".
     */
    public String sortOrder;

    public int variantId;
    public int subvariantId;

    /**
     * Selects the search branch of loadItems; it becomes true for non-empty typed text and after a
     * barcode scan.
     */
    public boolean isSearching;
    public String searchQuery;

    //BLUETOOTH DATA
    // Intent request codes
    private static final int REQUEST_CONNECT_DEVICE = 1;
    /**
     * Matched in onActivityResult, where a refusal deletes the open order and closes the screen.
     */
    private static final int REQUEST_ENABLE_BT = 2;

    //BLUETOOTH
    public String deviceAddress;
    /**
     * Filled in onCreate from the platform default adapter and used to turn a picked address
     * string into a BluetoothDevice.
     */
    public BluetoothAdapter bluetoothAdapter = null;
    // Name of the connected device
    public String deviceName = null;
    /**
     * Created lazily in onActivityResult; onResume starts it only once it exists and reports state
     * 0.
     */
    public BluetoothService bluetoothService = null;
    /**
     * Set to "barcode" or "bluetooth" just before startActivityForResult; onActivityResult returns
     * early for any other value, so "" means results are ignored.
     */
    public String pendingAction;
    // The Handler that gets information back from the BluetoothService
    @SuppressLint("HandlerLeak")
    public final Handler messageHandler = new Handler() {
        @Override
        public final void handleMessage(Message message) {
            // Codes 1 and 4 can both record deviceName, 5 shows the text carried under the "toast"
            // key, 6 and 7 show fixed messages, and any other code is ignored.
            switch (message.what) {
                case 1:
                    // connection state changed
                    Log.i("Main_Activity", "MESSAGE_STATE_CHANGE: " + message.arg1);
                    // Only arg1 values 3 and 0 give feedback; 3 also stores the device name from
                    // the bundle. Other values are just logged above.
                    switch (message.arg1) {
                        case 3:
                            deviceName = message.getData().getString("device_name");
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.connection_with) + " " + deviceName, Toast.LENGTH_SHORT).show();
                            break;
                        case 0:
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.not_connection), Toast.LENGTH_SHORT).show();
                            break;
                    }
                    break;
                case 4:
                    // save the connected device's name
                    deviceName = message.getData().getString("device_name");
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.connection_with) + " " + deviceName, Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    Toast.makeText(getApplicationContext(), message.getData().getString("toast"), Toast.LENGTH_SHORT).show();
                    break;
                case 6:
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.bluetooth_lost_connection), Toast.LENGTH_SHORT).show();
                    break;
                case 7:
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.not_connection), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Builds the listener for the menu's SearchView: each keystroke updates the search fields and
     * reloads the grid at once, while submit only collapses the search box. Returning false leaves
     * the SearchView's default handling in place.
     */
    private SearchView.OnQueryTextListener getQueryTextListener(final SearchView searchView, final MenuItem searchItem) {
        return new SearchView.OnQueryTextListener() {
            @Override
            public final boolean onQueryTextSubmit(String query) {
                // Submitting leaves searchQuery untouched, so after the box collapses the list
                // stays filtered by the last typed text.
                if (!searchView.isIconified()){
                    searchView.setIconified(true);
                }
                searchItem.collapseActionView();
                return false;
            }
            @Override
            public final boolean onQueryTextChange(String newText) {
                // Clearing the text returns loadItems to its non-search branch, which restores the
                // current category or variant filter.
                if(newText.isEmpty()){
                    isSearching = false;
                }else {isSearching = true;}
                searchQuery = newText;
                loadItems();
                return false;
            }
        };
    }
    /**
     * Picks one of eight SELECT forms from filterType, categoryId, variantId or subvariantId,
     * isSearching and searchQuery, then passes the SQL with the views and orderId to
     * SaleProductLoadTask. The layout manager is rebuilt on every call, so a changed columnCount
     * takes effect on the next load.
     */
    public final void loadItems (){
        GridLayoutManager layout = new GridLayoutManager(this, columnCount);
        itemsRecycler.setLayoutManager(layout);
        itemsRecycler.setHasFixedSize(true);
        // single quotes are doubled so the search text stays inside the SQL string literal
        String searchText = searchQuery == null ? null : searchQuery.replace("'", "''");
        String query;
        // Every search form matches the text against both nama_barang and id_barang, so a scanned
        // barcode or a typed name can hit either column.
        if(isSearching){
            //SEARCH DATA
            //filter by category
            if(filterType.equals("kategori") && categoryId != 0){
                query = "SELECT * FROM barang WHERE (nama_barang LIKE '%"+searchText+"%' OR id_barang LIKE '%"+searchText+"%') AND " +
                        "idkategori_barang"+"="+categoryId+" ORDER BY "+sortOrder+";";
            }
            //filter by variant
            else if(filterType.equals("varian")){
                // The LEFT JOIN chain barang→barangvarian→subvarian→varian yields one row per
                // variant link. GROUP BY id_barang collapses them, so a product linked to three
                // subvariants of the chosen variant appears once.
                query = "SELECT * FROM barang LEFT JOIN barangvarian ON id_barang=idbarang_barangvarian LEFT JOIN subvarian ON id_subvarian=idsubvarian_barangvarian LEFT JOIN varian ON id_varian=idvarian_subvarian WHERE (nama_barang LIKE '%"+searchText+"%' OR id_barang LIKE '%"+searchText+"%') AND " +
                        "id_varian"+"="+variantId+" GROUP BY id_barang ORDER BY "+sortOrder+";";
                //filter by subvariant
            }else if(filterType.equals("subvarian")){
                query = "SELECT * FROM barang LEFT JOIN barangvarian ON id_barang=idbarang_barangvarian LEFT JOIN subvarian ON id_subvarian=idsubvarian_barangvarian LEFT JOIN varian ON id_varian=idvarian_subvarian WHERE (nama_barang LIKE '%"+searchText+"%' OR id_barang LIKE '%"+searchText+"%') AND " +
                        "id_subvarian"+"="+subvariantId+" GROUP BY id_barang ORDER BY "+sortOrder+";";
            }else{
                // Needs no parentheses because no filter condition follows the OR.
                query = "SELECT * FROM barang WHERE nama_barang LIKE '%"+searchText+"%' OR id_barang LIKE '%"+searchText+"%' ORDER BY "+sortOrder+";";
            }
        }else{
            //filter by category
            if(filterType.equals("kategori")){
                //all category
                if(categoryId == 0){
                    query = "SELECT * FROM barang ORDER BY "+sortOrder+";";
                }else{
                    // After onCreate, categoryId is 1 and filterType is "kategori", so the first
                    // load uses this form with idkategori_barang=1.
                    query = "SELECT * FROM barang WHERE idkategori_barang"+"="+categoryId+" ORDER BY "+sortOrder+";";
                }
                //filter by variant
            }else if(filterType.equals("varian")){
                query = "SELECT * FROM barang LEFT JOIN barangvarian ON id_barang=idbarang_barangvarian LEFT JOIN subvarian ON id_subvarian=idsubvarian_barangvarian LEFT JOIN varian ON id_varian=idvarian_subvarian WHERE id_varian"+"="+variantId+" GROUP BY id_barang ORDER BY "+sortOrder+";";
                //filter by subvariant
            }else if(filterType.equals("subvarian")){
                query = "SELECT * FROM barang LEFT JOIN barangvarian ON id_barang=idbarang_barangvarian LEFT JOIN subvarian ON id_subvarian=idsubvarian_barangvarian LEFT JOIN varian ON id_varian=idvarian_subvarian WHERE id_subvarian"+"="+subvariantId+" GROUP BY id_barang ORDER BY "+sortOrder+";";
                //filter by all item
            }else{
                // With searchQuery "" (its value after onCreate), the pattern is '%%', which
                // matches every row whose name or id is not null.
                query = "SELECT * FROM barang WHERE nama_barang LIKE '%"+searchText+"%' OR id_barang LIKE '%"+searchText+"%' ORDER BY "+sortOrder+";";
            }
        }

        // The task receives the prepared SQL plus the empty-state, shimmer and recycler views it
        // updates, so loadItems itself touches no product data.
        SaleProductLoadTask task = new SaleProductLoadTask(this, emptyLayout, shimmerContainer, itemsRecycler, query, columnCount, orderId);
        // Execute the AsyncTask
        task.execute();
    }

    /**
     * Static handle assigned in onCreate before ad initialisation.
     */
    public static PenjualanActivity instance;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_penjualan);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.ui_navigation1));
        getDelegate().setSupportActionBar(toolbar);

        AdView mAdView = findViewById(R.id.adView);

        instance = this;
        MobileAds.initialize(this, new PenjualanAdInitListener());

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        // Load the InterstitialAd with the ad unit id from the resources.
        InterstitialAd.load(
                this,
                getString(R.string.interstitial_admob),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public final void onAdLoaded(InterstitialAd interstitialAd) {
                        Log.i("ERROR", "onAdLoaded");
                    }

                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("ERROR", loadAdError.toString());
                    }
                });

        // The same AdRequest feeds the banner; pro users get the banner view hidden and no banner
        // request.
        if (!BillingManager.isProActive(this)){
            //enable ads
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
        }else{
            mAdView.setVisibility(View.GONE);
        }
        //get device bluetooth
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        //INIT VIEW
        this.checkoutFab = (FloatingActionButton) this.findViewById(R.id.fab_checkout_penjualan);
        this.emptyLayout = (LinearLayout) this.findViewById(R.id.ll_empty);
        this.shimmerContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        this.itemsRecycler = (RecyclerView) this.findViewById(R.id.rv_barang_penjualan);
        this.categoryLayout = (LinearLayout) this.findViewById(R.id.ll_penjualan);
        this.searchView = (SearchView) this.findViewById(R.id.sv_penjualan);
        this.navigationIcon = (ImageView) this.findViewById(R.id.iv_navigation_penjualan);
        this.listIcon = (ImageView) this.findViewById(R.id.iv_daftar_penjualan);
        this.backIcon = (ImageView) this.findViewById(R.id.iv_back);
        this.subvariantLayout = (LinearLayout) this.findViewById(R.id.ll_subvarian);
        this.checkoutLayout = (RelativeLayout) this.findViewById(R.id.rl_checkout);
        this.itemsText = (TextView) this.findViewById(R.id.tv_barang_transaksi);
        this.totalText = (TextView) this.findViewById(R.id.tv_total_transaksi);
        this.barcodeText = (TextView) this.findViewById(R.id.tv_barcode);

        dbHelper = new PosDatabaseHelper(this);
        // This readable handle serves the kategori and varian queries; a fresh helper and handle
        // are opened later for the order insert.
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        //GONE ACTION BAR
        listIcon.setVisibility(View.GONE);
        navigationIcon.setVisibility(View.GONE);
        searchView.setVisibility(View.GONE);
        barcodeText.setVisibility(View.GONE); //holder to delete barcode filter

        //CURRENCY
        currencyHelper = new CurrencyFormatter(this);
        // Groups thousands and shows up to three decimals only when they are nonzero; in an
        // English locale 1234567 becomes "1,234,567" and 2.5 becomes "2.5".
        priceFormat = new DecimalFormat("#,##0.###");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        timeFormat = new SimpleDateFormat("HH:mm:ss");
        // Produces a 14-digit id that sorts in creation order; the same pattern is reused below
        // for the order row's id.
        idFormat = new SimpleDateFormat("yyyyMMddHHmmss");


        //INIT VALUE
        pendingAction = "";
        filterType = "kategori";
        sortOrder = "nama_barang ASC";
        isSearching = false;
        searchQuery = "";
        columnCount = 1;
        //get current time & date
        Date date = new Date();
        orderId = idFormat.format(date.getTime());

        //get from database
        Cursor kategoriCursor = db.rawQuery("SELECT id_kategori,nama_kategori,id_kategori FROM kategori;", null);
        Cursor varianCursor = db.rawQuery("SELECT * FROM varian;", null);
        //check - is there any category?
        if (kategoriCursor.getCount() != 0){
            //show category layout
            this.categoryLayout.setVisibility(View.VISIBLE);
            //create category button array
            categoryButtons = new Button[kategoriCursor.getCount()+varianCursor.getCount()+1];
            //index selected category button
            this.selectedButtonIndex = 0;

            while(kategoriCursor.moveToNext()) {
                //get category ID and name
                int idkategori = kategoriCursor.getInt(0);
                String nama_kategori = kategoriCursor.getString(1);

                //init button and layout
                categoryButtons[selectedButtonIndex] = new Button(this);

                //initial button value
                categoryButtons[selectedButtonIndex].setTextColor(this.getResources().getColor(R.color.primary_text));
                categoryButtons[selectedButtonIndex].setBackgroundColor(this.getResources().getColor(R.color.primary));
                categoryButtons[selectedButtonIndex].setTextSize(10);
                categoryButtons[selectedButtonIndex].setTextColor(Color.WHITE);
                categoryButtons[selectedButtonIndex].setText(nama_kategori);

                // The button's view id carries the kategori id.
                categoryButtons[selectedButtonIndex].setId(idkategori);

                this.categoryLayout.addView(categoryButtons[selectedButtonIndex]);
                // Every category button gets a listener holding both open cursors; they are not
                // closed here, so the listeners can still read them.
                categoryButtons[selectedButtonIndex].setOnClickListener(new KategoriSelectClickListener(this, kategoriCursor, varianCursor));

                //increase index value
                selectedButtonIndex++;
            }

            while(varianCursor.moveToNext()) {
                //get variant ID and name
                int idvariant = varianCursor.getInt(0);
                String name_variant = varianCursor.getString(1);

                //init button and layout
                categoryButtons[selectedButtonIndex] = new Button(this);

                //initial button value
                categoryButtons[selectedButtonIndex].setTextColor(this.getResources().getColor(R.color.primary_text));
                categoryButtons[selectedButtonIndex].setBackgroundColor(this.getResources().getColor(R.color.primary));
                categoryButtons[selectedButtonIndex].setTextSize(10);
                categoryButtons[selectedButtonIndex].setTextColor(Color.WHITE);
                categoryButtons[selectedButtonIndex].setText(name_variant);

                // Variant buttons carry the varian id as their view id.
                categoryButtons[selectedButtonIndex].setId(idvariant);
                this.categoryLayout.addView(categoryButtons[selectedButtonIndex]);
                // Variant buttons use SubvarianLoadClickListener, while category buttons use
                // KategoriSelectClickListener.
                categoryButtons[selectedButtonIndex].setOnClickListener(new SubvarianLoadClickListener(this, kategoriCursor, varianCursor));

                //increase index value
                selectedButtonIndex++;
            }

            //SEMUA BUTTON
            String buttonText = getString(R.string.semua);
            categoryButtons[selectedButtonIndex] = new Button(this);
            //initial button value
            categoryButtons[selectedButtonIndex].setBackgroundColor(this.getResources().getColor(R.color.kosong));
            categoryButtons[selectedButtonIndex].setTextColor(Color.WHITE);
            categoryButtons[selectedButtonIndex].setTextSize(12);
            categoryButtons[selectedButtonIndex].setText(buttonText);

            // The "semua" button's id is its own array index, and its tag is the kategori cursor
            // position after the loop, which equals the row count (3 for three categories).
            categoryButtons[selectedButtonIndex].setId(selectedButtonIndex);
            categoryButtons[selectedButtonIndex].setTag(kategoriCursor.getPosition());
            this.categoryLayout.addView(categoryButtons[this.selectedButtonIndex]);
            categoryButtons[selectedButtonIndex].setOnClickListener(new CategoryResetListener(this, kategoriCursor, varianCursor));
            // Index 0 is always the first category button, so it starts shown as the selected
            // filter.
            categoryButtons[0].setBackgroundColor(this.getResources().getColor(R.color.divider));

        }else{
            //hide category
            this.categoryLayout.setVisibility(View.GONE);
            //hide subvariant
            this.subvariantLayout.setVisibility(View.GONE);
        }
        // Set after the buttons are built, so the first load filters to idkategori_barang=1 rather
        // than showing all products.
        this.categoryId = 1;

        //transaction
        dbHelper = new PosDatabaseHelper(PenjualanActivity.this);
        Date orderDate = new Date();
        db = dbHelper.getReadableDatabase();
        // Counts today's finished orders to number this one in the queue; 4 finished orders give
        // antrian 5.
        Cursor todayOrdersCursor = db.rawQuery("SELECT * FROM pesanan WHERE status_pesanan='selesai' AND tanggal_pesanan = date('now');", null);
        // Overwrites the id taken earlier with a fresh timestamp; this is the value stored in the
        // new row and used by all later queries.
        this.orderId = idFormat.format(orderDate.getTime());
        String tanggal = dateFormat.format(orderDate.getTime());
        String waktu = timeFormat.format(orderDate.getTime());
        int antrian = todayOrdersCursor.getCount() + 1;
        //create a new order in progress
        SQLiteDatabase writableDb = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id_pesanan", orderId);
        values.put("tanggal_pesanan", tanggal);
        values.put("jam_pesanan", waktu);
        values.put("antrian_pesanan", antrian);
        values.put("iddiskon_pesanan", 0);
        values.put("pajak_pesanan", 0);
        values.put("idreseller_pesanan", 0);
        values.put("bayar_pesanan", 0);
        values.put("status_pesanan", "proses");
        writableDb.insert("pesanan", null, values);
        writableDb.close();

        // The new order has no lines yet, so refreshCart hides the checkout layout on first
        // display.
        loadItems();
        refreshCart();

        //on Click Listener
        this.backIcon.setOnClickListener(new ClosePenjualanListener(this));
        this.barcodeText.setOnClickListener(new ResetFilterListener(this));
        this.checkoutFab.setOnClickListener(new PenjualanCheckoutListener(this));
        this.checkoutLayout.setOnClickListener(new PenjualanCheckoutLayoutListener(this));
    }

    /**
     * Shows the current order's lines. For each detail row it looks up the product name and
     * subvariant name, adds the subtotal to the total, and writes full text for the first three
     * lines and ".." for each further one. For example, 5 lines give three full lines followed by
     * "....".
     */
    public final void refreshCart(){
        dbHelper = new PosDatabaseHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        StringBuffer sCatatan = new StringBuffer();
        sCatatan.append("");
        this.itemsText.setText(sCatatan);

        //get item
        Cursor cur_barang = DbUtils.queryWithBuilder(new StringBuilder("SELECT idbarang_barangvarian,qty_detailpesanan,subtotal_detailpesanan,idsubvarian_barangvarian FROM detailpesanan LEFT JOIN barangvarian ON idbarang_detailpesanan=id_barangvarian WHERE idpesanan_detailpesanan='"), orderId, "';", db, null);

        int jumlah;
        int totalPrice = 0;
        //if item exist
        if(cur_barang.getCount() != 0) {
            checkoutLayout.setVisibility(View.VISIBLE);
            //BARANG
            while (cur_barang.moveToNext()) {
                //get value from cursor
                String id_barang = cur_barang.getString(0);
                jumlah = cur_barang.getInt(1);
                int subtotal_harga = cur_barang.getInt(2);
                int idsubvarian = cur_barang.getInt(3);

                // Fallback texts used when the product or subvariant lookup returns no row.
                String inv_barang = getResources().getString(R.string.empty);
                String subvariant = getResources().getString(R.string.empty);

                //get item name
                Cursor cursor= db.rawQuery("SELECT * FROM barang WHERE id_barang='"+id_barang+"';", null);

                if(cursor.getCount() != 0){
                    cursor.moveToFirst();
                    // Relies on the barang table's column order, reading the name from column 1 of
                    // SELECT *.
                    inv_barang = (cursor.getString(1));
                }

                //get subvariant name
                Cursor cursor_subvariant= db.rawQuery("SELECT * FROM subvarian WHERE id_subvarian="+idsubvarian+";", null);
                if(cursor_subvariant.getCount() != 0){
                    cursor_subvariant.moveToFirst();

                    subvariant = cursor_subvariant.getString(1);
                    // Wrapped in parentheses so a line reads like "2x Tea (Large)", followed by
                    // the currency symbol and the formatted subtotal.
                    subvariant = " ("+subvariant+")";
                }

                //add to price total
                totalPrice = totalPrice + subtotal_harga;

                //add to Item name
                if (cur_barang.getPosition() <=2) {
                    sCatatan.append(jumlah + "x " + inv_barang + subvariant + " " + currencyHelper.getCurrencySymbol() + priceFormat.format(subtotal_harga) + "\n");
                }else{
                    sCatatan.append("..");
                }
            }
        }else{
            checkoutLayout.setVisibility(View.GONE);
        }

        //get discount
        int discNominal = 0;

        //hitung diskon
        totalPrice = totalPrice - (totalPrice*discNominal/100);
        //tampil total item
        String sTotal = currencyHelper.getCurrencySymbol()+" "+priceFormat.format(totalPrice);

        String sDiskon = getResources().getString(R.string.discount);
        //tampil total jumlah dan harga
        totalText.setText(sTotal);
        itemsText.setText(sCatatan);
    }

    //create an action bar button
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Our menu comes from a resource
        getMenuInflater().inflate(R.menu.penjualan, menu);
        int pilihan = PreferenceManager.getDefaultSharedPreferences(this).getInt("NAMEPENJUALAN",1);

        //set checked menu sorting
        for(int i = 1; i < 5; i++){
            //get menu_id
            int menu_id = 0;
            switch (i){
                case 1:
                    menu_id = R.id.menu_sort_by_nameasc;
                    break;
                case 2:
                    menu_id = R.id.menu_sort_by_namedesc;
                    break;
            }

            MenuItem item = menu.findItem(menu_id);
            if(item != null) {
                item.setChecked(i == pilihan);
            }
        }

        MenuItem searchItem = menu.findItem(R.id.mi_search);
        final MenuItem penjualanKategoriNameAsc = menu.findItem(R.id.menu_sort_by_nameasc);
        final MenuItem penjualanKategoriNameDesc = menu.findItem(R.id.menu_sort_by_namedesc);
        final MenuItem penjualanMiDaftar = menu.findItem(R.id.mi_daftar);
        final MenuItem penjualanMiStruk = menu.findItem(R.id.mi_struk);
        final MenuItem penjualanBluetooth = menu.findItem(R.id.mi_bluetooth);
        final MenuItem penjualanMiBarcode = menu.findItem(R.id.mi_barcode);

        //LOAD BY CATEGORY NAME ASC
        penjualanKategoriNameAsc.setChecked(true);
        //searchView
        final SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(getQueryTextListener(searchView, searchItem));
        //barcode menu click
        penjualanMiBarcode.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener(){
            @Override
            public final boolean onMenuItemClick(MenuItem menuitem) {
                PenjualanActivity penjualanActivity = PenjualanActivity.this;
                PermissionChecker permissionChecker = new PermissionChecker(penjualanActivity, "kamera");
                if (permissionChecker.checkPermission()) {
                    penjualanActivity.pendingAction = "barcode";
                    Intent scanIntent = new Intent(penjualanActivity,CaptureActivity.class);
                    scanIntent.putExtra("PROMPT_MESSAGE",penjualanActivity.getResources().getString(R.string.volume_up_turn_on));
                    penjualanActivity.startActivityForResult(scanIntent, 0);
                }
                return false;
            }
        });

        //SORT BY NAME ASC
        penjualanKategoriNameAsc.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener(){
            // category name asc menu click
            @Override
            public final boolean onMenuItemClick(MenuItem menuitem) {
                // Reloads immediately; returning false lets the click also reach
                // onOptionsItemSelected, which stores the choice and toggles the check mark.
                sortOrder = "nama_barang ASC";
                loadItems();
                return false;
            }
        });

        //SORT BY NAME DESC
        penjualanKategoriNameDesc.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener(){
            @Override
            public final boolean onMenuItemClick(MenuItem menuitem) {
                sortOrder = "nama_barang DESC";
                loadItems();
                return false;
            }
        });

        //daftar
        penjualanMiDaftar.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuitem) {
                startActivity(new Intent(PenjualanActivity.this, DaftarPenjualanActivity.class));
                return false;
            }
        });

        //struk
        penjualanMiStruk.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener(){
            @Override
            public boolean onMenuItemClick(MenuItem menuitem) {
                startActivity(new Intent(PenjualanActivity.this, StrukActivity.class));
                return false;
            }
        });

        //bluetooth
        penjualanBluetooth.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener(){
            @Override
            public boolean onMenuItemClick(MenuItem menuitem) {
                // Results arrive with REQUEST_CONNECT_DEVICE, and the "bluetooth" tag routes them
                // into the connect code of onActivityResult.
                pendingAction = "bluetooth";
                Intent serverIntent = new Intent(PenjualanActivity.this, DeviceListActivity.class);
                startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
                return false;
            }
        });


        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch(menuItem.getItemId()){
            case R.id.menu_sort_by_nameasc:
                //sort by name ASC
                menuItem.setTitle("Nama (A-Z)");
                menuItem.setChecked(!menuItem.isChecked());
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("NAMEPENJUALAN", 1).apply();
                return true;
            case R.id.menu_sort_by_namedesc:
                //sort by name DESC
                menuItem.setTitle("Nama (Z-A)");
                menuItem.setChecked(!menuItem.isChecked());
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("NAMEPENJUALAN", 2).apply();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public final void onBackPressed() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        //check for last transaction
        Cursor detailCursor = db.rawQuery("SELECT * FROM detailpesanan WHERE idpesanan_detailpesanan='" + orderId + "';", null);
        //ada transaksi
        if (detailCursor.getCount() != 0) {
            final Dialog dialog = new Dialog(PenjualanActivity.this);
            // Reuses a generic dialog layout and hides its text input, so it only shows a message
            // with two buttons.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_standart);

            Button yesButton = (Button) dialog.findViewById(R.id.btn_tambahmenu_ltpajak);
            Button cancelButton = (Button) dialog.findViewById(R.id.btn_kembali_ltpajak);
            TextInputLayout inputLayout = (TextInputLayout) dialog.findViewById(R.id.til_edit_lstandart);
            TextView messageText = (TextView) dialog.findViewById(R.id.tv_isi_lstandart);
            TextView headerText = (TextView) dialog.findViewById(R.id.tv_header_lstandart);
            //default value
            inputLayout.setVisibility(View.GONE);
            headerText.setText(getResources().getString(R.string.confirm));
            messageText.setText(getResources().getString(R.string.transaction_will_delete_if_not_finish));
            yesButton.setText(getResources().getString(R.string.yes));
            cancelButton.setText(getResources().getString(R.string.cancel));
            //button cancel
            cancelButton.setOnClickListener(new DismissDialogClickListener(dialog));
            //button yes - delete transaction (if exist) and close activity
            yesButton.setOnClickListener(new DeletePenjualanConfirmListener(this,dialog));
            //show dialog
            dialog.show();
        }else{
            //delete empty transaction
            dbHelper = new PosDatabaseHelper(this);
            dbHelper.deleteOrder(orderId);
            finish();
        }

    }

    @Override
    public final synchronized void onResume() {
        super.onResume();
        if (bluetoothService != null) {
            // Only if the state is none do we know that we haven't started already
            if (bluetoothService.getState() == 0) {
                // Start the Bluetooth services
                bluetoothService.start();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!pendingAction.equals("barcode")) {
            if (!pendingAction.equals("bluetooth")) {
                return;
            }
            switch(requestCode){
                case REQUEST_CONNECT_DEVICE:
                    //callback from DeviceListActivity
                    if(resultCode==RESULT_OK){
                        // DeviceListActivity returns the chosen address in the "device_address"
                        // extra.
                        deviceAddress = data.getExtras().getString("device_address");
                        // Rejects strings that are not six colon-separated uppercase hex pairs, so
                        // nothing below runs for a malformed address.
                        if(BluetoothAdapter.checkBluetoothAddress(this.deviceAddress)){
                            BluetoothDevice btDevice = bluetoothAdapter.getRemoteDevice(deviceAddress);
                            //add bluetooth to database
                            dbHelper = new PosDatabaseHelper(this);
                            SQLiteDatabase db = dbHelper.getWritableDatabase();
                            // Stores the address in the struk row with id 1, so the printer choice
                            // persists in the database.
                            db.execSQL("UPDATE struk SET bluetooth_struk = '"+deviceAddress+"' WHERE id_struk = 1;");
                            //connect to bluetooth
                            if (bluetoothService == null) {
                                bluetoothService = new BluetoothService(this, messageHandler);
                            }
                            BluetoothService service = this.bluetoothService;
                            // The thread fields are changed while holding the service's monitor,
                            // so other code that locks the same object sees the old threads
                            // dropped and the new one started together.
                            synchronized (service) {
                                Log.d("BluetoothService", "connect to: " + btDevice);
                                // cancel a pending connection attempt
                                if (service.state == 2) {
                                    BluetoothService.ConnectThread connectThread = service.connectThread;
                                    if (connectThread != null) {
                                        try {
                                            connectThread.socket.close();
                                        } catch (IOException e) {
                                            Log.e("BluetoothService", "close() of connect socket failed", e);
                                        }
                                        service.connectThread = null;
                                    }
                                }
                                // cancel a running connection
                                BluetoothService.ConnectedThread connectedThread = service.connectedThread;
                                if (connectedThread != null) {
                                    try {
                                        connectedThread.socket.close();
                                    } catch (IOException e) {
                                        Log.e("BluetoothService", "close() of connect socket failed", e);
                                    }
                                    service.connectedThread = null;
                                }
                                // start connecting to the selected device
                                (service.connectThread = service.new ConnectThread(btDevice)).start();
                                service.setState(2);
                            }
                        }
                    }
                    return;
                case REQUEST_ENABLE_BT:
                    // If the user declines to enable Bluetooth, the open order is deleted and the
                    // screen closes.
                    if (resultCode==RESULT_OK){
                        bluetoothService = new BluetoothService(this,messageHandler);
                    }else{
                        Toast.makeText(this, getResources().getString(R.string.bluetooth_not_activated), Toast.LENGTH_SHORT).show();
                        //delete empty transaction
                        dbHelper.deleteOrder(orderId);
                        finish();
                    }
                    return;
            }
        }
        //barcode scan result (other bluetooth request codes end up here as well)
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            String scanResult = data.getStringExtra("SCAN_RESULT");
            barcodeText.setText(scanResult);
            barcodeText = (TextView) findViewById(R.id.tv_barcode);
            barcodeText.setVisibility(View.VISIBLE);
            isSearching = true;
            searchQuery = scanResult;
            loadItems();
        }
    }
}
