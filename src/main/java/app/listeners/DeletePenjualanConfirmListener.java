/*
 * Deletes the current order of PenjualanActivity on confirmation, detail rows first, then finishes
 * the activity and dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.database.PosDatabaseHelper;
import com.drasato.amdaposstock.PenjualanActivity;

/**
 * Listener for order deletion confirmation.
 */
public final class DeletePenjualanConfirmListener implements View.OnClickListener {
  public final PenjualanActivity activity;
  public final android.app.Dialog deleteDialog;

  public DeletePenjualanConfirmListener(PenjualanActivity activity,
      android.app.Dialog deleteDialog) {
    this.activity = activity;
    this.deleteDialog = deleteDialog;
  }

  @Override
  public final void onClick(View view) {
    // A fresh helper replaces the activity's dbHelper, so later uses by the activity go through
    // this instance.
    activity.dbHelper = new PosDatabaseHelper(activity);

    SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
    String deleteQuery =
        "DELETE FROM detailpesanan WHERE idpesanan_detailpesanan='" + activity.orderId + "';";

    // Rows matching orderId, compared as a quoted string, are removed before deleteOrder handles
    // the order itself.
    db.execSQL(deleteQuery);
    activity.dbHelper.deleteOrder(activity.orderId);
    activity.finish();
    deleteDialog.dismiss();
  }
}
