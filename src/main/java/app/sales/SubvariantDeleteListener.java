/*
 * Shows a yes/no prompt for deleting one subvariant of a goods item and, on yes, removes its
 * stock-in and stock-out records and then the variant row itself. The host adapter supplies the
 * context, the database helper and the interstitial ad. The passed dialog is the one that opened
 * the prompt. After deleting, it may show an ad, shows a toast, reloads the item details screen
 * and closes both dialogs. The back button closes only the prompt.
 */
package app.sales;

import android.app.Activity;
import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.drasato.amdaposstock.LihatBarangActivity;
import com.drasato.amdaposstock.R;
import com.google.android.material.textfield.TextInputLayout;

import app.util.DialogHelper;
import app.billing.BillingManager;
import app.database.PosDatabaseHelper;

public final class SubvariantDeleteListener implements View.OnClickListener {
    public final SubvariantStockAdapter host;
    public final String subvariantName;
    public final int variantId;
    public final Dialog dialog;

    public SubvariantDeleteListener(SubvariantStockAdapter host, String subvariantName, int variantId, Dialog dialog) {
        this.host = host;
        this.subvariantName = subvariantName;
        this.variantId = variantId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A fresh prompt is built on each click from the shared standard layout, with its text
        // input hidden.
        Dialog d = new Dialog(host.context);
        Button selesai = (Button) DialogHelper.setContentAndFindView(d, Window.FEATURE_NO_TITLE, R.layout.layout_standart, R.id.btn_tambahmenu_ltpajak);
        Button kembali = d.findViewById(R.id.btn_kembali_ltpajak);
        TextInputLayout til = d.findViewById(R.id.til_edit_lstandart);
        TextView tv = d.findViewById(R.id.tv_isi_lstandart);
        TextView header = d.findViewById(R.id.tv_header_lstandart);

        til.setVisibility(View.GONE);
        header.setText(host.context.getResources().getString(R.string.delete)+" "+subvariantName);
        tv.setText(host.context.getResources().getString(R.string.are_you_sure_delete_subvariant));

        selesai.setText(host.context.getResources().getString(R.string.yes));
        kembali.setOnClickListener(new SubvariantDismissListener(d));
        selesai.setOnClickListener(v -> {
            host.dbHelper = new PosDatabaseHelper(host.context);
            SQLiteDatabase db = host.dbHelper.getReadableDatabase();
            // Stock movement rows that reference this variant id are removed first, so none are
            // left pointing at the deleted variant row.
            db.execSQL("DELETE FROM stokmasuk WHERE idbarangvarian_stokmasuk="+variantId+";");
            db.execSQL("DELETE FROM stokkeluar WHERE idbarang_stokkeluar="+variantId+";");
            SQLiteDatabase writableDb = host.dbHelper.getWritableDatabase();
            writableDb.execSQL("DELETE FROM barangvarian WHERE id_barangvarian = "+variantId+"; ");
            writableDb.close();
            // The ad shows only when one is loaded and pro status is not active; otherwise only a
            // log line is written.
            if (host.interstitialAd != null && !BillingManager.isProActive(host.context)) {
                host.interstitialAd.show((Activity) host.context);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

            Toast.makeText(host.context,host.context.getResources().getString(R.string.subvariant_was_deleted), Toast.LENGTH_SHORT).show();
            // The reload goes through a static activity reference, and any exception is caught so
            // both dialogs still close.
            try{
                LihatBarangActivity.activeInstance.loadBarangDetails();
            } catch (Exception e){
                e.printStackTrace();
            }
            dialog.dismiss();
            d.dismiss();
        });
        d.show();
    }
}
