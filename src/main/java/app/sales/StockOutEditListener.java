/*
 * Opens the edit dialog for one stock-out row. It looks up the row's variant in barangvarian to
 * get the item id, then the item name in barang for the title. It stores the row's date and item
 * id on the shared StockOutFragment.instance, whose activity provides the Context. The quantity,
 * note and date are filled from the row, variants are loaded into the spinner, and listeners are
 * wired for delete, variant and subvariant selection, the date fields, quantity up and down, close
 * and save.
 */
package app.sales;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.drasato.amdaposstock.R;

import app.database.PosDatabaseHelper;
import app.listeners.DbUtils;
import app.model.StockOutRow;
import app.stock.ui.DateFieldClickListener;
import app.stock.ui.StockOutEditCloseListener;
import app.stock.ui.QuantityDecrementClickListener;
import app.stock.ui.QuantityIncrementClickListener;
import app.stock.ui.StockOutDateFieldClickListener;
import app.stock.ui.StockOutDeleteListener;
import app.stock.ui.StockOutFragment;
import app.stock.ui.StockOutItemSelectListener;
import app.stock.ui.StockOutEditSaveListener;
import app.stock.ui.StockOutVariantSelectListener;
import app.util.DialogHelper;

public final class StockOutEditListener implements View.OnClickListener{
    /**
     * Stores the row to edit and the barangvarian id used for the name lookup.
     */
    public StockOutEditListener(StockOutRow row, int variantId) {
        this.item = row;
        this.id = variantId;
    }

    public final StockOutRow item;
    public final int id;

    @Override
    public final void onClick(View view) {
        final StockOutRow item = this.item;
        final int variantId = this.id;
        // The stock-out record's own id; the delete and save listeners act on this, not on the
        // variant id.
        final int itemId = item.id;
        StockOutFragment stockOutFragment = StockOutFragment.instance;
        final Dialog dialog = new Dialog(stockOutFragment.getActivity());
        final Button btnTambah = (Button) DialogHelper.setContentAndFindView(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_tambah_stokkeluar, R.id.btn_tambah_ltjenis);
        final Button btnKembali = (Button) dialog.findViewById(R.id.btn_kembali_ltjenis);
        final CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.cb_penjualan);
        final EditText etKeterangan = (EditText) dialog.findViewById(R.id.et_keterangan_latrans);
        final View ivTambah = (ImageView) dialog.findViewById(R.id.iv_tambah_latrans);
        final EditText etJumlah = (EditText) dialog.findViewById(R.id.et_jumlah_latrans);
        final View ivKurang = (ImageView) dialog.findViewById(R.id.iv_kurang_latrans);
        final LinearLayout llSubvarian = (LinearLayout) dialog.findViewById(R.id.ll_subvarian);
        final Spinner spnSubvarian = (Spinner) dialog.findViewById(R.id.spn_subvarian);
        final Spinner spnVarian = (Spinner) dialog.findViewById(R.id.spn_varian);
        final View tanggal = (ImageView) dialog.findViewById(R.id.iv_tanggal);
        final TextView tvTanggal = (TextView) dialog.findViewById(R.id.tv_tanggal);
        ImageView close = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView judul= (TextView) dialog.findViewById(R.id.judul);
        ImageButton btnHapus = (ImageButton) dialog.findViewById(R.id.ib_hapus_lldiskon);
        // The sales checkbox is hidden when editing, but it is still passed to the save listener
        // below.
        checkBox.setVisibility(View.GONE);
        String date = item.date;

        // A stored YYYY-MM-DD date is shown as DD/MM/YYYY by slicing positions 8–10, 5–7 and 0–4;
        // a shorter string makes substring throw.
        String dateDescription = date.substring(8, 10) + "/" + date.substring(5, 7) + "/" + date.substring(0, 4);
        // The fragment keeps the stored form of the date, while the text view shows the
        // reformatted one.
        stockOutFragment.dateFilter = date;
        stockOutFragment.dbHelper = new PosDatabaseHelper(stockOutFragment.getActivity());
        SQLiteDatabase db = stockOutFragment.dbHelper.getReadableDatabase();
        String namaBarang="";
        Cursor c = DbUtils.queryWithBuilder(new StringBuilder("SELECT * FROM barangvarian WHERE id_barangvarian="), variantId, ";", db, null);
        // When no variant matches, the fragment's itemId keeps its previous value and the title
        // shows only the stock-out label.
        if (c.getCount() != 0) {
            c.moveToFirst();
            // Column 1 of barangvarian is used as the item id, kept as a string and quoted in the
            // barang query.
            stockOutFragment.itemId =  c.getString(1);
            c.getInt(2);
            Cursor d = DbUtils.queryWithBuilder(new StringBuilder("SELECT nama_barang FROM barang WHERE id_barang='"), stockOutFragment.itemId, "';", db, null);
            if (d.getCount() != 0) {
                d.moveToFirst();
                namaBarang = d.getString(0);
            }
        }
        judul.setText(stockOutFragment.getActivity().getResources().getString(R.string.stock_out)+" "+namaBarang);
        btnTambah.setText(stockOutFragment.getActivity().getResources().getString(R.string.save));
        tvTanggal.setText(dateDescription);
        // Unlike stock-in, this form has no price field: only the quantity and the note are
        // prefilled from the row.
        etJumlah.setText(Integer.toString(item.quantity));
        etKeterangan.setText(item.note);
        // Fills the variant spinner, whose selection listener below controls the subvariant
        // spinner and its container.
        stockOutFragment.loadVarian(spnVarian);
        btnHapus.setOnClickListener(new StockOutDeleteListener(stockOutFragment,itemId,dialog));
        spnSubvarian.setOnItemSelectedListener(new StockOutItemSelectListener(stockOutFragment));
        spnVarian.setOnItemSelectedListener(new StockOutVariantSelectListener(stockOutFragment,llSubvarian,spnSubvarian));
        tanggal.setOnClickListener(new DateFieldClickListener(stockOutFragment,tvTanggal));
        tvTanggal.setOnClickListener(new StockOutDateFieldClickListener(stockOutFragment,tvTanggal));
        // A single-element array shared by the minus and plus listeners so both update one count,
        // starting at the row's quantity; with a quantity of 3, a tap on minus leaves 2 for the
        // next plus.
        final int[] hitung = {item.quantity};
        ivKurang.setOnClickListener(new QuantityDecrementClickListener(stockOutFragment,etJumlah,hitung));
        ivTambah.setOnClickListener(new QuantityIncrementClickListener(etJumlah,hitung));
        btnKembali.setOnClickListener(new StockOutEditCloseListener(dialog));
        // The save listener receives the live fields, the checkbox and the record id, so it reads
        // the edited values when Save is pressed.
        btnTambah.setOnClickListener(new StockOutEditSaveListener(stockOutFragment,etKeterangan,etJumlah,checkBox,itemId,dialog));
        dialog.show();

    }
}
