/*
 * Builds a yes/no dialog from layout_standart on top of an existing variant dialog. Back closes
 * only the confirmation. Yes deletes the subvarian rows of the varian and then the varian row
 * itself, shows an interstitial ad unless pro is active, shows a toast, reloads
 * StockVariantFragment and closes both dialogs. owner.dbHelper is replaced with a new helper on
 * each confirmation.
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

import com.drasato.amdaposstock.R;
import com.google.android.material.textfield.TextInputLayout;

import app.billing.BillingManager;
import app.database.PosDatabaseHelper;
import app.stock.ui.StockVariantFragment;
import app.util.DialogHelper;

/**
 * Menampilkan konfirmasi hapus varian; kalau disetujui, varian beserta
 * subvariannya dihapus lalu kedua dialog ditutup.
 */
public final class DeleteVarianClickListener implements View.OnClickListener {

    public final VariantAdapter owner;
    public final String name;
    public final int id;
    public final Dialog dialog;

    public DeleteVarianClickListener(VariantAdapter owner, String name, int id, Dialog dialog) { this.owner = owner; this.name = name; this.id = id; this.dialog = dialog; }

    @Override public void onClick(View v) {
                Dialog confirmDialog = new Dialog(owner.context);
                // The findViewById calls that follow look inside confirmDialog, so this call must
                // already have set its layout_standart content.
                Button tambahMenu = (Button) DialogHelper.setContentAndFindView(confirmDialog, Window.FEATURE_NO_TITLE, R.layout.layout_standart, R.id.btn_tambahmenu_ltpajak);
                Button kembali = (Button) confirmDialog.findViewById(R.id.btn_kembali_ltpajak);
                TextInputLayout til = (TextInputLayout) confirmDialog.findViewById(R.id.til_edit_lstandart);
                TextView isi = (TextView) confirmDialog.findViewById(R.id.tv_isi_lstandart);
                TextView judul = (TextView) confirmDialog.findViewById(R.id.tv_header_lstandart);
                // The layout's text input is hidden because this dialog only asks yes or no.
                til.setVisibility(View.GONE);
                judul.setText(owner.context.getResources().getString(R.string.delete)+" "+name);
                isi.setText(owner.context.getResources().getString(R.string.are_you_sure_delete_varian));
                tambahMenu.setText(owner.context.getResources().getString(R.string.yes));

                // Only the confirmation closes here; the outer dialog stays open.
                kembali.setOnClickListener(new DialogDismissListener(confirmDialog));
                tambahMenu.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        //delete subvarian
                        owner.dbHelper = new PosDatabaseHelper(owner.context);
                        SQLiteDatabase db = owner.dbHelper.getReadableDatabase();
                        // Subvariants of the varian are removed before the varian row, with the
                        // int id written into the SQL text.
                        String sql = "DELETE FROM subvarian WHERE idvarian_subvarian="+id+";";
                        db.execSQL(sql);

                        db.execSQL("DELETE FROM varian WHERE id_varian=?;", new Object[]{id});
                        db.close();
                        // The ad shows only when one is loaded and the pro check fails; otherwise
                        // only a debug log is written.
                        if (owner.interstitialAd != null && !BillingManager.isProActive(owner.context)) {
                            owner.interstitialAd.show((Activity) owner.context);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        Toast.makeText(owner.context,owner.context.getResources().getString(R.string.variant_was_deleted),Toast.LENGTH_SHORT).show();
                        // Any exception from the reload, such as when
                        // StockVariantFragment.instance is null, is printed and swallowed so both
                        // dialogs below still close.
                        try {
                            StockVariantFragment.instance.loadVariants();
                            StockVariantFragment.instance.loadVariants();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // After a delete, both the caller's dialog and the confirmation close.
                        dialog.dismiss();
                        confirmDialog.dismiss();
                    }
                });

                confirmDialog.show();
    }
}
