/*
 * Builds and shows a new title-less discount entry dialog over DiskonActivity on every click of
 * the bound view. The dialog's name, value and comment fields are handed, together with the dialog
 * itself, to AddDiscountListener on the add button. The back button gets a DialogCancelListener
 * that only dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drasato.amdaposstock.DiskonActivity;
import com.drasato.amdaposstock.R;

public final class DiskonAddClickListener implements View.OnClickListener {
    public final DiskonActivity diskonActivity;

    public DiskonAddClickListener(DiskonActivity diskonActivity) {
        this.diskonActivity = diskonActivity;
    }

    @Override
    public void onClick(View v) {
        final Dialog addNote = new Dialog(diskonActivity);
        // The no-title feature has to be requested before setContentView, otherwise the platform
        // rejects the request.
        addNote.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addNote.setContentView(R.layout.layout_tambah_diskon);
        Button addButton = (Button) addNote.findViewById(R.id.btn_tambah_ltjenis);
        Button cancelButton = (Button) addNote.findViewById(R.id.btn_kembali_ltjenis);
        EditText discountComment = (EditText) addNote.findViewById(R.id.et_keterangan_ltjenis);
        EditText discountValue = (EditText) addNote.findViewById(R.id.et_diskon_ltjenis);
        EditText discountName = (EditText) addNote.findViewById(R.id.et_nama_ltjenis);

        // The title and button text are read from string resources at click time, so they follow
        // the current locale.
        TextView dialogTitle = (TextView) addNote.findViewById(R.id.judul);
        dialogTitle.setText(diskonActivity.getResources().getString(R.string.discount));
        addButton.setText(diskonActivity.getResources().getString(R.string.add));

        cancelButton.setOnClickListener(new DialogCancelListener(addNote));

        addButton.setOnClickListener(new AddDiscountListener(diskonActivity, discountName, discountComment, discountValue, addNote));
        addNote.show();
    }
}
