/*
 * Starts TambahBarangActivity from BarangActivity when the bound view is clicked, handing over the
 * screen mode and an item id as Intent extras.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drasato.amdaposstock.BarangActivity;
import com.drasato.amdaposstock.TambahBarangActivity;

public final class BarangAddClickListener implements View.OnClickListener {
    public final BarangActivity barangActivity;

    public BarangAddClickListener(BarangActivity barangActivity) {
        this.barangActivity = barangActivity;
    }

    @Override
    public void onClick(View v) {
        Intent addItemIntent = new Intent(barangActivity, TambahBarangActivity.class);

        Bundle bundle = new Bundle();
        // Both extras are always present: "tipe" is fixed to "tambah" and "id" is an empty string,
        // because no existing item is chosen on this path.
        bundle.putString("tipe", "tambah");
        bundle.putString("id", "");
        addItemIntent.putExtras(bundle);

        barangActivity.startActivity(addItemIntent);
    }
}
