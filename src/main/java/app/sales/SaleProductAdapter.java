/*
 * Binds the product list of the sales screen and shows each product's name, image, price and
 * current stock. What is shown depends on PenjualanActivity.instance. Its filterType picks one of
 * three modes, and in "subvarian" mode its selected subvariant decides which variant's price is
 * shown and how many of it are already in this order. Stock in every mode is the summed stock-in
 * quantity minus the summed stock-out quantity. The fields unitPrice, orderQty and variantId are
 * shared by all rows and by the click listeners that get this adapter; onBindViewHolder and
 * loadVariantState both overwrite them. showSubvarianDialog calls loadVariantState before it loads
 * the subvariant list in the background.
 */
package app.sales;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasato.amdaposstock.PenjualanActivity;
import com.drasato.amdaposstock.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import app.database.PosDatabaseHelper;
import app.vallevex.SearchSubvariantLoadTask;
import app.model.ProductItem;
import app.ui.CurrencyFormatter;
import app.util.DialogHelper;

public final class SaleProductAdapter extends RecyclerView.Adapter {
    public final Context context;
    public ArrayList<ProductItem> items = new ArrayList<>();
    /**
     * Copied from the activity's filterType at each bind. Only "subvarian" and "kategori" are
     * tested; any other value takes the last branch.
     */
    public String selectedMode;
    /**
     * Bound as a query argument whenever detailpesanan is read for this order.
     */
    public final String orderId;
    public PosDatabaseHelper dbHelper;

    /**
     * These are reset to zero at the start of every bind and then set for the row being bound.
     * After binding they describe the last row bound, not any particular one.
     */
    public int unitPrice;
    public int orderQty;
    public int variantId;

    public SaleProductAdapter(Context context, ArrayList<ProductItem> items, String orderId) {
        this.context = context;
        this.items = items;
        this.orderId = orderId;
        dbHelper = new PosDatabaseHelper(context);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_barang_penjualan, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder viewHolder = (ProductViewHolder) holder;
        NumberFormat formatter = new DecimalFormat("#,##0.###");
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ProductItem item = items.get(position);
        // The reset keeps values from the previous row from leaking into this one.
        unitPrice = 0;
        orderQty = 0;
        variantId = 0;
        selectedMode = PenjualanActivity.instance.filterType;
        int subvariantId = PenjualanActivity.instance.subvariantId;
        int selectedVariantId = PenjualanActivity.instance.variantId;
        String priceQuery, stockInQuery, stockOutQuery;
        Cursor cursor;
        int totalStock;
        int stockIn = 0;
        int stockOut = 0;

        // Only this mode narrows price and stock to the selected subvariant and looks up the
        // quantity already ordered.
        if (selectedMode.equals("subvarian")) {
            viewHolder.qtyLayout.setVisibility(View.VISIBLE);

            // Column 0 of barangvarian is taken as the variant id. With no match, variantId stays
            // 0 and the next query finds no detail row.
            cursor = db.rawQuery("SELECT * FROM barangvarian WHERE idbarang_barangvarian=? AND idsubvarian_barangvarian=" + subvariantId + ";", new String[]{String.valueOf(item.id)});
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                variantId = cursor.getInt(0);
            }

            cursor.close();
            cursor = db.rawQuery("SELECT * FROM detailpesanan WHERE idbarang_detailpesanan=" + variantId + " AND idpesanan_detailpesanan=?;", new String[]{orderId});
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                // Column 3 of detailpesanan is read as the quantity already in the order.
                orderQty = cursor.getInt(3);
            }
            cursor.close();

            // Sorted cheapest first, so the first row gives the lowest price; its second column is
            // that variant's id.
            priceQuery =
                new StringBuilder("SELECT hargajual_barangvarian,id_barangvarian FROM barangvarian WHERE idbarang_barangvarian=?")
                    .append(" AND idsubvarian_barangvarian=")
                    .append(subvariantId)
                    .append(" ORDER BY hargajual_barangvarian ASC;")
                    .toString();

