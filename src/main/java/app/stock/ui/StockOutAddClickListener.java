/*
 * Opens the add-stock-out dialog for the owner's current item, but only when the item is linked to
 * at least one variant; otherwise it shows a toast. The dialog's spinners, date views and quantity
 * buttons get listeners that share owner state and a shared counter. Saving is handed to
 * StockOutSaveListener, which receives the dialog.
 */
package app.stock.ui;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.database.PosDatabaseHelper;

import com.drasato.amdaposstock.R;

import java.util.Date;

public final class StockOutAddClickListener implements View.OnClickListener {
    public final StockOutFragment owner;

    public StockOutAddClickListener(StockOutFragment owner) {
        this.owner = owner;
    }

    @Override
        public final void onClick(View view) {
            this.owner.dbHelper = new PosDatabaseHelper(this.owner.getActivity());
            // Joins varian to subvarian to barangvarian and filters on the item. The WHERE on a
            // left-joined column drops variants that have no barangvarian row for this item, and
            // GROUP BY id_varian leaves one row per variant.
            String query = "SELECT * FROM varian LEFT JOIN subvarian ON id_varian=idvarian_subvarian LEFT JOIN barangvarian " +
                    "ON id_subvarian=idsubvarian_barangvarian WHERE idbarang_barangvarian=? " +
                    "GROUP BY id_varian ORDER BY nama_varian ASC;";
            // The item id is bound as a string parameter, not concatenated into the SQL.
            Cursor cursor = this.owner.dbHelper.getReadableDatabase().rawQuery(query, new String[]{String.valueOf(this.owner.itemId)});
            // Zero rows means the item has no variant, so the else branch shows the toast.
            if(cursor.getCount()!=0) { // cek apakah data subvarian kosong
                cursor.close();
                final Dialog dialog = new Dialog(this.owner.getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // Back presses and outside touches do not close the dialog; only the back button's
                // listener or saving does.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.layout_tambah_stokkeluar);
                Button addButton = dialog.findViewById(R.id.btn_tambah_ltjenis);
                Button backButton = dialog.findViewById(R.id.btn_kembali_ltjenis);
                CheckBox checkSales = dialog.findViewById(R.id.cb_penjualan);
                final EditText inputNote = dialog.findViewById(R.id.et_keterangan_latrans);
                final ImageView btnPlus = dialog.findViewById(R.id.iv_tambah_latrans);
                final EditText inputQty = dialog.findViewById(R.id.et_jumlah_latrans);
                ImageView btnMin = dialog.findViewById(R.id.iv_kurang_latrans);
                final LinearLayout layoutSubvarian = dialog.findViewById(R.id.ll_subvarian);
                Spinner spnSub = dialog.findViewById(R.id.spn_subvarian);
                Spinner spnVar = dialog.findViewById(R.id.spn_varian);
                ImageView dateIcon = dialog.findViewById(R.id.iv_tanggal);
                TextView dateText = dialog.findViewById(R.id.tv_tanggal);
                ImageView closeButton = dialog.findViewById(R.id.iv_close);
                TextView titleLayout = dialog.findViewById(R.id.judul);
                ImageButton btnDisc = dialog.findViewById(R.id.ib_hapus_lldiskon);
                titleLayout.setText(owner.getActivity().getResources().getString(R.string.stock_out)+ " " + this.owner.itemName);
                addButton.setText(owner.getActivity().getResources().getString(R.string.add));

                // dateFilter is reset to today each time the dialog opens, in storage format,
                // while the text view shows the display format.
                this.owner.dateFilter = this.owner.dfD.format(new Date().getTime());
                dateText.setText(this.owner.dfK.format(new Date().getTime()));
                btnDisc.setVisibility(View.GONE);
                // Fills the variant spinner; its listener below shows subvariants in
                // layoutSubvarian and spnSub.
                this.owner.loadVarian(spnVar);

                spnSub.setOnItemSelectedListener(new SpinnerSelectListener(this.owner));
                spnVar.setOnItemSelectedListener(new StockOutVariantListener(this.owner, layoutSubvarian, spnSub));

                dateIcon.setOnClickListener(new StockOutDateIconClickListener(owner, dateText));
                dateText.setOnClickListener(new DateSelectListener(owner, dateText));

                // A one-element array lets the decrement and increment listeners share the same
                // counter, starting at 1.
                int[] hitung = {1};
                btnMin.setOnClickListener(new QuantityDecrementListener(owner, inputQty, hitung));
                btnPlus.setOnClickListener(new QuantityIncrementListener(inputQty, hitung));
                backButton.setOnClickListener(new DismissDialogListener(dialog));
                addButton.setOnClickListener(new StockOutSaveListener(owner, inputNote, inputQty, checkSales, dialog));

                dialog.show();
            }else{
                cursor.close();
                String message = this.owner.getActivity().getResources().getString(R.string.variant_emtpy_add_first);
                this.owner.getResources().getColor(R.color.red1);
                this.owner.getResources().getColor(R.color.icons);
                Toast.makeText(this.owner.getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        }
}
