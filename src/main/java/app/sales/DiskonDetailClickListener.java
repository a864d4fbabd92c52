/*
 * On click, shows a dialog with no title bar that displays a discount's name, percentage and
 * description, and wires its close, edit and delete buttons. Each click creates a fresh
 * PosDatabaseHelper and assigns it to the DiscountAdapter's dbHelper, so the adapter holds the
 * most recent helper. The edit and delete handlers are given the same adapter and the discount's
 * id and values.
 */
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
    public final DiscountAdapter adapter;
    public final DiscountItem discount;

    @Override
    public final void onClick(View view) {
        PosDatabaseHelper posDatabaseHelper = new PosDatabaseHelper(adapter.context);
        adapter.dbHelper = posDatabaseHelper;
        posDatabaseHelper.getReadableDatabase();
        int discountId = discount.id;
        String namaDiskon = discount.name;
        int discountValue = discount.percent;
        String description = discount.description;

        // The dialog is built on the adapter's context and is handed to the close, edit and delete
        // handlers so each can act on this dialog.
        Dialog dialog = new Dialog(adapter.context);
        // The view returned for the close-button id is cast to Button, so that id must name a
        // Button in layout_view_diskon.
        Button closeButton = (Button) DialogHelper.setContentAndFindView(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_view_diskon, R.id.btn_kembali_lldiskon);

        ImageButton editButton = (ImageButton) dialog.findViewById(R.id.ib_edit_lldiskon);
        ImageButton deleteButton = (ImageButton) dialog.findViewById(R.id.ib_hapus_lldiskon);
        TextView descriptionText = (TextView) dialog.findViewById(R.id.et_keterangan_lldiskon);
        TextView priceText = (TextView) dialog.findViewById(R.id.et_harga_lldiskon);
        TextView nameText = (TextView) dialog.findViewById(R.id.et_nama_lldiskon);
        nameText.setText(namaDiskon);
        // The percentage is shown as a whole number followed by a sign, e.g. 15 becomes "15%".
        priceText.setText(Integer.toString(discountValue) + "%");
        descriptionText.setText(description);

        closeButton.setOnClickListener(new CloseDialogListener(dialog));

        editButton.setOnClickListener(new DiskonEditListener(adapter, discountId, namaDiskon, discountValue, description, dialog));

        deleteButton.setOnClickListener(new DiskonDeleteListener(adapter, namaDiskon, discountId, dialog));
        dialog.show();
    }

    public DiskonDetailClickListener(DiscountAdapter adapter, DiscountItem discount) {
        this.adapter = adapter;
        this.discount = discount;
    }
}
