/*
 * Shows one row per stock-in record. For each StockInRow it looks up the goods name and the subvariant
 * name in the local SQLite tables, rewrites the stored date as day/month/year, and prints the
 * quantity and the base price with a currency code. Every bind runs fresh queries through the
 * helper built in the constructor, so the row text reflects the database at the moment the row is
 * bound. Tapping a row hands the record and its barangvarian link id to StockInEditListener.
 */
package app.sales;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import com.drasato.amdaposstock.R;
import app.model.StockInRow;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

public final class StockInAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final PosDatabaseHelper dbHelper;

    /**
     * The constructor replaces this empty list with the caller's list by reference, so the row
     * count follows later changes the caller makes to that same list.
     */
    public ArrayList<StockInRow> items = new ArrayList<>();

    public StockInAdapter(Context context, ArrayList<StockInRow> list) {
        this.context = context;
        this.items = list;
        // One helper per adapter; each bind opens a readable database from it.
        this.dbHelper = new PosDatabaseHelper(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row takes the parent's
        // layout parameters without being added to it here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_stok_masuk, parent,
                false);

        return new StockInViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StockInViewHolder holder = (StockInViewHolder) viewHolder;
        DecimalFormat formatter = new DecimalFormat("#,##0.###");
        String stok;
        String barang = "";
        String subvarian = "";

        SQLiteDatabase db = dbHelper.getReadableDatabase();


        // position must lie within items, or get throws IndexOutOfBoundsException.
        StockInRow item = items.get(position);
        int id = item.variantId;
        String date = item.date; // Y-m-d
        // Expects a year-month-day string of at least ten characters: characters 8–9 are the day,
        // 5–6 the month and 0–3 the year, so "YYYY-MM-DD" becomes "DD/MM/YYYY". A shorter string
        // throws StringIndexOutOfBoundsException, and a null date throws NullPointerException.
        String newdate = date.substring(8, 10) + "/" + date.substring(5, 7) + "/" + date.substring(0, 4);

        // The StockInRow's barangvarian link is matched against id_barangvarian. Columns 1 and 2 of the first matching
        // row are read by position as the goods id and the subvariant id, so the table's column
        // order matters.
        String query = "SELECT * FROM barangvarian WHERE id_barangvarian=" + id + ";";
        Cursor cursor = db.rawQuery(query, null);

        // When no variant row matches, both name lookups are skipped and the name and variant
        // labels keep their initial values.
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            String idbarang = cursor.getString(1);
            int idsubvarian = cursor.getInt(2);

            // The goods id is passed as a bound argument rather than concatenated into the SQL;
            // only the first returned name is used.
            Cursor cursorBarang = db.rawQuery("SELECT nama_barang FROM barang WHERE id_barang=?;",
                    new String[]{String.valueOf(idbarang)});
            if (cursorBarang.getCount() != 0) {
                cursorBarang.moveToFirst();
                barang = cursorBarang.getString(0);
            }
            cursorBarang.close();

            // The subvariant id comes from column 2 of the variant row; again only the first match
            // is shown.
            Cursor cursorVarian = db.rawQuery("SELECT nama_subvarian FROM subvarian WHERE id_subvarian=" + idsubvarian + ";", null);
            if (cursorVarian.getCount() != 0) {
                cursorVarian.moveToFirst();
                subvarian = cursorVarian.getString(0);
            }
            cursorVarian.close();

        }
        cursor.close();

        // Quantity is printed as a plain integer with no grouping, unlike the price below.
        stok = Integer.toString(item.qty);

        holder.stockText.setText(stok);
        holder.nameText.setText(barang);
        holder.timeText.setText(newdate);

        Resources resources = context.getResources();
        String varianLabel = resources.getString(R.string.variant) + " : " + subvarian;
        holder.variantText.setText(varianLabel);

        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();
        Locale loc = conf.locale;
        String currencyResource = context.getResources().getString(R.string.currency);
        String currencyCode;
        // Currency.getInstance throws IllegalArgumentException when the locale has no country with
        // an ISO currency (for example, a language-only locale) and NullPointerException for a
        // null locale; both cases fall back to the currency string resource.
        try {
            Currency currency = Currency.getInstance(loc);
            currencyCode = currency.getCurrencyCode();
        } catch (NullPointerException | IllegalArgumentException e) {
            currencyCode = context.getResources().getString(R.string.currency);
        }
        // The code is joined directly to the number. The pattern "#,##0.###" keeps up to three
        // decimals and drops trailing zeros, so with code "USD" and price 1500.25 the label reads
        // "<basic> : USD1,500.25" in a locale that groups with commas.
        String valueText = resources.getString(R.string.basic) + " : " + currencyCode + formatter.format(item.price);
        holder.priceText.setText(valueText);

        // A new listener is built on every bind, so it always carries the item now at this
        // position rather than one from a recycled row.
        StockInEditListener editListener = new StockInEditListener(item, id);
        holder.layout.setOnClickListener(editListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so later binds reuse these references
     * instead of searching the view tree again.
     */
    public static final class StockInViewHolder extends RecyclerView.ViewHolder {
        public final TextView stockText;
        public final TextView timeText;
        public final TextView nameText;
        public final TextView variantText;
        public final TextView priceText;
        public final LinearLayout layout;

        public StockInViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.linearLayout);
            timeText = view.findViewById(R.id.tv_time_lstok);
            priceText = view.findViewById(R.id.tv_hargadasar_lstok);
            nameText = view.findViewById(R.id.tv_name_lstok);
            variantText = view.findViewById(R.id.tv_subvarian_lstok);
            stockText = view.findViewById(R.id.tv_stok_lstok);
        }
    }
}
