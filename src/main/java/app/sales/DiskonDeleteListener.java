/*
 * Shows a confirmation dialog before deleting one discount row. Back closes only the confirmation.
 * Delete removes the row from table diskon whose id_diskon equals the stored id, shows a toast and
 * asks DiskonActivity.instance to reload its list. It then closes both the confirmation and the
 * dialog passed to the constructor, so that caller dialog stays open if the user backs out.
 */
package app.sales;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.drasato.amdaposstock.DiskonActivity;
import com.drasato.amdaposstock.R;
import com.google.android.material.textfield.TextInputLayout;

import app.database.PosDatabaseHelper;
import app.util.DialogHelper;

public class DiskonDeleteListener implements View.OnClickListener{

    /**
     * Supplies the Context for the dialog and strings, and receives a fresh database helper on
     * each deletion.
     */
    public final DiscountAdapter owner;
    public final String name;
    public final int id;
    /**
     * The caller's dialog: it is dismissed only after a delete goes through, never by Back.
     */
    public final Dialog dialog;

    public DiskonDeleteListener(DiscountAdapter owner, String name, int id, Dialog dialog) {
        this.owner = owner;
        this.name = name;
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Context context = owner.context;
        Dialog confirmDialog = new Dialog(context);
        // The helper installs the layout and returns the delete button; the remaining views are
        // looked up after this call, once the layout is in place.
        Button btnDelete = (Button) DialogHelper.setContentAndFindView(confirmDialog, Window.FEATURE_NO_TITLE, R.layout.layout_standart, R.id.btn_tambahmenu_ltpajak);
        Button btnBack = (Button) confirmDialog.findViewById(R.id.btn_kembali_ltpajak);
        TextInputLayout til = (TextInputLayout) confirmDialog.findViewById(R.id.til_edit_lstandart);
        TextView tvIsi = (TextView) confirmDialog.findViewById(R.id.tv_isi_lstandart);
        TextView tvJudul = (TextView) confirmDialog.findViewById(R.id.tv_header_lstandart);
        // The shared standard layout carries a text input that a yes/no confirmation has no use
        // for, so it is removed from layout rather than just made invisible.
        til.setVisibility(View.GONE);
        tvJudul.setText(context.getResources().getString(R.string.delete) + " " + name);
        tvIsi.setText(context.getResources().getString(R.string.are_you_sure_delete_discount));
        btnDelete.setText(context.getResources().getString(R.string.delete));


        btnBack.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick ( View v){
                confirmDialog.dismiss();
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                owner.dbHelper = new PosDatabaseHelper(owner.context);
                SQLiteDatabase db = owner.dbHelper.getWritableDatabase();
                // The row is matched by its numeric id, for example id 4 deletes the row with
                // id_diskon 4.
                db.execSQL("DELETE FROM diskon WHERE id_diskon = " + id + "; ");
                db.close();

                Toast.makeText(context, context.getResources().getString(R.string.discount_was_delete), Toast.LENGTH_SHORT).show();
                // Reloading the list needs DiskonActivity.instance to be set, so the list reflects
                // the deletion before the dialogs close.
                DiskonActivity.instance.loadDiscounts();
                dialog.dismiss();
                confirmDialog.dismiss();

            }

        });

        confirmDialog.show();


    }
}
