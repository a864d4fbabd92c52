/*
 * Lists product categories. Each row shows the category name twice, in the name and logo views,
 * plus the number of goods rows in that category, counted from the barang table at bind time. The
 * constructor also calls MobileAds.initialize and starts a load keyed by the interstitial_admob string; its
 * callback stores the loaded object in interstitialAd, or null on failure. Tapping a row opens the
 * options dialog in CategoryOptionsListener.
 */
package app.sales;

import android.content.Context;
import android.content.res.Resources;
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
import app.model.CategoryItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class CategoryAdapter extends RecyclerView.Adapter {

    public final Context context;
    public ArrayList<CategoryItem> items = new ArrayList<>();
    public PosDatabaseHelper dbHelper;

    /**
     * Stays null until onAdLoaded runs, and onAdFailedToLoad sets it to null again, so any reader
     * must check for null first.
     */
    public InterstitialAd interstitialAd;

    public CategoryAdapter(Context context, ArrayList<CategoryItem> list) {
        this.context = context;
        this.items = list;
        dbHelper = new PosDatabaseHelper(context);

        // The listener passed here has an empty callback, so nothing in this constructor waits for
        // that call to finish.
        MobileAds.initialize(context, new AdsInitListener());
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        // The callback runs later, possibly after rows have been bound, and only assigns the
        // field.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_kategori, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        DecimalFormat formatter = new DecimalFormat("#,##0.###");
        String count = "", label;

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        CategoryItem item = items.get(position);
        int id = item.id;

        // The count is the cursor's row count, meaning the number of goods whose idkategori_barang
        // equals this category id. A category with three goods shows "<goods> : 3", and an unused
        // category shows 0.
        Cursor cur = db.rawQuery("SELECT * FROM barang WHERE idkategori_barang=" + id + ";", null);
        count = String.valueOf(cur.getCount());
        cur.close();

        Resources res = context.getResources();
        label = res.getString(R.string.goods) + " : " + count;
        holder.countText.setText(label);

        holder.nameText.setText(item.name);
        // The logo view gets the full name, the same text as nameText.
        holder.logoText.setText(item.name);
        // The listener gets this adapter so that the edit and delete actions in the dialog can
        // reach its context.
        CategoryOptionsListener categoryOptionsListener = new CategoryOptionsListener(this, item);
        holder.layout.setOnClickListener(categoryOptionsListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView countText;
        public final TextView logoText;
        public final LinearLayout layout;

        public CategoryViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_kategori_lkategori);
            logoText = view.findViewById(R.id.tv_logokategori_lkategori);
            countText = view.findViewById(R.id.tv_jumlah_lkategori);
            layout = view.findViewById(R.id.linearlayout);
        }
    }
}
