/*
 * Shows the item screen. On creation it sets up the toolbar and ads. It then reads every row of
 * the kategori and varian tables and builds one filter button per row, after a leading "Semua"
 * button, and wires each button to a listener that gets this activity and both cursors. The public
 * fields hold state for refreshList and for those listeners: filterType, searching and gridColumns
 * choose the grid layout and which branch refreshList takes. The options menu switches between one
 * and two columns, turns searching on while the query text is non-empty, and stores the chosen
 * sort order as an int under the "NAMEBARANG" preference.
 */
package com.drasato.amdaposstock;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.billing.BillingManager;
import app.listeners.BarangAddClickListener;
import app.listeners.BarangCloseListener;
import app.listeners.BarangKategoriResetListener;
import app.listeners.BarangKategoriSelectListener;
import app.listeners.VarianClickListener;
import app.listeners.BasePersistentActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class BarangActivity extends BasePersistentActivity {
    public ImageView navigationIcon;
    public LinearLayout progressLayout;
    public ImageView showIcon;
    public SearchView searchView;
    public LinearLayout subvariantLayout;
    public Button[] subButtons;
    public LinearLayout categoryLayout;
    /**
     * Next free slot in categoryButtons. Slot NONE (0) holds the "Semua" button, so filling starts
     * at 1 and ends equal to the number of buttons built.
     */
    public int buttonCount = 1;
    public int lastCount;
    public ImageView backIcon;
    /**
     * Selects the non-search branch of refreshList. The code compares it with "kategori", "varian"
     * and "subvarian", and onCreate starts it at "kategori".
     */
    public String filterType;
    public Button[] categoryButtons;
    public RecyclerView itemList;
    /**
     * True while the menu search query is non-empty; refreshList tests it before filterType.
     */
    public boolean searching;
    /**
     * Column count of the grid that refreshList builds; the grid menu entry flips it between 1 and
     * 2.
     */
    public int gridColumns;
    /**
     * Index of the leading "Semua" button in categoryButtons.
     */
    public static final int NONE = 0;
    public FloatingActionButton addButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barang);
        Toolbar barangToolbar = findViewById(R.id.toolbar);
        barangToolbar.setTitle("");
        barangToolbar.setOverflowIcon(getResources().getDrawable(R.drawable.ui_navigation1));
        getDelegate().setSupportActionBar(barangToolbar);
        AdView adView = findViewById(R.id.adView);
        // Starts the ads SDK with a listener that does nothing on completion. The one request
        // built below is used for both the interstitial and the banner.
        MobileAds.initialize(this, new EmptyInitListener());
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        // Both load callbacks only write a log line.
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
        // The banner is shown and loaded only when BillingManager reports no active pro status.
        // Otherwise GONE removes it from the layout, so it takes no space.
        if (!BillingManager.isProActive(this)) {
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);

        }
        addButton = findViewById(R.id.fab_add_barang);


        LinearLayout emptyLayout = findViewById(R.id.ll_empty);
        progressLayout = findViewById(R.id.ll_progress);
        itemList = findViewById(R.id.rv_barang);

        categoryLayout = findViewById(R.id.ll_barang);

        subvariantLayout = findViewById(R.id.ll_subvarian);

        searchView = findViewById(R.id.sv_barang);
        navigationIcon = findViewById(R.id.iv_navigation_barang);
        showIcon = findViewById(R.id.iv_show_barang);

        backIcon = findViewById(R.id.iv_back);

        // This database is only read here, to fetch the kategori and varian rows for the filter
        // buttons.
        PosDatabaseHelper dbHelper = new PosDatabaseHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        navigationIcon.setVisibility(View.GONE);

        showIcon.setVisibility(View.GONE);

        progressLayout.setVisibility(View.GONE);

        searchView.setVisibility(View.GONE);

        // Starting state for the first refreshList call below: category filter, no search, a
        // single column.
        filterType = "kategori";
        searching = false;

        gridColumns = 1;

        // Only columns 0 (id) and 1 (name) of this result are read below.
        String searchKategori = "SELECT id_kategori,nama_kategori,id_kategori FROM kategori;";

        Cursor cursorCategories = db.rawQuery(searchKategori,null);
        // Column 0 of varian is read as the id and column 1 as the label, so the table's first two
        // columns must hold those.
        Cursor cursorVariant = db.rawQuery("SELECT * FROM varian;",null);

        // With no categories the whole strip is hidden and no button is built at all, so
        // categoryButtons stays null.
        if(cursorCategories.getCount() == 0){
            categoryLayout.setVisibility(View.GONE);
            subvariantLayout.setVisibility(View.GONE);
        } else{
            categoryLayout.setVisibility(View.VISIBLE);

            // One slot per category and per variant, plus slot 0 for the leading button. For
            // example, 3 categories and 2 variants give 6 slots: 0 is "Semua", 1-3 are categories,
            // 4-5 are variants, and buttonCount ends at 6.
            categoryButtons = new Button[cursorCategories.getCount()+cursorVariant.getCount()+1];

            categoryButtons[NONE] = new Button(this);
            // The later setTextColor(Color.WHITE) overrides this call, here and in both loops, so
            // every label is white.
            categoryButtons[NONE].setTextColor(getResources().getColor(R.color.primary_text));
            categoryButtons[NONE].setBackgroundColor(getResources().getColor(R.color.primary));
            categoryButtons[NONE].setTextColor(Color.WHITE);
            categoryButtons[NONE].setTextSize(10);
            categoryButtons[NONE].setText("Semua");
            // View id 0 marks the leading button; the loops below use database ids as view ids.
            categoryButtons[NONE].setId(0);

            categoryLayout.addView(categoryButtons[NONE]);

            // The leading button gets BarangKategoriSelectListener, category buttons get
            // BarangKategoriResetListener and variant buttons get VarianClickListener. All of them
            // receive the same two cursor objects.
            categoryButtons[NONE].setOnClickListener(new BarangKategoriSelectListener(this, cursorCategories, cursorVariant));

            buttonCount = 1;
            // After this loop and the next, both cursors sit past their last row and are not
            // closed here.
            while (cursorCategories.moveToNext()) {
                int id = cursorCategories.getInt(0);
                String kategoriString = cursorCategories.getString(1);

                categoryButtons[buttonCount] = new Button(this);
                categoryButtons[buttonCount].setTextColor(getResources().getColor(R.color.primary_text));
                categoryButtons[buttonCount].setBackgroundColor(getResources().getColor(R.color.primary));
                categoryButtons[buttonCount].setTextSize(10);
                categoryButtons[buttonCount].setTextColor(Color.WHITE);
                categoryButtons[buttonCount].setText(kategoriString);
                categoryButtons[buttonCount].setId(id);

                categoryLayout.addView(categoryButtons[buttonCount]);

                categoryButtons[buttonCount].setOnClickListener(new BarangKategoriResetListener(this, cursorCategories, cursorVariant));
                buttonCount++;
            }

            // Variant buttons continue numbering from where the category loop stopped.
            while (cursorVariant.moveToNext()) {
                int id = cursorVariant.getInt(0);
                String variantString = cursorVariant.getString(1);

                categoryButtons[buttonCount] = new Button(this);
                categoryButtons[buttonCount].setTextColor(getResources().getColor(R.color.primary_text));
                categoryButtons[buttonCount].setBackgroundColor(getResources().getColor(R.color.primary));
                categoryButtons[buttonCount].setTextSize(10);
                categoryButtons[buttonCount].setTextColor(Color.WHITE);
                categoryButtons[buttonCount].setText(variantString);
                categoryButtons[buttonCount].setId(id);

                categoryLayout.addView(categoryButtons[buttonCount]);

                categoryButtons[buttonCount].setOnClickListener(new VarianClickListener(this, cursorCategories, cursorVariant));
                buttonCount++;
            }
        }

        // First fill of the list, using the state set above.
        refreshList();

        backIcon.setOnClickListener(new BarangCloseListener(this));

        addButton.setOnClickListener(new BarangAddClickListener(this));
    }

    /**
     * Inflates the barang menu, checks the entry for the saved sort code, and attaches click
     * listeners to the grid, search and sort entries.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.barang, menu);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Sort code saved by onOptionsItemSelected, or 1 when none is stored. Codes 1-6 stand for
        // name, code and price, each ascending and then descending.
        int selectedSort = pref.getInt("NAMEBARANG", 1);

        // An entry is checked only when its code equals the saved one. The null check skips any id
        // the inflated menu lacks.
        for (int i = 1; i < 5; i++) {
            MenuItem item;
            switch (i)
            {
                case 1: item = menu.findItem(R.id.menu_sort_by_nameasc);
                    break;
                case 2: item = menu.findItem(R.id.menu_sort_by_namedesc);
                    break;
                case 3: item = menu.findItem(R.id.menu_sort_by_kodeasc);
                    break;
                case 4: item = menu.findItem(R.id.menu_sort_by_kodedesc);
                    break;
                case 5: item = menu.findItem(R.id.menu_sort_by_hargaasc);
                    break;
                case 6: item = menu.findItem(R.id.menu_sort_by_hargadesc);
                    break;
                default:
                    item = menu.findItem(0);
            }
            if (item != null) {
                item.setChecked(i == selectedSort);
            }
        }

        MenuItem gridMenu = menu.findItem(R.id.mi_show);
        MenuItem searchMenu = menu.findItem(R.id.mi_search);

        MenuItem namaAsc = menu.findItem(R.id.menu_sort_by_nameasc);
        MenuItem namaDesc = menu.findItem(R.id.menu_sort_by_namedesc);
        MenuItem kodeAsc = menu.findItem(R.id.menu_sort_by_kodeasc);
        MenuItem kodeDesc = menu.findItem(R.id.menu_sort_by_kodedesc);
        MenuItem priceAsc = menu.findItem(R.id.menu_sort_by_hargaasc);
        MenuItem priceDesc = menu.findItem(R.id.menu_sort_by_hargadesc);

        //Default Menu Selected
        namaAsc.setChecked(true);


        // Switches between one and two columns and rebuilds the layout manager. Returning false
        // lets the click go on to onOptionsItemSelected.
        gridMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (gridColumns == 2) {
                    gridColumns = 1;
                } else {
                    gridColumns = 2;
                }
                refreshList();

                return false;
            }
        });

        // This local view is the menu's action view and shadows the field of the same name; the
        // field's layout view stays hidden from onCreate.
        SearchView searchView = (SearchView) searchMenu.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // On submit the view is iconified and the action collapsed. Returning false keeps
                // the SearchView's default submit handling.
                if (!searchView.isIconified()) {
                    searchView.setIconified(true);
                }

                searchMenu.collapseActionView();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // Any non-empty text turns searching on and clearing the text turns it off, with a
                // refresh on every change.
                searching = !s.isEmpty();
                refreshList();
                return false;
            }
        });

        // Each sort entry only refreshes here and returns false, so onOptionsItemSelected runs
        // afterwards and saves the new code. The list is therefore refreshed before the preference
        // changes.
        namaAsc.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                refreshList();
                return false;
            }
        });
        namaDesc.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                refreshList();
                return false;
            }
        });
        kodeAsc.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                refreshList();
                return false;
            }
        });
        kodeDesc.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                refreshList();
                return false;
            }
        });
        priceAsc.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                refreshList();
                return false;
            }
        });
        priceDesc.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                refreshList();
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles the six sort entries. For each it sets the entry's title, toggles its check mark,
     * saves its code (1 for name ascending through 6 for price descending) under NAMEBARANG with
     * apply, which writes in the background, and returns true to consume the event. The lint
     * suppression covers switching on R.id values, which are not compile-time constants in every
     * module type. Any other item goes to super.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_sort_by_nameasc:
                item.setTitle(getResources().getString(R.string.name_asc));
                item.setChecked(!item.isChecked());
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("NAMEBARANG", 1).apply();
                return true;
            case R.id.menu_sort_by_namedesc:
                item.setTitle(getResources().getString(R.string.name_desc));
                item.setChecked(!item.isChecked());
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("NAMEBARANG", 2).apply();
                return true;
            case R.id.menu_sort_by_kodeasc:
                item.setTitle(getResources().getString(R.string.code_asc));
                item.setChecked(!item.isChecked());
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("NAMEBARANG", 3).apply();
                return true;
            case R.id.menu_sort_by_kodedesc:
                item.setTitle(getResources().getString(R.string.code_desc));
                item.setChecked(!item.isChecked());
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("NAMEBARANG", 4).apply();
                return true;
            case R.id.menu_sort_by_hargaasc:
                item.setTitle(getResources().getString(R.string.price_asc));
                item.setChecked(!item.isChecked());
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("NAMEBARANG", 5).apply();
                return true;
            case R.id.menu_sort_by_hargadesc:
                item.setTitle(getResources().getString(R.string.price_desc));
                item.setChecked(!item.isChecked());
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("NAMEBARANG", 6).apply();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the layout manager with a new grid of gridColumns columns on every call, so a
     * changed column count takes effect. It then branches first on searching and then on
     * filterType.
     */
    public void refreshList(){

        RecyclerView.LayoutManager gridLayoutManager;

        gridLayoutManager = new GridLayoutManager(this, gridColumns);
        itemList.setLayoutManager(gridLayoutManager);
        // Tells RecyclerView that adapter content changes do not change its own size, which lets
        // it skip some relayouts.
        itemList.setHasFixedSize(true);

        if (searching){
            if (!filterType.equals("kategori") && !filterType.equals("varian")) {
            }else{
            }


        }else{

            if (filterType.equals("kategori")){

            }else if (filterType.equals("varian")){

            }else if (filterType.equals("subvarian")){

            }
        }
    }


}
