/*
 * Asks for confirmation before deleting one outgoing-stock row. On click it fills a shared confirm
 * layout with the item name and message, hiding its text field. Confirming deletes the stokkeluar
 * row matching stockId, closes the database and shows a toast. It then reloads the fragment's
 * stock list and dismisses both the confirm dialog and the dialog passed to the constructor. The
 * back button closes only the confirm dialog.
 */
package app.stock.ui;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.drasato.amdaposstock.R;
import com.google.android.material.textfield.TextInputLayout;

import app.database.PosDatabaseHelper;
import app.util.DialogHelper;

public final class StockOutDeleteListener implements View.OnClickListener {
    public final StockOutFragment fragment;
    public final int stockId;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog confirmDialog = new Dialog(fragment.getActivity());
        // The returned view is cast to Button and used as the confirm button. The findViewById
        // lookups below rely on this call having set the dialog's content.
        Button yesButton = (Button) DialogHelper.setContentAndFindView(confirmDialog, Window.FEATURE_NO_TITLE, R.layout.layout_standart, R.id.btn_tambahmenu_ltpajak);

        Button backButton = confirmDialog.findViewById(R.id.btn_kembali_ltpajak);
        TextInputLayout inputLayout = confirmDialog.findViewById(R.id.til_edit_lstandart);
        TextView messageText = confirmDialog.findViewById(R.id.tv_isi_lstandart);
        TextView headerText = confirmDialog.findViewById(R.id.tv_header_lstandart);

        // The shared layout carries a text input; a delete needs none, so it is removed from the
        // layout with GONE.
        inputLayout.setVisibility(View.GONE);

        // The header reads the localized "delete" word, a space and the fragment's itemName.
        headerText.setText(fragment.getActivity().getResources().getString(R.string.delete) + " " + fragment.itemName);
        messageText.setText(fragment.getActivity().getResources().getString(R.string.are_you_sure_delete_stock));
        yesButton.setText(fragment.getActivity().getResources().getString(R.string.yes));
        backButton.setOnClickListener(new StockOutDeleteListener.DismissStockOutDialogListener(confirmDialog));
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Replaces the fragment's dbHelper with a new one, so the later loadStock() call
                // sees this helper.
                fragment.dbHelper = new PosDatabaseHelper(fragment.getActivity());
                SQLiteDatabase stockDatabase = fragment.dbHelper.getWritableDatabase();
                // stockId is an int joined into the SQL text, so only the row with that exact
                // id_stokkeluar is removed.
                stockDatabase.execSQL("DELETE FROM stokkeluar WHERE id_stokkeluar = " + stockId + "; ");
                // Closed right after the delete, before loadStock() reloads the list.
                stockDatabase.close();
                Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.stock_was_deleted), Toast.LENGTH_SHORT).show();
                // Reloads so the deleted row disappears from the fragment's list.
                fragment.loadStock();
                // Dismisses the outer dialog opened for this stock row as well as the confirmation
                // itself.
                dialog.dismiss();
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    public StockOutDeleteListener(StockOutFragment fragment, int stockId, Dialog dialog) {
        this.fragment = fragment;
        this.stockId = stockId;
        this.dialog = dialog;
    }

    // Dismisses the confirmation dialog
    public static final class DismissStockOutDialogListener implements View.OnClickListener {
        public final Dialog dialog;

        @Override
        public final void onClick(View view) {
            this.dialog.dismiss();
        }

        public DismissStockOutDialogListener(Dialog dialog) {
            this.dialog = dialog;
        }
    }
}
