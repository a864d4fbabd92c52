/*
 * Lists the stock-out records of one item for a chosen day, with an optional description filter;
 * the item id comes from StokActivity.instance.stockId. onCreateView binds the views from
 * fragment_stok_keluar and requests an interstitial ad. It then reads the item's name and calls
 * loadStock, which builds SQL over stokkeluar from the public filter fields and runs it through
 * StockOutLoadTask. The add button, period label and search view get listeners that receive this
 * fragment. loadVarian and loadSubvarian fill spinners and keep varianIds and subvarianIds in the
 * same order as the spinner entries.
 */
package app.stock.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.listeners.DbUtils;
import app.vallevex.StockOutLoadTask;
import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.StokActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StockOutFragment extends BaseFragment {

    /**
     * dfD formats the day for the LIKE match in queries, and dfK formats it for the period label.
     */
    public SimpleDateFormat dfD, dfK, tf;
    public PosDatabaseHelper dbHelper;
    public FloatingActionButton addButton;
    /**
     * loadStock reads dateFilter, descriptionFilter and filterActive on each call, and itemId
     * limits every query in this class.
     */
    public String itemName,itemId, dateFilter, descriptionFilter;
    public boolean filterActive;
    public LinearLayout emptyLayout, progressLayout;
    public RecyclerView recyclerView;
    public TextView periodLabel;
    public SearchView searchView;
    public InterstitialAd interstitialAd;
    /**
     * Static handle to the fragment whose view was created last, assigned in onCreateView.
     */
    public static StockOutFragment instance;
    /**
     * Holds the id of the last chosen subvariant and is reset to 0 each time the view is created.
     */
    public int selectedSubvarianId;
    /**
     * Index i of each array is the id of spinner entry i, as filled by loadVarian and
     * loadSubvarian.
     */
    public int[] subvarianIds, varianIds;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_stok_keluar, container,false);
        instance=StockOutFragment.this;

        // Initializes the mobile ads SDK, then starts an interstitial load whose callback holds
        // this fragment.
        MobileAds.initialize(getActivity(), new StockOutAdInitListener());
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        InterstitialAd.load(
                getActivity(), getString(R.string.interstitial_admob), adRequest,
                new StockOutAdLoadCallback(this));
        addButton=rootView.findViewById(R.id.fab_fragin);
        emptyLayout=rootView.findViewById(R.id.ll_empty);
        progressLayout=rootView.findViewById(R.id.ll_progress);
        recyclerView=rootView.findViewById(R.id.rv_in_transaction);
        periodLabel=rootView.findViewById(R.id.tv_periodekategori);
        TextView searchLabel=rootView.findViewById(R.id.tv_search_fragin);
        searchView=rootView.findViewById(R.id.sv_infrag);

        dbHelper = new PosDatabaseHelper(getActivity());
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Date today = new Date();
        dfD = new SimpleDateFormat("yyyy-MM-dd");
        dfK = new SimpleDateFormat("dd/MM/yyyy");
        tf = new SimpleDateFormat("hh:mm:ss");

        // StokActivity.instance has to be set before this view is created, because the item id is
        // taken from it.
        itemId = StokActivity.instance.stockId;
        itemName ="";
        selectedSubvarianId =0;
        // The filters start at today with no description search, and the label shows today as
        // dd/MM/yyyy.
        dateFilter= dfD.format(today.getTime());
        filterActive=false;
        descriptionFilter="";

        periodLabel.setText(dfK.format(today.getTime()));
        // Column 1 of the matching barang row is taken as the item's name; if no row matches,
        // itemName stays empty.
        Cursor cr = DbUtils.queryWithBuilder(new StringBuilder("SELECT * FROM barang WHERE id_barang='"), itemId,"';", db, null);
        if (cr.getCount()!= 0) {
            cr.moveToFirst();
            itemName = cr.getString(1);
        }
        // loadStock is called after itemId and the filter defaults are set, because its query is
        // built from those fields.
        loadStock();

        addButton.setOnClickListener(new StockOutAddClickListener(this));
        periodLabel.setOnClickListener(new StockOutPeriodClickListener(this));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        return rootView;
    }

    /**
     * Builds the stock-out query from the filter fields and starts StockOutLoadTask with it and
     * the empty, progress and list views. A new layout manager is set each time.
     */
    public final void loadStock() {
        LinearLayoutManager layoutManager =new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);recyclerView.setHasFixedSize(true);
        String sql;
        // rows whose description is this marker are left out of the list
        if (filterActive) {
            // Single quotes in the search text are doubled so it stays inside the literal, and the
            // description test applies only while filterActive is true.
            sql= "SELECT * FROM stokkeluar LEFT JOIN barangvarian ON idbarang_stokkeluar=id_barangvarian WHERE tanggal_stokkeluar LIKE '%"+dateFilter+"%' AND idbarang_barangvarian='"+itemId+"' AND keterangan_stokkeluar LIKE '%"+String.valueOf(descriptionFilter).replace("'", "''")+"%' AND NOT keterangan_stokkeluar='rahasia123' ORDER BY tanggal_stokkeluar ASC;";
        } else {
            // stokkeluar is joined to barangvarian through idbarang_stokkeluar, and the item is
            // checked on the barangvarian side. A row with no matching variant has a null
            // idbarang_barangvarian, so it fails that test.
            sql= "SELECT * FROM stokkeluar LEFT JOIN barangvarian ON idbarang_stokkeluar=id_barangvarian WHERE tanggal_stokkeluar LIKE '%"+dateFilter+"%' AND idbarang_barangvarian='"+itemId+"' AND NOT keterangan_stokkeluar='rahasia123' ORDER BY tanggal_stokkeluar ASC;";
        }
        StockOutLoadTask stockOutLoadTask = new StockOutLoadTask(getActivity(), emptyLayout, progressLayout, recyclerView, sql);
        stockOutLoadTask.execute();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState);
    }

    /**
     * Fills the spinner with the variants used by this item, one entry per id_varian because of
     * GROUP BY, ordered by nama_varian.
     */
    public final void loadVarian(Spinner spinner) {
        dbHelper = new PosDatabaseHelper(getActivity());
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String[] varianStrings = {};
        Cursor cr = DbUtils.queryWithBuilder(new StringBuilder("SELECT * FROM varian LEFT JOIN subvarian ON id_varian=idvarian_subvarian LEFT JOIN barangvarian ON id_subvarian=idsubvarian_barangvarian WHERE idbarang_barangvarian='"), itemId,"' GROUP BY id_varian ORDER BY nama_varian ASC;", db, null);
        // With zero rows the adapter gets the empty array and varianIds is not touched.
        if (cr.getCount()==0) {} else {
            varianStrings = new String[ cr.getCount()];
            varianIds = new int[ cr.getCount()];
            for (int i = 0; i<cr.getCount(); i++) {
                cr.moveToPosition(i);
                // Because varian is first in the join, SELECT * yields its id at column 0 and its
                // name at column 1.
                varianIds[i]= cr.getInt(0);
                varianStrings[i]= cr.getString(1);
            }
        }
        cr.close();

        ArrayAdapter<String> s=new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, varianStrings);
        s.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(s);
    }

    /**
     * Static helper that takes the fragment explicitly. It loads the subvariants of idVarian for
     * this item and replaces subvarianIds so spinner positions match.
     */
    public static void loadSubvarian(StockOutFragment frg, Spinner spinner, int idVarian) {
        frg.dbHelper = new PosDatabaseHelper(frg.getActivity());
        SQLiteDatabase db = frg.dbHelper.getReadableDatabase();
        String[] subvarianStrings = null;
        Cursor cr = DbUtils.queryWithBuilder(new StringBuilder("SELECT id_subvarian,nama_subvarian FROM barangvarian LEFT JOIN subvarian ON idsubvarian_barangvarian=id_subvarian WHERE idvarian_subvarian=").append(idVarian).append(" AND idbarang_barangvarian='"), frg.itemId,"';", db, null);
        // subvarianIds is rebuilt only when rows exist.
        if (cr.getCount()==0) {} else {
            subvarianStrings = new String[ cr.getCount()];
            frg.subvarianIds = new int[ cr.getCount()];
            for (int i = 0; i<cr.getCount(); i++) {
                cr.moveToPosition(i);
                // The explicit column list makes index 0 id_subvarian and index 1 nama_subvarian.
                frg.subvarianIds[i]= cr.getInt(0);
                subvarianStrings[i]= cr.getString(1);
            }
        }
        cr.close();

        ArrayAdapter<String> s=new ArrayAdapter<>(frg.getActivity(), android.R.layout.simple_spinner_item, subvarianStrings);
        s.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(s);
    }
}
