package app.sales;

import android.app.Dialog;
import android.view.View;

/**
 * Menutup dialog konfirmasi saat tombol kembali diklik.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public DialogDismissListener(Dialog dialog) { this.dialog = dialog; }
    @Override public void onClick(View v) { dialog.dismiss(); }
}
