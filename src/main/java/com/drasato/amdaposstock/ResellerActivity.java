/*
 * Shows the list of resellers. After the banner setup it reads the views, sets the default state
 * (name ascending, no search, one column) and calls loadResellers. loadResellers builds a SQL
 * query from that state and hands it, with the views, to ResellerLoadTask. The fields orderBy,
 * isSearching, searchText and spanCount are shared by loadResellers and the menu handlers, and a
 * handler that changes them must call loadResellers again to refresh the list. Menu clicks swap
 * the sort direction or the column count, and onOptionsItemSelected stores the chosen sort under
 * the preference key NAME.
 */
package com.drasato.amdaposstock;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingManager;
import app.listeners.AddResellerClickListener;
import app.listeners.BasePersistentActivity;
import app.listeners.ResellerFinishClickListener;
import app.listeners.ResellerSearchListener;
import app.vallevex.ResellerLoadTask;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ResellerActivity extends BasePersistentActivity {
    /**
     * Appended unchanged after ORDER BY in loadResellers, so it must be a whole clause such as
     * "nama_reseller DESC".
     */
    public String orderBy;
    public boolean isSearching;
    public String searchText;
    /**
     * Column count for the grid; the mi_show menu item flips it between 1 and 2.
     */
    public int spanCount;
    /**
     * Set in onCreate to the newest activity; being static it keeps that reference until the next
     * onCreate replaces it.
     */
    public static ResellerActivity instance;
    public SearchView searchView;
    public LinearLayout emptyLayout;
    public RecyclerView resellerList;
    public ShimmerFrameLayout shimmerView;
    // declare object TextView
    public TextView totalText;
    // declare object button
    public FloatingActionButton addButton;
    // declare object imageview
    public ImageView navigationButton;
    public ImageView backButton;
    public ImageView showButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reseller);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.ui_navigation1));
        getDelegate().setSupportActionBar(toolbar);
        final AdView adView = findViewById(R.id.adView);
        instance = this;
        // MobileAds.initialize and InterstitialAd.load run whether or not pro is active; only the banner's
        // visibility and the adView.loadAd call below follow the pro check.
        MobileAds.initialize(this, new ResellerAdInitListener());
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
        shimmerView  = findViewById(R.id.shimmer_view_container);
        addButton = findViewById(R.id.fab_add_reseller);
        resellerList = findViewById(R.id.rv_reseller);

        totalText = findViewById(R.id.tv_jumlah);
        searchView = findViewById(R.id.sv_reseller);
        navigationButton = findViewById(R.id.iv_navigation_reseller);
        showButton = findViewById(R.id.iv_show_reseller);
        backButton = findViewById(R.id.iv_back);
        // set gone navigation and show button
        showButton.setVisibility(View.GONE);
        navigationButton.setVisibility(View.GONE);
        // Defaults must be set before loadResellers reads them, so the first query covers all
        // rows, sorted by name ascending, in one column.
        orderBy = "nama_reseller ASC";
        isSearching = false;
        searchText = "";
        spanCount = 1;
        // load data reseller complete with order by name
        loadResellers();
        backButton.setOnClickListener(new ResellerFinishClickListener(this));
        addButton.setOnClickListener(new AddResellerClickListener(this));
        searchView.setOnQueryTextListener(new ResellerSearchListener(this));
    }

    /**
     * Builds a new layout manager with the current spanCount on every call, so a switch from 1 to
     * 2 columns shows on reload. It then starts ResellerLoadTask with the query and the empty,
     * shimmer and list views.
     */
    public final void loadResellers(){
        GridLayoutManager customLayoutManager = new GridLayoutManager(this, spanCount);
        resellerList.setLayoutManager(customLayoutManager);
        resellerList.setHasFixedSize(true);
        String query;
        if (isSearching) {
            // escape single quotes so the search text stays inside the LIKE literal
            String escapedText = String.valueOf(searchText).replace("'", "''");
            // Example: searchText O'Neil with orderBy nama_reseller ASC gives ... LIKE '%O''Neil%'
            // OR nomor_reseller LIKE '%O''Neil%' ORDER BY nama_reseller ASC;. String.valueOf turns
            // a null searchText into the text null.
            query = "SELECT * FROM reseller WHERE nama_reseller LIKE '%"+escapedText+"%' OR nomor_reseller LIKE '%"+escapedText+
                    "%' ORDER BY "+orderBy+";";
        } else {
            query = "SELECT * FROM reseller ORDER BY "+orderBy+";";
        }
        new ResellerLoadTask(this, emptyLayout,shimmerView, resellerList, query, spanCount).execute();
    }

    // MENU
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.reseller, menu);
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(this);
        // Saved sort choice: 1 for ascending, 2 for descending, and 1 when nothing has been saved
        // yet.
        int sort = shared.getInt("NAME", 1);
        // set sort by option
        for (int i = 1; i < 5; i++) {
            int id;
            switch (i) {
                case 1:
                    id = R.id.menu_sort_by_nameasc;
                    break;
                case 2:
                    id = R.id.menu_sort_by_namedesc;
                    break;
                default:
                    id = 0;
                    break;
            }
            MenuItem item = menu.findItem(id);
            if (item != null) {
                item.setChecked(i == sort);
            }
        }
        final MenuItem miShow = menu.findItem(R.id.mi_show);
        MenuItem menuSortName = menu.findItem(R.id.menu_sort_by_nameasc);
        MenuItem menuSortNameDesc = menu.findItem(R.id.menu_sort_by_namedesc);
        menuSortName.setChecked(true);
        miShow.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Example: a spanCount of 1 becomes 2 and 2 becomes 1; loadResellers then rebuilds
                // the grid with the new count.
                if (spanCount == 2) {
                    spanCount = 1;
                }else{
                    spanCount = 2;
                }
                loadResellers();
                return false;
            }
        });
        menuSortName.setOnMenuItemClickListener(new  MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                orderBy = "nama_reseller ASC";
                loadResellers();
                // Returning false leaves the click unconsumed, so Android also calls
                // onOptionsItemSelected, which stores NAME as 1.
                return false;
            }
        });
        menuSortNameDesc.setOnMenuItemClickListener(new  MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                orderBy = "nama_reseller DESC";
                // Also unconsumed, so onOptionsItemSelected goes on to store NAME as 2.
                loadResellers();
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        SharedPreferences.Editor editor;
        switch (item.getItemId()) {
            case R.id.menu_sort_by_nameasc:
                item.setTitle(getResources().getString(R.string.name_asc));
                item.setChecked(!item.isChecked());
                editor = PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("NAME", 1);
                break;
            case R.id.menu_sort_by_namedesc:
                item.setTitle(getResources().getString(R.string.name_desc));
                item.setChecked(!item.isChecked());
                editor = PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("NAME", 2);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Reached only by the two sort cases, since the default case returns first; apply writes
        // the preference in the background.
        editor.apply();
        return true;
    }
}