            // SUM returns one row even when nothing matches, so the count check below passes;
            // IFNULL only turns single null quantities into 0.
            stockInQuery =
                new StringBuilder("SELECT SUM(IFNULL(qty_stokmasuk,0)) FROM stokmasuk LEFT JOIN barangvarian ON idbarangvarian_stokmasuk=id_barangvarian WHERE idbarang_barangvarian=?")
                    .append(" AND idsubvarian_barangvarian=")
                    .append(subvariantId)
                    .append(";")
                    .toString();

            stockOutQuery =
                new StringBuilder("SELECT SUM(IFNULL(qty_stokkeluar,0)) FROM stokkeluar LEFT JOIN barangvarian ON idbarang_stokkeluar=id_barangvarian WHERE idbarang_barangvarian=?")
                    .append(" AND idsubvarian_barangvarian=")
                    .append(subvariantId)
                    .append(";")
                    .toString();

            Cursor stockCursor = db.rawQuery(stockInQuery, new String[]{String.valueOf(item.id)});
            if (stockCursor.getCount() != 0) {
                stockCursor.moveToFirst();
                stockIn = stockCursor.getInt(0);
            }
            stockCursor.close();

            // This cursor stays open past the branch and is read and closed after it, like the
            // price cursors of the other two modes.
            cursor = db.rawQuery(priceQuery, new String[]{String.valueOf(item.id)});
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                // Replaces the variant id found earlier with the id of the cheapest variant for
                // this subvariant.
                this.variantId = cursor.getInt(1);
            }

            stockCursor = db.rawQuery(stockOutQuery, new String[]{String.valueOf(item.id)});
            if (stockCursor.getCount() != 0) {
                stockCursor.moveToFirst();
                stockOut = stockCursor.getInt(0);
            }
            stockCursor.close();

            // Example: 20 units in and 7 out give a stock of 13. The result goes negative if more
            // went out than came in.
            totalStock = stockIn - stockOut;
        } else if (selectedMode.equals("kategori")) {
            // In this mode price and stock cover every variant of the product.
            viewHolder.qtyLayout.setVisibility(View.GONE);

            cursor = db.rawQuery("SELECT hargajual_barangvarian FROM barangvarian WHERE idbarang_barangvarian=? ORDER BY hargajual_barangvarian ASC;", new String[]{String.valueOf(item.id)});
            Cursor stockCursor = db.rawQuery("SELECT SUM(IFNULL(qty_stokmasuk,0)) FROM stokmasuk LEFT JOIN barangvarian ON idbarangvarian_stokmasuk=id_barangvarian LEFT JOIN subvarian ON idsubvarian_barangvarian=id_subvarian WHERE idbarang_barangvarian=?;", new String[]{String.valueOf(item.id)});
            Cursor stockOutCursor = db.rawQuery("SELECT SUM(IFNULL(qty_stokkeluar,0)) FROM stokkeluar LEFT JOIN barangvarian ON idbarang_stokkeluar=id_barangvarian LEFT JOIN subvarian ON idsubvarian_barangvarian=id_subvarian WHERE idbarang_barangvarian=?;", new String[]{String.valueOf(item.id)});

            if (stockCursor.getCount() != 0) {
                stockCursor.moveToFirst();
                stockIn = stockCursor.getInt(0);
            }

            if (stockOutCursor.getCount() != 0) {
                stockOutCursor.moveToFirst();
                stockOut = stockOutCursor.getInt(0);
            }
            stockCursor.close();
            stockOutCursor.close();

            totalStock = stockIn - stockOut;
        } else {
            // These are the same queries as the "kategori" branch, used for any other filter
            // value.
            viewHolder.qtyLayout.setVisibility(View.GONE);

            cursor = db.rawQuery("SELECT hargajual_barangvarian FROM barangvarian WHERE idbarang_barangvarian=? ORDER BY hargajual_barangvarian ASC;", new String[]{String.valueOf(item.id)});
            Cursor stockCursor = db.rawQuery("SELECT SUM(IFNULL(qty_stokmasuk,0)) FROM stokmasuk LEFT JOIN barangvarian ON idbarangvarian_stokmasuk=id_barangvarian LEFT JOIN subvarian ON idsubvarian_barangvarian=id_subvarian WHERE idbarang_barangvarian=?;", new String[]{String.valueOf(item.id)});
            Cursor stockOutCursor = db.rawQuery("SELECT SUM(IFNULL(qty_stokkeluar,0)) FROM stokkeluar LEFT JOIN barangvarian ON idbarang_stokkeluar=id_barangvarian LEFT JOIN subvarian ON idsubvarian_barangvarian=id_subvarian WHERE idbarang_barangvarian=?;", new String[]{String.valueOf(item.id)});

            if (stockCursor.getCount() != 0) {
                stockCursor.moveToFirst();
                stockIn = stockCursor.getInt(0);
            }

            if (stockOutCursor.getCount() != 0) {
                stockOutCursor.moveToFirst();
                stockOut = stockOutCursor.getInt(0);
            }
            stockCursor.close();
            stockOutCursor.close();

            totalStock = stockIn - stockOut;
        }

        // In every mode this cursor is the price query sorted ascending, so the first row holds
        // the lowest selling price.
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            unitPrice = cursor.getInt(0);
            // the highest price is read but not used
            cursor.moveToLast();
            cursor.getInt(0);
        }
        cursor.close();

        CurrencyFormatter currencyFormatter = new CurrencyFormatter(context);
        viewHolder.nameView.setText(item.name);
        // Only "subvarian" mode shows the looked-up unitPrice. Other modes show the product's own
        // item.price, although unitPrice is still set.
        viewHolder.priceView.setText((selectedMode.equals("subvarian"))
                ? currencyFormatter.getCurrencySymbol() + " " + formatter.format(unitPrice)
                : currencyFormatter.getCurrencySymbol() + " " + formatter.format(item.price)
        );

        viewHolder.stockView.setText(
            Integer.toString(totalStock)
        );

        byte[] imageBytes = item.image;
        // decodeByteArray returns null for bytes it cannot decode, which clears the image; a null
        // image array throws when its length is read.
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        viewHolder.imageView.setImageBitmap(bitmap);

        // Outside "subvarian" mode orderQty stays 0, so the quantity controls are hidden there
        // whatever the branches set. In that mode they appear only once the order holds this
        // subvariant.
        viewHolder.qtyLayout.setVisibility(orderQty == 0 ? View.GONE : View.VISIBLE);
        viewHolder.qtyInput.setText(Integer.toString(orderQty));
        viewHolder.qtyInput.setEnabled(true);

        // Each listener gets the adapter and the holder, so it can read this row's views and the
        // shared fields.
        viewHolder.plusButton.setOnClickListener(
            new QuantityIncrementListener(this, item, subvariantId, viewHolder)
        );

        viewHolder.minusButton.setOnClickListener(
            new QuantityDecrementListener(this, item, subvariantId, viewHolder)
        );

        // The row click also receives the variant id that was selected in the activity when this
        // row was bound.
        viewHolder.container.setOnClickListener(
            new OrderItemClickListener(this, item, subvariantId, selectedVariantId, viewHolder)
        );
    }

    /**
     * Holds the views of one listview_barang_penjualan row, looked up once when the holder is
     * created.
     */
    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView stockView;
        public final TextView priceView;
        public final ImageView imageView;
        
        public final LinearLayout container;
        public final LinearLayout qtyLayout;

        public final ImageView plusButton;
        public final EditText qtyInput;
        public final ImageView minusButton;

        public ProductViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.linearlayout);
            qtyLayout = itemView.findViewById(R.id.ll_jumlah);

            plusButton = itemView.findViewById(R.id.iv_tambah_lamenu);
            qtyInput = itemView.findViewById(R.id.et_jumlah_lamenu);
            minusButton = itemView.findViewById(R.id.iv_kurang_lamenu);

            TextView dateView = itemView.findViewById(R.id.tv_tanggal);
            priceView = itemView.findViewById(R.id.tv_harga);
            stockView = itemView.findViewById(R.id.tv_stok_lbarang);
            nameView = itemView.findViewById(R.id.tv_nama);
            imageView = itemView.findViewById(R.id.iv_gambar);
        }
    }

    /**
     * Static, so the adapter whose context, order id and shared fields are used is passed in.
     */
    public static void showSubvarianDialog(final SaleProductAdapter adapter, String productId, int subvariantId) {
        Dialog dialog = new Dialog(adapter.context);
        // sets the dialog's layout and returns its back button
        Button btnBack = (Button) DialogHelper.setContentAndFindView(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_pilihsubvarian_penjualan, R.id.btn_kembali_lpkategori);
        LinearLayout llEmpty = (LinearLayout) dialog.findViewById(R.id.ll_kosong);
        RecyclerView rvContent = (RecyclerView) dialog.findViewById(R.id.rv_uraian_lpkategori);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_nama_lpkategori);

        // Refreshes the shared variant id, order quantity and price for this product and
        // subvariant before the list loads.
        adapter.loadVariantState(subvariantId, productId);

        rvContent.setLayoutManager(new GridLayoutManager(adapter.context, 1));
        rvContent.setHasFixedSize(true);

        // sqlEscapeString quotes the product id. The WHERE on a barangvarian column drops LEFT
        // JOIN rows with no match, so only subvariants that have a variant for this product are
        // listed, sorted by name.
        String query =
            new StringBuilder("SELECT * FROM subvarian LEFT JOIN barangvarian ON id_subvarian=idsubvarian_barangvarian WHERE idbarang_barangvarian=")
                .append(DatabaseUtils.sqlEscapeString(productId))
                .append(" ORDER BY nama_subvarian ASC;")
                .toString();

        // The query runs in the background task, which receives both rvContent and llEmpty;
        // execute is given an empty argument array.
        new SearchSubvariantLoadTask(
            adapter.context, llEmpty, rvContent, query, adapter.orderId, productId
        )
        .execute(new Void[0]);

        btnBack.setOnClickListener(new DismissDialogClickListener(dialog));
        dialog.show();
    }

    /**
     * For one product and subvariant, this reads three values into the shared fields: the variant
     * id, the quantity of that variant already in this order, and its lowest price. If no variant
     * matches, variantId keeps its old value and the detail lookup uses it. orderQty falls back to
     * 0 when no detail row exists, while unitPrice keeps its old value when no price row exists.
     */
    public final void loadVariantState(int subvariantId, String productId) {
        // The adapter's helper is replaced with a new one before reading.
        dbHelper = new PosDatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM barangvarian WHERE idbarang_barangvarian=? AND idsubvarian_barangvarian=" + subvariantId + ";", new String[]{productId});
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            variantId = cursor.getInt(0);
        }

        cursor.close();
        cursor = db.rawQuery("SELECT * FROM detailpesanan WHERE idbarang_detailpesanan=" + variantId + " AND idpesanan_detailpesanan=?;", new String[]{orderId});
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            orderQty = cursor.getInt(3);
        } else {
            orderQty = 0;
        }
        cursor.close();

        // Cheapest first, so the price on the first row is the one used.
        cursor =
            db.rawQuery(
                new StringBuilder("SELECT hargajual_barangvarian,id_barangvarian FROM barangvarian WHERE idbarang_barangvarian=?")
                    .append(" AND idsubvarian_barangvarian=")
                    .append(subvariantId)
                    .append(" ORDER BY hargajual_barangvarian ASC;")
                    .toString(),
                new String[]{productId}
            );

        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            unitPrice = cursor.getInt(0);
        }
        cursor.close();
    }
}
