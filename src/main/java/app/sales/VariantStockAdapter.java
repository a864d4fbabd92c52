/*
 * RecyclerView adapter that lists one item's variants, each with a stock figure. For every bound
 * row it sums the item's stock-in quantities and subtracts its stock-out quantities over the
 * sub-variants of that variant, reading SQLite directly, then wires the row and its open icon to
 * toggle listeners. populateSubvarian fills a nested RecyclerView with a variant's sub-variants
 * through a background load task that also gets the item id.
 */
package app.sales;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasato.amdaposstock.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.database.PosDatabaseHelper;
import app.listeners.DbUtils;
import app.vallevex.FilteredSubvariantLoadTask;
import app.model.VarianItem;

public final class VariantStockAdapter extends RecyclerView.Adapter {
    /**
     * The empty list here is replaced by the constructor's list before use.
     */
    public ArrayList<VarianItem> varians = new ArrayList<VarianItem>();
    public final Context context;
    public final PosDatabaseHelper dbHelper;
    public final String itemId;
    /**
     * The list is kept as given; each adapter creates its own PosDatabaseHelper for the stock
     * queries.
     */
    public VariantStockAdapter(Context context,ArrayList<VarianItem> list,String iditem)
    {
        this.context=context;
        varians = list;
        itemId =iditem;
        dbHelper = new PosDatabaseHelper(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_varian, parent, false);
        return new VarianViewHolder(view);
    }
    /**
     * Static and given the adapter explicitly, so listeners can call it with the adapter's context
     * and item id. It sets a one-column grid, builds a query for the variant's sub-variants sorted
     * by name and starts FilteredSubvariantLoadTask to load and show them.
     */
    public static void populateSubvarian(VariantStockAdapter adapter, int varian, RecyclerView rvSubvarian){

        Context context = adapter.context;
        GridLayoutManager manager = new GridLayoutManager(context, 1);
        rvSubvarian.setLayoutManager(manager);
        rvSubvarian.setHasFixedSize(true);
        // The variant id is an int, so concatenation yields a plain numeric literal in the WHERE
        // clause.
        String query= "SELECT * FROM subvarian WHERE idvarian_subvarian="+varian+" ORDER BY nama_subvarian ASC;";
        FilteredSubvariantLoadTask filteredSubvariantLoadTask =
                new FilteredSubvariantLoadTask(context,rvSubvarian,query,adapter.itemId);
        filteredSubvariantLoadTask.execute();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Cursor stockOutCursor;
        Cursor stockInCursor;
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.###");

        // A readable database is fetched on every bind, so stock always reflects the current
        // tables.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        final VarianViewHolder varianViewHolder = (VarianViewHolder) holder;
        final VarianItem varian = varians.get(position);
        // Stock-in is matched through barangvarian and subvarian: rows belong to this item (quoted
        // string id) and to sub-variants whose parent is this variant, whose id queryWithBuilder
        // appends next.
        StringBuilder stockInQuery = new StringBuilder("SELECT SUM(IFNULL(qty_stokmasuk,0)) FROM stokmasuk LEFT JOIN barangvarian ON idbarangvarian_stokmasuk=id_barangvarian LEFT JOIN subvarian ON idsubvarian_barangvarian=id_subvarian WHERE idbarang_barangvarian='").append(itemId).append("' AND idvarian_subvarian=");
        // The partial query, the variant id, the ";" terminator, the database and null arguments
        // go to queryWithBuilder, which returns the cursor read below.
        stockInCursor = DbUtils.queryWithBuilder(stockInQuery, varian.id, ";", db, null);
        // Same shape for stock-out, joining stokkeluar's idbarang_stokkeluar column to
        // id_barangvarian.
        stockOutCursor = DbUtils.queryWithBuilder(DbUtils.concatStrings("SELECT SUM(IFNULL(qty_stokkeluar,0)) FROM stokkeluar LEFT JOIN barangvarian ON idbarang_stokkeluar=id_barangvarian LEFT JOIN subvarian ON idsubvarian_barangvarian=id_subvarian WHERE idbarang_barangvarian='",
                itemId).append("' AND idvarian_subvarian="), varian.id, ";", db, null);
        // Only the first row's first column is read from each cursor; a cursor with no rows leaves
        // that side at 0. Example: 30 in and 12 out give 18; more out than in gives a negative
        // figure.
        int stok = 0;
        if (stockInCursor.getCount() != 0) {
            stockInCursor.moveToFirst();
            stok = stockInCursor.getInt(0);
        }
        stockInCursor.close();
        if (stockOutCursor.getCount() != 0) {
            stockOutCursor.moveToFirst();
            stok -= stockOutCursor.getInt(0);
        }
        stockOutCursor.close();
        // The detail area is collapsed on every bind so a recycled row never opens already
        // expanded.
        varianViewHolder.container.setVisibility(View.GONE);
        varianViewHolder.stockText.setText(Integer.toString(stok));
        varianViewHolder.nameText.setText(varian.name);

        // The open icon and the whole row get different toggle listeners, each built from this
        // adapter, the holder and the variant.
        ToggleDetailClickListener viewClick = new ToggleDetailClickListener(this, varianViewHolder, varian);
        varianViewHolder.openButton.setOnClickListener(viewClick);
        ToggleVisibilityClickListener openListener = new ToggleVisibilityClickListener(this, varianViewHolder, varian);
        varianViewHolder.row.setOnClickListener(openListener);
    }

    @Override
    public final int getItemCount() {
        return this.varians.size();
    }

    public static final class VarianViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final RecyclerView rvVarian;
        public final LinearLayout row;
        public final ImageView openButton;
        public final TextView nameText;
        public final TextView stockText;

        public VarianViewHolder(View itemView) {
            super(itemView);
            this.container = (LinearLayout) itemView.findViewById(R.id.ll_isi);
            this.rvVarian = (RecyclerView) itemView.findViewById(R.id.rv_varian);
            this.row = (LinearLayout) itemView.findViewById(R.id.linearlayout);
            this.openButton = (ImageView) itemView.findViewById(R.id.iv_buka);
            this.nameText = (TextView) itemView.findViewById(R.id.tv_nama_lvarian);
            this.stockText = (TextView) itemView.findViewById(R.id.tv_stok_lvarian);
        }
    }
}
