package app.sales;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.database.PosDatabaseHelper;
import app.model.DiscountItem;
import app.util.DialogHelper;

import com.drasato.amdaposstock.R;

public final class DiskonDetailClickListener implements View.OnClickListener {
    public final DiscountAdapter fragment;
    public final DiscountItem discount;

    @Override
    public final void onClick(View view) {
        DiscountAdapter vM = this.fragment;
        PosDatabaseHelper posDatabaseHelper = new PosDatabaseHelper(vM.context);
        vM.dbHelper = posDatabaseHelper;
        posDatabaseHelper.getReadableDatabase();
        DiscountItem item = this.discount;
        int discountId = item.id;
        String namaDiskon = item.name;
        int discountValue = item.percent;
        String description = item.description;

        Dialog dialog = new Dialog(vM.context);
        Button closeButton = (Button) DialogHelper.setContentAndFindView(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_view_diskon, R.id.btn_kembali_lldiskon);

        ImageButton editButton = (ImageButton) dialog.findViewById(R.id.ib_edit_lldiskon);
        ImageButton deleteButton = (ImageButton) dialog.findViewById(R.id.ib_hapus_lldiskon);
        TextView descriptionText = (TextView) dialog.findViewById(R.id.et_keterangan_lldiskon);
        TextView priceText = (TextView) dialog.findViewById(R.id.et_harga_lldiskon);
        TextView nameText = (TextView) dialog.findViewById(R.id.et_nama_lldiskon);
        nameText.setText(namaDiskon);
        priceText.setText(Integer.toString(discountValue) + "%");
        descriptionText.setText(description);

        closeButton.setOnClickListener(new CloseDialogListener(dialog));

        editButton.setOnClickListener(new DiskonEditListener(vM, discountId, namaDiskon, discountValue, description, dialog));

        deleteButton.setOnClickListener(new DiskonDeleteListener(vM, namaDiskon, discountId, dialog));
        dialog.show();
    }

    public DiskonDetailClickListener(DiscountAdapter fragment, DiscountItem discount) {
        this.fragment = fragment;
        this.discount = discount;
    }
}
