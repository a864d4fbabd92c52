/*
 * Applies the reseller tapped in CheckoutActivity's list: stores its id, shows its name, writes it
 * to the pesanan row of the current order, recalculates totals and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AdapterView;

import com.drasato.amdaposstock.CheckoutActivity;

public final class ResellerPickListener implements AdapterView.OnItemClickListener {
  public final CheckoutActivity targetActivity;
  public final SQLiteDatabase targetDatabase;
  public final Dialog targetDialog;

  public ResellerPickListener(CheckoutActivity activity, SQLiteDatabase db, Dialog dialog) {
    this.targetActivity = activity;
    this.targetDatabase = db;
    this.targetDialog = dialog;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    CheckoutActivity activity = this.targetActivity;

    // position indexes both resellerIds and nameList, so the two arrays must be parallel and in
    // list order.
    activity.resellerId = activity.resellerIds[position];
    activity.resellerView.setText(activity.nameList[position]);
    this.targetDatabase.execSQL(
        "UPDATE pesanan SET idreseller_pesanan=" + activity.resellerIds[position]
                                                       + " WHERE id_pesanan='" + activity.orderId + "';"
    );
    // Totals are recomputed only after resellerId is set and the row updated.
    activity.recalculateTotals();
    this.targetDialog.dismiss();
  }
}
