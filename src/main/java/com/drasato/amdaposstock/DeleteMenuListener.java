/*
 * Opens a confirmation dialog when the delete menu item is tapped, reusing the standard layout
 * with its text input hidden. Cancel only dismisses the dialog, while the delete button hands this
 * listener to ConfirmDeleteListener, which performs the deletion on the same activity.
 */
package com.drasato.amdaposstock;

import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class DeleteMenuListener implements MenuItem.OnMenuItemClickListener {
    /**
     * Public so ConfirmDeleteListener can reach the activity's helper, product id and ad through
     * this listener.
     */
    public final LihatBarangActivity lihatBarangActivity;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        final LihatBarangActivity activity = lihatBarangActivity;
        Dialog dialogHapusBarang = new Dialog(activity);
        dialogHapusBarang.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogHapusBarang.setContentView(R.layout.layout_standart);
        Button hapusButton = dialogHapusBarang.findViewById(R.id.btn_tambahmenu_ltpajak);
        Button batalButton = dialogHapusBarang.findViewById(R.id.btn_kembali_ltpajak);
        TextInputLayout namaLayout = dialogHapusBarang.findViewById(R.id.til_edit_lstandart);
        TextView isiBarang = dialogHapusBarang.findViewById(R.id.tv_isi_lstandart);
        TextView judulBarang = dialogHapusBarang.findViewById(R.id.tv_header_lstandart);
        // Confirmation needs no typed input, so the shared layout's text field is hidden.
        namaLayout.setVisibility(View.GONE);
        // Title is the delete string, a space, then the product name as currently shown in the
        // activity's name label.
        judulBarang.setText(activity.getResources().getString(R.string.delete)+" "+activity.namaLabel.getText().toString());
        isiBarang.setText(activity.getResources().getString(R.string.are_you_sure_delete_goods));
        hapusButton.setText(activity.getResources().getString(R.string.delete));

        batalButton.setOnClickListener(new DismissDialogListener(dialogHapusBarang));
        // Passes this listener rather than the activity; the confirm handler reads
        // lihatBarangActivity from it.
        hapusButton.setOnClickListener(new ConfirmDeleteListener(DeleteMenuListener.this));
        dialogHapusBarang.show();
        // Returning false does not mark the menu click as consumed.
        return false;
    }

    public DeleteMenuListener(LihatBarangActivity activity) {
        super();
        lihatBarangActivity = activity;
    }
}
