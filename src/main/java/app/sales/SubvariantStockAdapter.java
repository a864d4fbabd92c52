/*
 * For one goods id, lists subvariants with the current stock of each. It finds the barangvarian
 * row that links the subvariant to the goods, then subtracts the summed stock-out quantities from
 * the summed stock-in quantities keyed by that row's id. The row id found is also stored in the
 * variantid field. The constructor
 * starts the same interstitial load as CategoryAdapter.
 */
package app.sales;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import com.drasato.amdaposstock.R;
import com.google.android.gms.ads.MobileAds;
import app.model.Subvariant;

import java.text.DecimalFormat;
import java.util.ArrayList;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class SubvariantStockAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * The goods id is kept as a string and passed as a bound query argument on each bind.
     */
    public final String goodsId;
    /**
     * Reset to 0 and then set on every bind, so it holds the value from the most recently bound
     * row.
     */
    public int variantid;
    public PosDatabaseHelper dbHelper;
    public ArrayList<Subvariant> items = new ArrayList<>();

    public InterstitialAd interstitialAd;

    public SubvariantStockAdapter(Context context, ArrayList<Subvariant> list, String goodsId) {
        this.context = context;
        this.items = list;
        this.goodsId = goodsId;
        this.dbHelper = new PosDatabaseHelper(context);

        MobileAds.initialize(context, new SubvariantAdsInitListener());
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        InterstitialAd.load(context, context.getString(R.string.interstitial_admob), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("ERROR", adError.toString());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.i("ERROR", "onAdLoaded");
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_subvarian, parent, false);

        return new StockSubvariantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StockSubvariantViewHolder holder = (StockSubvariantViewHolder) viewHolder;
        DecimalFormat formatter = new DecimalFormat("#,##0.###");
        String varian = "";
        // Only stokakhir starts at 0; the other two are assigned inside the branch before they are
        // used.
        int stokmasuk, stokkeluar, stokakhir = 0;

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Subvariant item = items.get(position);
        int id = item.id;
        String label = item.name;
        // The reset means a subvariant with no link row to these goods leaves the field at 0.
        variantid = 0;

        // Filtering on one goods id and grouping by that same id collapses all matches into at
        // most one row.
        String query = "SELECT * FROM barangvarian WHERE idsubvarian_barangvarian=" + id + " AND idbarang_barangvarian=? GROUP BY idbarang_barangvarian;";

        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(goodsId)});

        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            // Columns are read by position: column 0 is the linking row id used as the stock key,
            // and column 4 is the text shown after the subvariant name.
            this.variantid = cursor.getInt(0);
            cursor.getInt(3);
            varian = cursor.getString(4);

            // An aggregate with no GROUP BY returns exactly one row, even when no stock-in rows
            // match, so the zero-count branch is not reached and the sum itself is NULL in that
            // case.
            Cursor cursorstokmasuk = db.rawQuery("SELECT SUM(IFNULL(qty_stokmasuk,0)) FROM stokmasuk WHERE idbarangvarian_stokmasuk=" + this.variantid + ";", null);
            if (cursorstokmasuk.getCount() == 0) {
                stokmasuk = 0;
            } else {
                cursorstokmasuk.moveToFirst();
                stokmasuk = cursorstokmasuk.getInt(0);
            }
            cursorstokmasuk.close();

            // Stock-out rows are matched on idbarang_stokkeluar against the same linking row id
            // used for stock-in.
            Cursor cursorstokkeluar = db.rawQuery("SELECT SUM(IFNULL(qty_stokkeluar,0)) FROM stokkeluar WHERE idbarang_stokkeluar=" + this.variantid + ";", null);
            if (cursorstokkeluar.getCount() == 0) {
                stokkeluar = 0;
            } else {
                cursorstokkeluar.moveToFirst();
                stokkeluar = cursorstokkeluar.getInt(0);
            }
            cursorstokkeluar.close();

            // Net stock is stock-in minus stock-out; 20 in and 7 out shows 13. Nothing clamps the
            // result, so more out than in shows a negative number.
            stokakhir = stokmasuk - stokkeluar;

        }
        cursor.close();

        holder.stockText.setText(Integer.toString(stokakhir));
        // Shows "name : variant text", joining the subvariant name with column 4 of the linking
        // row.
        holder.nameText.setText(label + " : " + varian);

        // The listener receives this adapter, from which it later reads goodsId and dbHelper.
        SubvariantDetailClickListener detailClickListener = new SubvariantDetailClickListener(this, item);
        holder.layout.setOnClickListener(detailClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class StockSubvariantViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView stockText;
        public final LinearLayout layout;

        public StockSubvariantViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.linearlayout);
            nameText = view.findViewById(R.id.tv_nama_lvarian);
            stockText = view.findViewById(R.id.tv_stok_lvarian);
        }
    }
}
