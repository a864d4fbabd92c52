/*
 * Shows one product's details: it reads the product row by the id in the launching intent, adds
 * the category name, sums stock in and out, derives a cost range, a midpoint cost and a margin,
 * and hands variant rows to a loader task. It also loads an interstitial ad, shows a banner unless
 * pro is active, and wires the edit and delete menu items. Static helpers build the add-variant
 * dialog and fill its spinners from the varian and subvarian tables. Public fields and
 * activeInstance are shared with listener classes, and dbHelper is replaced each time one of the
 * database methods runs.
 */
package com.drasato.amdaposstock;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BasePersistentActivity;
import app.listeners.CloseDialogClickListener;
import app.listeners.LihatBarangCloseListener;
import app.listeners.LihatBarangOpenStokLabelListener;
import app.listeners.LihatBarangOpenStokListener;
import app.listeners.LihatBarangSpinnerListener;
import app.listeners.LihatBarangVarianButtonListener;
import app.listeners.LihatBarangTambahVarianClickListener;
import app.listeners.VariantSaveListener;
import app.listeners.VariantSelectedListener;

import app.billing.BillingManager;
import app.database.PosDatabaseHelper;
import app.vallevex.FilteredVariantLoadTask;
import app.ui.AmountEditField;
import app.ui.AmountTextWatcher;
import app.ui.CurrencyFormatter;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class LihatBarangActivity extends BasePersistentActivity {

    public TextView kodeLabel, namaLabel, hargaDasarLabel, hargaJualLabel,
            stokLabel, kategoriLabel, logoKategoriLabel, keteranganLabel, salesLabel;
    public FloatingActionButton favoriteFab;
    public ImageView productImage, backButton,editButton, varianButton, navigationButton;
    public RecyclerView varianRecyclerView;
    /**
     * Set to the newest instance in onCreate, so it refers to the most recently created detail
     * screen.
     */
    public static LihatBarangActivity activeInstance;
    /**
     * varianIds and subvarianIds hold row ids in the same order as the spinner names, so a spinner
     * position i maps to the id at index i; hargaJual is read from the product row in onCreate.
     */
    public int hargaJual, selectedVarianId, selectedSubvarianId, subvarianIds[], varianIds[];
    /**
     * Starts as the intent's "id" extra; loadBarangDetails then replaces it with the stored column
     * 0 value, or with "" when no row matches.
     */
    public String barangId;
    public PosDatabaseHelper dbHelper;
    public LinearLayout tambahVarianLayout;
    public CardView salesCard;
    /**
     * Null until the load callback in onCreate delivers an ad, and reset to null when loading
     * fails; ConfirmDeleteListener checks it before showing.
     */
    public InterstitialAd interstitialAd;

    /**
     * Builds and shows the add-variant dialog: fills the variant spinner from the varian table and
     * attaches listeners that track the selection and save the entry.
     */
    public static void showAddVarianDialog(final LihatBarangActivity activity){
        final Dialog dialogTambahTvarian= new Dialog(activity);
        dialogTambahTvarian.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogTambahTvarian.setContentView(R.layout.layout_tambah_varianbarang);
        final Button simpanButton = dialogTambahTvarian.findViewById(R.id.btn_tambah_ltjenis);
        final Button batalButton = dialogTambahTvarian.findViewById(R.id.btn_kembali_ltjenis);
        final EditText hargaJualEditText = dialogTambahTvarian.findViewById(R.id.et_hargajual_tvarian);
        final EditText keteranganEditText = dialogTambahTvarian.findViewById(R.id.et_keterangan_tvarian);
        final Spinner subvarianSpinner = dialogTambahTvarian.findViewById(R.id.spn_subvarian);
        final Spinner varianSpinner = dialogTambahTvarian.findViewById(R.id.spn_varian);
        final TextView judulTextlayout = dialogTambahTvarian.findViewById(R.id.judul);
        final LinearLayout subvarianL = dialogTambahTvarian.findViewById(R.id.ll_subvarian);
        judulTextlayout.setText(activity.getResources().getString(R.string.variant));
        simpanButton.setText(activity.getResources().getString(R.string.add));
        // The subvariant row starts hidden; its layout and spinner are handed to
        // VariantSelectedListener below.
        subvarianL.setVisibility(View.GONE);
        AmountEditField hargaJualField = new AmountEditField(hargaJualEditText);
        hargaJualEditText.addTextChangedListener(new AmountTextWatcher(hargaJualField));
        //Select Varian data
        activity.dbHelper = new PosDatabaseHelper(activity);
        SQLiteDatabase db = activity.dbHelper.getReadableDatabase();
        String loadTvarian = "SELECT * FROM varian ORDER BY nama_varian ASC;" ;
        Cursor varianCursor = db.rawQuery(loadTvarian, null);
        String varianNama[];
        if(varianCursor.getCount()!=0) // Spinner just accept not NULL and EMPTY
        {
            // Both arrays are sized to the row count and filled side by side, taking column 0 as
            // the id and column 1 as the name; rows (3,"Size") and (1,"Color") sorted by name give
            // names ["Color","Size"] and ids [1,3].
            varianNama = new String[varianCursor.getCount()];
            activity.varianIds = new int[varianCursor.getCount()];
            for (int i = 0; i < varianCursor.getCount() ; i++){
                varianCursor.moveToPosition(i);
                activity.varianIds[i] =  varianCursor.getInt(0);
                varianNama[i] = varianCursor.getString(1);
            }
        }
        else{
            // With no variants, no adapter is set and a toast asks for data; varianIds keeps
            // whatever a previous call stored.
            varianNama = null;
        }

        //Filling varian data
        if (varianNama != null) {
            ArrayAdapter<String> varianNamaAdapter = new ArrayAdapter<String>(
                    activity, android.R.layout.simple_spinner_item, varianNama);
            varianNamaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            varianSpinner.setAdapter(varianNamaAdapter);
        }
        else{
            Toast.makeText(activity.getApplicationContext(), "Add data first.", Toast.LENGTH_SHORT).show();
        }
        // Both selection listeners are attached even when the variant spinner got no adapter.
        varianSpinner.setOnItemSelectedListener(new VariantSelectedListener( activity, subvarianL, subvarianSpinner));
        subvarianSpinner.setOnItemSelectedListener(new LihatBarangSpinnerListener( activity));

        batalButton.setOnClickListener(new CloseDialogClickListener(dialogTambahTvarian));
        simpanButton.setOnClickListener( new VariantSaveListener( activity, keteranganEditText, dialogTambahTvarian));
        dialogTambahTvarian.show();
    }

    /**
     * Refills the given subvariant spinner with the subvariants of one variant, rebuilding
     * subvarianIds in the same order as the names.
     */
    public static void loadSubvarianSpinner(final LihatBarangActivity activity, final Spinner subvarianSpinner,
                                      int varianId) {
        //Select Sub varian data
        activity.dbHelper = new PosDatabaseHelper(activity);
        SQLiteDatabase db = activity.dbHelper.getReadableDatabase();
        // varianId is an int, so concatenating it yields a plain numeric literal in the filter.
        String  loadSubvarian = "SELECT * FROM subvarian WHERE idvarian_subvarian="+varianId +" ORDER BY nama_subvarian ASC;";
        Cursor subvarianCursor = db.rawQuery(loadSubvarian, null);
        String subvarianNama[];
        if(subvarianCursor.getCount()!=0) // Spinner just accept not NULL and EMPTY
        {
            subvarianNama = new String[subvarianCursor.getCount()];
            // Replaced on every call, so the ids always match the spinner's current entries.
            activity.subvarianIds = new int[subvarianCursor.getCount()];
            for (int i = 0; i < subvarianCursor.getCount() ; i++){
                subvarianCursor.moveToPosition(i);
                activity.subvarianIds[i] =  subvarianCursor.getInt(0);
                subvarianNama[i] = subvarianCursor.getString(1);
            }

        }
        else{
            subvarianNama = null;
        }
        //Filling sub varian data
        ArrayAdapter<String> subvarianNamaAdapter = new ArrayAdapter<String>(
                activity, android.R.layout.simple_spinner_item, subvarianNama);
        subvarianNamaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subvarianSpinner.setAdapter(subvarianNamaAdapter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lihat_barang);
        //toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.ui_navigation1));
        // Installs the toolbar as the action bar through the delegate, so the menu built in
        // onCreateOptionsMenu appears on it.
        getDelegate().setSupportActionBar(toolbar);

        AdView mAdView = findViewById(R.id.adView);

        activeInstance = this;

        //Load ADS Helper
        MobileAds.initialize(this, new EmptyAdCallback());
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest  adRequest = adRequestBuilder.build();
        // The interstitial loads in the background and reaches interstitialAd through the
        // callback; the same request object is reused for the banner below.
        InterstitialAd.load(this,this.getString(R.string.interstitial_admob), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                // The interstitialAd reference will be null until
                // an ad is loaded.
                interstitialAd = loadedAd;
                Log.i("ERROR", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.d("ERROR", loadAdError.toString());
                interstitialAd = null;
            }
        });

        // Only the banner depends on pro here; the interstitial is always requested and the pro
        // check happens again before it is shown.
        if(!BillingManager.isProActive(LihatBarangActivity.this)) {
            //AD
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
        }
        else{
            mAdView.setVisibility(View.GONE);
        }

        salesCard = findViewById(R.id.cv_daftarpenjualan_laporan);
        salesLabel = findViewById(R.id.tv_lihat_penjualan);
        keteranganLabel = findViewById(R.id.tv_keterangan_lbarang);
        varianRecyclerView = findViewById(R.id.rv_varian);
        LinearLayout linearLayout=findViewById(R.id.linearlayout);
        kodeLabel = findViewById(R.id.tv_kode_lbarang);
        namaLabel = findViewById(R.id.tv_nama_lbarang);
        kategoriLabel = findViewById(R.id.tv_kategori_lbarang);
        logoKategoriLabel = findViewById(R.id.tv_logokategori_lbarang);
        stokLabel =  findViewById(R.id.tv_stok_lbarang);
        hargaDasarLabel = findViewById(R.id.tv_hargadasar_lbarang);
        hargaJualLabel = findViewById(R.id.tv_hargajual_lbarang);
        favoriteFab = findViewById(R.id.fab_favorit_lbarang);
        productImage = findViewById(R.id.iv_image_lbarang);
        navigationButton =  findViewById(R.id.iv_navigation);
        editButton =  findViewById(R.id.iv_edit);
        backButton =  findViewById(R.id.iv_back);
        varianButton =  findViewById(R.id.iv_varian);
        tambahVarianLayout = findViewById(R.id.ll_tambahvarian);
        // This database handle serves only the selling-price lookup below; loadBarangDetails opens
        // its own.
        dbHelper = new PosDatabaseHelper(LihatBarangActivity.this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        favoriteFab.setVisibility(View.GONE);
        editButton.setVisibility(View.GONE);
        navigationButton.setVisibility(View.GONE);
        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws; a missing "id" key leaves barangId null.
        barangId= getIntent().getExtras().getString("id"); // get barcode to LihatBarangActivity

        // Resets the selection state used by the variant dialog's listeners.
        hargaJual=0;
        selectedVarianId=0;
        selectedSubvarianId=0;

        // Reads the selling price into the field using the intent's id, before loadBarangDetails
        // rewrites barangId; that method keeps its own local hargaJual and never updates this
        // field.
        String selectHargajual = "SELECT hargajual_barang FROM barang WHERE id_barang=?;";
        Cursor cursor = db.rawQuery(selectHargajual, new String[]{String.valueOf(barangId)});
        if(cursor.getCount()!=0){
            cursor.moveToFirst();
            hargaJual = cursor.getInt(0);
        }

        // Must run after the findViewById calls, since it writes into those labels and the image
        // view.
        loadBarangDetails();

        backButton.setOnClickListener(new LihatBarangCloseListener(LihatBarangActivity.this));

        salesCard.setOnClickListener(new LihatBarangOpenStokListener(LihatBarangActivity.this));
        salesLabel.setOnClickListener(new LihatBarangOpenStokLabelListener(LihatBarangActivity.this));

        tambahVarianLayout.setOnClickListener(new LihatBarangTambahVarianClickListener(LihatBarangActivity.this));

        varianButton.setOnClickListener(new LihatBarangVarianButtonListener(LihatBarangActivity.this));
    }

    /**
     * Fills every label from the database for barangId and starts the variant list; every value
     * defaults to "" or 0, so a missing product shows empty text, zero stock and a placeholder
     * image.
     */
    public final void loadBarangDetails() {
        dbHelper = new PosDatabaseHelper(LihatBarangActivity.this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String nama = "",
                namaKategori = "",
                keterangan = "" ;
        int  kategoriId = 0,
                hargaDasar = 0,
                hargaDasarTerbesar = 0,
                hargaDasarTerkecil = 0,
                hargaJual = 0,
                qtyMasuk = 0,
                qtyKeluar = 0,
                stokTersedia = 0;

        Cursor cursor;
        //Retrieve all Barang data
        String selectBarang = "SELECT * FROM barang WHERE id_barang=?;" ;
        cursor = db.rawQuery(selectBarang, new String[]{String.valueOf(barangId)});
        // The id is replaced by the stored code, or cleared when the item is not found
        barangId = "";
        if(cursor.getCount()!=0) {
            cursor.moveToFirst();
            // Reads by column position, so it relies on the barang table's column order: id, name,
            // image blob, category id, note, base price, selling price.
            barangId = cursor.getString(0);
            nama = cursor.getString(1);
            byte[] image = cursor.getBlob(2);
            kategoriId =  cursor.getInt(3);
            keterangan =  cursor.getString(4);
            // An aggregate query without GROUP BY returns one row, so the stock-in branch below
            // runs and replaces this value with that query's MIN.
            hargaDasarTerkecil = cursor.getInt(5); //lowest
            hargaJual = cursor.getInt(6);
            //Retrieve Kategori
            String selectKategori = "SELECT nama_kategori FROM kategori WHERE id_kategori="+ kategoriId +";";
            Cursor kategoriCursor = db.rawQuery(selectKategori, null);
            if(kategoriCursor.getCount()!=0) {
                kategoriCursor.moveToFirst();
                namaKategori = kategoriCursor.getString(0);
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
            productImage.setImageBitmap(bitmap);
        }
        else{
            // Only the image has an explicit fallback; the labels keep their defaults.
            productImage.setImageResource(R.drawable.ui_empty_photos);
        }
        //Retrieve current stock using id barang
        //hargaDasar
        String selectStokMasuk = "SELECT SUM(IFNULL(qty_stokmasuk,0)),MAX(hargadasar_stokmasuk),MIN(hargadasar_stokmasuk) FROM stokmasuk LEFT JOIN barangvarian ON idbarangvarian_stokmasuk=id_barangvarian WHERE idbarang_barangvarian=?;" ;
        String selectStokKeluar = "SELECT SUM(IFNULL(qty_stokkeluar,0)) FROM stokkeluar LEFT JOIN barangvarian ON idbarang_stokkeluar=id_barangvarian WHERE idbarang_barangvarian=?;" ;
        // Both queries use barangId as rewritten above, so when the product was not found they
        // filter on "" and match nothing.
        Cursor stokMasukCursor = db.rawQuery(selectStokMasuk, new String[]{String.valueOf(barangId)});
        Cursor stokKeluarCursor = db.rawQuery(selectStokKeluar, new String[]{String.valueOf(barangId)});
        if(stokMasukCursor.getCount()!=0) {
            stokMasukCursor.moveToFirst();
            qtyMasuk = stokMasukCursor.getInt(0);
            hargaDasarTerbesar = stokMasukCursor.getInt(1); //highest
            hargaDasarTerkecil = stokMasukCursor.getInt(2); //lowest
        }
        if(stokKeluarCursor.getCount()!=0) {
            stokKeluarCursor.moveToFirst();
            qtyKeluar = stokKeluarCursor.getInt(0);
        }
        // Midpoint of the lowest and highest stock-in cost with integer division: costs 1000 and
        // 1501 give 2501/2 = 1250.
        hargaDasar = (hargaDasarTerkecil + hargaDasarTerbesar)/2;
        // Available stock is total in minus total out: 50 in and 12 out give 38.
        stokTersedia = qtyMasuk-qtyKeluar;

        //Filling Barang data
        NumberFormat df = new DecimalFormat("#,##0.###");
        // The number pattern groups thousands and keeps up to three decimals, using the default
        // locale's separators.
        CurrencyFormatter currencyFormatter= new CurrencyFormatter(this);
        namaLabel.setText(nama);
        // Low and high cost in one label, for example symbol 1,000 - symbol 1,501.
        hargaDasarLabel.setText(currencyFormatter.getCurrencySymbol()+" "+df.format(hargaDasarTerkecil) +
                " - "+currencyFormatter.getCurrencySymbol()+" "+df.format(hargaDasarTerbesar) );//Set Low and High price in one label
        // Margin is (selling - midpoint cost) / midpoint cost * 100: selling 1500 over cost 1250
        // gives 20. Because the math is in double, a zero cost gives infinity, or NaN when the
        // selling price is also 0, instead of throwing.
        hargaJualLabel.setText(currencyFormatter.getCurrencySymbol()+" "+df.format(hargaJual) +
                " ("+df.format(((double)hargaJual-(double)hargaDasar)/(double)hargaDasar*100.0)+"%)");
        kodeLabel.setText(barangId);
        keteranganLabel.setText(keterangan);
        kategoriLabel.setText(namaKategori);
        logoKategoriLabel.setText(namaKategori);
        stokLabel.setText(Integer.toString(stokTersedia) );

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(LihatBarangActivity.this, RecyclerView.VERTICAL, false);
        varianRecyclerView.setLayoutManager(layoutManager);
        varianRecyclerView.setHasFixedSize(true);
        // sqlEscapeString quotes the id, and GROUP BY id_varian keeps one row per variant that has
        // a subvariant linked to this product.
        String selectVarian = "SELECT * FROM varian" +
                " LEFT JOIN subvarian ON id_varian=idvarian_subvarian" +
                " LEFT JOIN barangvarian ON id_subvarian=idsubvarian_barangvarian" +
                " WHERE idbarang_barangvarian="+DatabaseUtils.sqlEscapeString(barangId)+" GROUP BY id_varian ORDER BY nama_varian ASC;" ;

        // The loader task gets the query and the product id and fills the recycler view.
        new FilteredVariantLoadTask(this, varianRecyclerView, selectVarian, barangId).execute();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.lihat_barang, menu);
        // Both items must exist in the lihat_barang menu, or findItem returns null and setting a
        // listener throws.
        final MenuItem editMenuItem = menu.findItem(R.id.mi_edit);
        MenuItem hapusMenuItem = menu.findItem(R.id.mi_hapus);

        editMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                                                    @Override
                                                    public boolean onMenuItemClick(MenuItem menuItem) {
                                                        Intent intent = new Intent(LihatBarangActivity.this, TambahBarangActivity.class);
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("tipe","edit");
                                                        // Passes barangId as set by loadBarangDetails, which
                                                        // is the stored id or "" when the product was not
                                                        // found.
                                                        bundle.putString("id",barangId);
                                                        intent.putExtras(bundle);
                                                        LihatBarangActivity.this.startActivity(intent);
                                                        // Returning false leaves the click unconsumed after
                                                        // the edit screen is started.
                                                        return false;
                                                    }
                                                }
        );
        // Delete opens a confirmation dialog through DeleteMenuListener instead of deleting at
        // once.
        hapusMenuItem.setOnMenuItemClickListener(new DeleteMenuListener(LihatBarangActivity.this));
        return super.onCreateOptionsMenu(menu);
    }
}
