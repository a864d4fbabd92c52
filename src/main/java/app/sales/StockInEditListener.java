/*
 * Opens the edit dialog for one stock-in row. It looks up the row's variant in barangvarian to get
 * the item id, then the item name in barang for the title. It stores the row's date and item id on
 * the shared StockInFragment.instance, which must be set and attached to an activity because that
 * activity supplies the Context. The fields are filled from the row, variants are loaded into the
 * spinner, and listeners are wired for delete, variant and subvariant selection, the date fields,
 * quantity up and down, and save.
 */
package app.sales;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.drasato.amdaposstock.R;

import app.database.PosDatabaseHelper;
import app.listeners.DbUtils;
import app.model.StockInRow;
import app.stock.ui.DateFieldFilterClickListener;
import app.stock.ui.DismissClickListener;
import app.stock.ui.StockInDateFieldClickListener;
import app.stock.ui.StockInQuantityDecrementClickListener;
import app.stock.ui.StockInQuantityIncrementClickListener;
import app.stock.ui.SpinnerSelectedListener;
import app.stock.ui.StockInDeleteListener;
import app.stock.ui.StockInFragment;
import app.stock.ui.StockInItemSelectListener;
import app.stock.ui.StockInEditSaveListener;
import app.ui.AmountEditField;
import app.ui.AmountTextWatcher;
import app.util.DialogHelper;

public final class StockInEditListener implements View.OnClickListener{

    /**
     * The row to edit and the barangvarian id used to find the item name.
     */
    public StockInEditListener(StockInRow item, int id) {
        this.item = item;
        this.id = id;
    }

    public final StockInRow item;
    public final int id;

    @Override
    public final void onClick(View view) {
        final StockInRow item = this.item;
        final int variantId = this.id;
        // The stock-in record's own id; it is what the delete and save listeners act on, not the
        // variant id.
        final int itemId = item.id;
        StockInFragment stockInFragment = StockInFragment.instance;
        Context mContext = stockInFragment.getActivity();

        final Dialog dialog = new Dialog(mContext);
        final Button btnTambah = (Button) DialogHelper.setContentAndFindView(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_tambah_stokmasuk, R.id.btn_tambah_ltjenis);
        final Button btnKembali = (Button) dialog.findViewById(R.id.btn_kembali_ltjenis);
        TextView judul = (TextView) dialog.findViewById(R.id.judul);
        final EditText etKeterangan = (EditText) dialog.findViewById(R.id.et_keterangan_latrans);
        View ivTambah = (ImageView) dialog.findViewById(R.id.iv_tambah_latrans);
        final EditText etJumlah = (EditText) dialog.findViewById(R.id.et_jumlah_latrans);
        final View ivKurang = (ImageView) dialog.findViewById(R.id.iv_kurang_latrans);
        EditText etHarga = (EditText) dialog.findViewById(R.id.et_hargajual_tvarian);
        final LinearLayout llSubvarian = (LinearLayout) dialog.findViewById(R.id.ll_subvarian);
        Spinner spnSubvarian = (Spinner) dialog.findViewById(R.id.spn_subvarian);
        Spinner spnVarian = (Spinner) dialog.findViewById(R.id.spn_varian);
        View tanggal = (ImageView) dialog.findViewById(R.id.iv_tanggal);
        TextView tvTanggal = (TextView) dialog.findViewById(R.id.tv_tanggal);
        ImageView close = (ImageView) dialog.findViewById(R.id.iv_close);
        ImageButton btnHapus = (ImageButton) dialog.findViewById(R.id.ib_hapus_lldiskon);
        String date = item.date;
        // Expects a date stored as YYYY-MM-DD and shows it as DD/MM/YYYY by slicing positions
        // 8–10, 5–7 and 0–4; a date shorter than ten characters makes substring throw.
        String dateDescription = date.substring(8, 10)+ "/" +  date.substring(5, 7) + "/" + date.substring(0, 4);

        // The fragment keeps the stored form of the date, while the dialog displays the
        // reformatted one.
        stockInFragment.dateFilter = date;
        // A new helper is put on the fragment, and the lookups below read through it.
        stockInFragment.dbHelper = new PosDatabaseHelper(stockInFragment.getActivity());
        SQLiteDatabase db = stockInFragment.dbHelper.getReadableDatabase();
        String namaBarang="";
        Cursor c = DbUtils.queryWithBuilder(new StringBuilder("SELECT * FROM barangvarian WHERE id_barangvarian="), this.id, ";", db, null);
        // When no variant row matches, the fragment's itemId keeps whatever value it held before
        // and the title shows only the stock-in label.
        if (c.getCount() != 0) {
            c.moveToFirst();
            // Column 1 of barangvarian is used as the item id; it is kept as a string and quoted
            // in the barang lookup.
            stockInFragment.itemId =  c.getString(1);
            c.getInt(2);
            Cursor d = DbUtils.queryWithBuilder(new StringBuilder("SELECT nama_barang FROM barang WHERE id_barang='"), stockInFragment.itemId, "';", db, null);
            if (d.getCount() != 0) {
                d.moveToFirst();
                namaBarang = d.getString(0);
            }
        }
        judul.setText(stockInFragment.getActivity().getResources().getString(R.string.stock_in)+" "+namaBarang);
        btnTambah.setText(stockInFragment.getActivity().getResources().getString(R.string.save));
        tvTanggal.setText(dateDescription);
        // The price is set before the AmountTextWatcher is attached at the lines below, so this
        // first value does not pass through that watcher.
        etHarga.setText(Integer.toString(item.price));
        etJumlah.setText(Integer.toString(item.qty));
        etKeterangan.setText(item.note);
        // Fills the variant spinner; the selection listener attached below then drives the
        // subvariant spinner and its container.
        stockInFragment.loadVarian(spnVarian);
        stockInFragment.getActivity();

        final AmountEditField afterTextChangeListener1 = new AmountEditField(etHarga);
        etHarga.addTextChangedListener(new AmountTextWatcher(afterTextChangeListener1));
        btnHapus.setOnClickListener(new StockInDeleteListener(stockInFragment,itemId,dialog));
        spnSubvarian.setOnItemSelectedListener(new StockInItemSelectListener(stockInFragment));
        spnVarian.setOnItemSelectedListener(new SpinnerSelectedListener(stockInFragment,llSubvarian,spnSubvarian));
        tanggal.setOnClickListener(new StockInDateFieldClickListener(stockInFragment,tvTanggal));
        tvTanggal.setOnClickListener(new DateFieldFilterClickListener(stockInFragment,tvTanggal));

        // A one-element array is shared by the decrement and increment listeners so both change
        // the same count, which starts at the row's quantity; with a quantity of 5, one tap on
        // plus leaves 6 for the next minus.
        final int[] hitung = {item.qty};
        ivKurang.setOnClickListener(new StockInQuantityDecrementClickListener(stockInFragment,etJumlah,hitung));
        ivTambah.setOnClickListener(new StockInQuantityIncrementClickListener(etJumlah,hitung));
        btnKembali.setOnClickListener(new DismissClickListener(dialog));
        // The save listener gets the live fields and the record id, so it reads the values the
        // user has edited at the moment Save is pressed.
        btnTambah.setOnClickListener(new StockInEditSaveListener(stockInFragment,etKeterangan,etHarga,etJumlah,itemId,dialog));
        dialog.show();


    }


}
