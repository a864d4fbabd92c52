/*
 * Click handler that opens a stock-in dialog for the fragment's current item, provided the item
 * has at least one variant. It counts the variants with a joined query, then either builds a
 * non-cancelable dialog whose spinners, date views, quantity buttons and action buttons are wired
 * to listener classes sharing stockFragment, or shows a toast asking the user to add a variant
 * first.
 */
package app.stock.ui;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.database.PosDatabaseHelper;

import com.drasato.amdaposstock.R;

import java.util.Date;

public final class StockInClickListener implements View.OnClickListener {
    public final StockInFragment stockFragment;

    public StockInClickListener(StockInFragment stockFragment) {
        this.stockFragment = stockFragment;
    }

    @Override
    public void onClick(View view) {
        PosDatabaseHelper dbHelper = new PosDatabaseHelper(stockFragment.getActivity());
        // Stored on the fragment so later code using stockFragment.dbHelper works with this
        // instance; each click creates a new helper and replaces the previous one.
        stockFragment.dbHelper = dbHelper;
        // The WHERE test on barangvarian drops the null rows the left joins would add, so only
        // variants with a subvariant linked to this item remain; GROUP BY id_varian folds them to
        // one row per variant, so two subvariants under one variant count as 1.
        String query = "SELECT * FROM varian LEFT " +
                "JOIN " +
                "subvarian ON id_varian=idvarian_subvarian " +
                "LEFT " +
                "JOIN " +
                "barangvarian ON id_subvarian=idsubvarian_barangvarian WHERE idbarang_barangvarian=? GROUP BY id_varian ORDER BY nama_varian ASC;";
        // itemId is bound as a query parameter instead of being concatenated into the SQL.
        Cursor variantCursor = dbHelper.getReadableDatabase()
                .rawQuery(query, new String[]{String.valueOf(stockFragment.itemId)});
        int variantCount = variantCursor.getCount();
        // Only the row count is needed, so the cursor is closed at once; the variant spinner is
        // filled separately by loadVarian.
        variantCursor.close();
        // A count of zero skips the dialog and falls through to the toast below.
        if (variantCount != 0) {
            Dialog openDialog = new Dialog(stockFragment.getActivity());
            openDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // ADJUST_RESIZE shrinks the dialog window when the keyboard opens, so the lower fields
            // stay reachable.
            openDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Back presses and taps outside do not close the dialog, so it has to be dismissed
            // from code.
            openDialog.setCancelable(false);
            openDialog.setContentView(R.layout.layout_tambah_stokmasuk);
            Button addButton = openDialog.findViewById(R.id.btn_tambah_ltjenis);
            Button cancelButton = openDialog.findViewById(R.id.btn_kembali_ltjenis);
            TextView titleView = openDialog.findViewById(R.id.judul);
            EditText noteEdit = openDialog.findViewById(R.id.et_keterangan_latrans);
            ImageView quantityUp = openDialog.findViewById(R.id.iv_tambah_latrans);
            EditText quantityEdit = openDialog.findViewById(R.id.et_jumlah_latrans);
            ImageView quantityDown = openDialog.findViewById(R.id.iv_kurang_latrans);
            EditText priceEdit = openDialog.findViewById(R.id.et_hargajual_tvarian);
            LinearLayout subvariantLayout = openDialog.findViewById(R.id.ll_subvarian);
            Spinner subvariantSpinner = openDialog.findViewById(R.id.spn_subvarian);
            Spinner variantSpinner = openDialog.findViewById(R.id.spn_varian);
            ImageView dateIcon = openDialog.findViewById(R.id.iv_tanggal);
            TextView dateText = openDialog.findViewById(R.id.tv_tanggal);
            ImageView noteIcon = openDialog.findViewById(R.id.iv_close);
            ImageButton editDateButton = openDialog.findViewById(R.id.ib_hapus_lldiskon);
            titleView.setText(stockFragment.getActivity().getResources().getString(R.string.stock_in) + " " + stockFragment.itemName);
            addButton.setText(stockFragment.getActivity().getResources().getString(R.string.add));
            // The same moment is formatted twice: the dfD form is kept in the fragment's
            // dateFilter, while the dfK form is what the user sees in dateText.
            stockFragment.dateFilter = stockFragment.dfD.format(new Date().getTime());
            dateText.setText(stockFragment.dfK.format(new Date().getTime()));
            editDateButton.setVisibility(View.GONE);
            stockFragment.loadVarian(variantSpinner);
            subvariantSpinner.setOnItemSelectedListener(new StockInSubvariantListener(stockFragment));
            variantSpinner.setOnItemSelectedListener(new StockInVariantListener(stockFragment, subvariantLayout, subvariantSpinner));
            dateIcon.setOnClickListener(new DateSelectFilterListener(stockFragment, dateText));
            dateText.setOnClickListener(new StockInDateTextClickListener(stockFragment, dateText));
            // A one-element array lets the decrement and increment listeners share and change one
            // counter, starting at 1; a plain int would be copied into each listener separately.
            int[] quantity = new int[]{1};
            quantityDown.setOnClickListener(new ProductQuantityDecrementListener(stockFragment, quantityEdit, quantity));
            quantityUp.setOnClickListener(new QuantityUpListener(quantityEdit, quantity));
            cancelButton.setOnClickListener(new CloseDialogListener(openDialog));
            addButton.setOnClickListener(new StockInSaveListener(stockFragment, noteEdit, quantityEdit, priceEdit, openDialog));
            openDialog.show();
        } else {
            FragmentActivity activity = stockFragment.getActivity();
            String userMessage = stockFragment.getActivity().getResources().getString(R.string.variant_emtpy_add_first);
            stockFragment.getResources().getColor(R.color.red1);
            stockFragment.getResources().getColor(R.color.icons);
            Toast.makeText(activity, userMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
