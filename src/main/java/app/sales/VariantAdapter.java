/*
 * Lists varian entries. Each row shows how many subvarian rows it has, an expand toggle on ivBuka
 * and a click that opens a varian dialog. At construction it also initializes the Mobile Ads SDK
 * and starts loading an interstitial ad into a field. loadSubvarian fills a row's nested
 * RecyclerView through SubvariantLoadTask. AddSubvarianClickListener calls it after each insert
 * and also swaps the shared dbHelper.
 */
package app.sales;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasato.amdaposstock.R;
import com.google.android.gms.ads.MobileAds;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.database.PosDatabaseHelper;
import app.model.VarianItem;
import app.vallevex.SubvariantLoadTask;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class VariantAdapter extends RecyclerView.Adapter<VariantAdapter.VarianViewHolder> {
    public final Context context;
    /**
     * The helper is not final because click listeners replace it; each bind uses whichever helper
     * is current.
     */
    public PosDatabaseHelper dbHelper;
    /**
     * The ad stays null until the load callback succeeds and is reset to null on failure, so
     * callers must null-check it before showing it.
     */
    public InterstitialAd interstitialAd;
    public ArrayList<VarianItem> items = new ArrayList<>();

    public VariantAdapter(Context context, ArrayList<VarianItem> items) {
        this.context = context;
        this.items = items;
        this.dbHelper = new PosDatabaseHelper(context);
        // Initialization uses a no-op callback, and the ad load below starts right away without
        // waiting for it to finish.
        MobileAds.initialize(context, new EmptyAdCallback());
        InterstitialAd.load(context, context.getString(R.string.interstitial_admob), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                VariantAdapter.this.interstitialAd = ad;
                Log.i("ERROR", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ERROR", loadAdError.toString());
                VariantAdapter.this.interstitialAd = null;
            }
        });
    }

    @Override
    public VarianViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VarianViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_varian, parent, false));
    }

    @Override
    public void onBindViewHolder(VarianViewHolder holder, int position) {
        DecimalFormat formatter = new DecimalFormat("#,##0.###");
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        VarianItem varianItem = this.items.get(position);
        // A count query runs for each bound row. A varian with three subvarian rows shows "3" in
        // tvStok.
        String query = "SELECT * FROM subvarian WHERE idvarian_subvarian=" + varianItem.id + ";";
        Cursor subvarianCursor = db.rawQuery(query, null);
        int subvarianCount = subvarianCursor.getCount();
        subvarianCursor.close();
        // The content area is hidden on every bind, so recycled rows always start collapsed even
        // if an earlier item was expanded.
        holder.llIsi.setVisibility(View.GONE);
        holder.tvStok.setText(Integer.toString(subvarianCount));
        holder.tvNama.setText(varianItem.name);
        holder.ivBuka.setOnClickListener(new VariantToggleListener(this, holder, varianItem));
        holder.linearLayout.setOnClickListener(new ShowVariantDialogListener(this, varianItem));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Sets a one-column grid, then runs SubvariantLoadTask with this varian's subvarian rows
     * ordered by nama_subvarian. It runs again after each added subvarian to show the new row.
     */
    public void loadSubvarian(int varian, RecyclerView recyclerSubvarian) {
        recyclerSubvarian.setLayoutManager(new GridLayoutManager(this.context, 1));
        recyclerSubvarian.setHasFixedSize(true);
        new SubvariantLoadTask(this.context, recyclerSubvarian, "SELECT * FROM subvarian WHERE idvarian_subvarian=" + varian + " ORDER BY nama_subvarian ASC;").execute(new Void[0]);
    }

    public static class VarianViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout linearLayout;
        public final LinearLayout llIsi;
        public final ImageView ivBuka;
        public final RecyclerView rvVarian;
        public final TextView tvNama;
        public final TextView tvStok;

        /**
         * The view ids are resolved once per holder; rvVarian is the nested list passed to
         * loadSubvarian.
         */
        public VarianViewHolder(View view) {
            super(view);
            this.llIsi = (LinearLayout) view.findViewById(R.id.ll_isi);
            this.rvVarian = (RecyclerView) view.findViewById(R.id.rv_varian);
            this.linearLayout = (LinearLayout) view.findViewById(R.id.linearlayout);
            this.ivBuka = (ImageView) view.findViewById(R.id.iv_buka);
            this.tvNama = (TextView) view.findViewById(R.id.tv_nama_lvarian);
            this.tvStok = (TextView) view.findViewById(R.id.tv_stok_lvarian);
        }
    }
}
