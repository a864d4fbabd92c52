package app.sales;

import android.app.Dialog;
import android.view.View;

/**
 * Menutup dialog konfirmasi saat tombol kembali diklik.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog2;
    public DialogDismissListener(Dialog dialog2) { this.dialog2 = dialog2; }
    @Override public void onClick(View v) { dialog2.dismiss(); }
}
