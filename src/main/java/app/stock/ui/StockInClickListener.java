package app.stock.ui;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView.OnItemSelectedListener;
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

import java.text.SimpleDateFormat;
import java.util.Date;

public final class StockInClickListener implements View.OnClickListener {
    public final StockInFragment stockFragment;

    public StockInClickListener(StockInFragment reportFragment) {
        this.stockFragment = reportFragment;
    }

    @Override
    public void onClick(View view) {
        StockInFragment stockFragment = this.stockFragment;
        PosDatabaseHelper dbHelper = new PosDatabaseHelper(stockFragment.getActivity());
        stockFragment.dbHelper = dbHelper;
        String v0 = "SELECT * FROM varian LEFT " +
                "JOIN " +
                "subvarian ON id_varian=idvarian_subvarian " +
                "LEFT " +
                "JOIN " +
                "barangvarian ON id_subvarian=idsubvarian_barangvarian WHERE idbarang_barangvarian=? GROUP BY id_varian ORDER BY nama_varian ASC;";
        Cursor v1Cursor = dbHelper.getReadableDatabase()
                .rawQuery(v0, new String[]{String.valueOf(stockFragment.itemId)});
        int v1 = v1Cursor.getCount();
        v1Cursor.close();
        if (v1 != 0) {
            Dialog openDialog = new Dialog(stockFragment.getActivity());
            openDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            openDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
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
            String titlePrefix = stockFragment.getActivity().getResources().getString(R.string.stock_in);
            titleView.setText(titlePrefix + " " + stockFragment.itemName);
            String addLabel = stockFragment.getActivity().getResources().getString(R.string.add);
            addButton.setText(addLabel);
            SimpleDateFormat today_filter_format = stockFragment.dfD;
            Date today_filter_date = new Date();
            long today_filter_millis = today_filter_date.getTime();
            Long today_filter_long = Long.valueOf(today_filter_millis);
            String today_filter_string = today_filter_format.format(today_filter_long);
            stockFragment.dateFilter = today_filter_string;
            SimpleDateFormat today_display_format = stockFragment.dfK;
            Date today_display_date = new Date();
            long today_display_millis = today_display_date.getTime();
            Long today_display_long = Long.valueOf(today_display_millis);
            String today_display_string = today_display_format.format(today_display_long);
            dateText.setText(today_display_string);
            editDateButton.setVisibility(View.GONE);
            stockFragment.loadVarian(variantSpinner);
            OnItemSelectedListener subvariantListener = new StockInSubvariantListener(stockFragment);
            subvariantSpinner.setOnItemSelectedListener(subvariantListener);
            OnItemSelectedListener variantListener = new StockInVariantListener(stockFragment, subvariantLayout, subvariantSpinner);
            variantSpinner.setOnItemSelectedListener(variantListener);
            View.OnClickListener dateSelectFilterListener = new DateSelectFilterListener(stockFragment, dateText);
            dateIcon.setOnClickListener(dateSelectFilterListener);
            View.OnClickListener dateSelectRangeListener = new DateSelectRangeListener(stockFragment, dateText);
            dateText.setOnClickListener(dateSelectRangeListener);
            int[] quantity = new int[]{1};
            View.OnClickListener decreaseListener = new ProductQuantityDecrementListener(stockFragment, quantityEdit, quantity);
            quantityDown.setOnClickListener(decreaseListener);
            View.OnClickListener increaseListener = new QuantityUpListener(quantityEdit, quantity);
            quantityUp.setOnClickListener(increaseListener);
            View.OnClickListener cancelListener = new CloseDialogListener(openDialog);
            cancelButton.setOnClickListener(cancelListener);
            View.OnClickListener addListener = new StockInSaveListener(stockFragment, noteEdit, quantityEdit, priceEdit, openDialog);
            addButton.setOnClickListener(addListener);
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
