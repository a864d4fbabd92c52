/*
 * Starts TambahVarianActivity with a Bundle carrying the variant id under "id" and "edit" under
 * "tipe", then dismisses the dialog passed in.
 */
package app.sales;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drasato.amdaposstock.TambahVarianActivity;

/**
 * Membuka TambahVarianActivity dalam mode edit untuk varian ini, lalu menutup dialog.
 */
public final class EditVarianClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final VariantAdapter owner;
    public final int id;

    public EditVarianClickListener(VariantAdapter owner, int id, Dialog dialog) { this.owner = owner; this.id = id; this.dialog = dialog; }

    @Override public void onClick(View v) {
        Intent intent = new Intent(owner.context, TambahVarianActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id",id);
        bundle.putString("tipe","edit");
        intent.putExtras(bundle);
        owner.context.startActivity(intent);
        // The dialog closes right after the activity starts, so it is gone when the user comes
        // back from editing.
        dialog.dismiss();
    }
}
