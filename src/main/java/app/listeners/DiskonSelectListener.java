/*
 * Applies the discount picked from a list dialog on CheckoutActivity to the current order. The
 * clicked position indexes both the activity's idList and diskonNames, so the two must share the
 * same order and length.
 */
package app.listeners;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AdapterView;

import com.drasato.amdaposstock.CheckoutActivity;

public final class DiskonSelectListener implements AdapterView.OnItemClickListener {
    public final CheckoutActivity checkoutActivity;
    public final String[] diskonNames;
    public final SQLiteDatabase database;
    public final Dialog dialog;

    public DiskonSelectListener(CheckoutActivity checkoutActivity, String[] diskonNames, SQLiteDatabase database, Dialog dialog) {
        this.checkoutActivity = checkoutActivity;
        this.diskonNames = diskonNames;
        this.database = database;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // get id of the selected discount -----
        checkoutActivity.discountId = checkoutActivity.idList[position];

        // set discount label -----
        checkoutActivity.discountLabelView.setText(diskonNames[position]);


        // Parameters bind in order: the chosen discount id fills iddiskon_pesanan, then the
        // activity's orderId fills id_pesanan.
        String optionQuery = "UPDATE pesanan SET iddiskon_pesanan=? WHERE id_pesanan=?;";
        database.execSQL(optionQuery, new Object[]{checkoutActivity.discountId, checkoutActivity.orderId});

        // Called only once discountId and the stored order row both hold the new choice, and
        // before the dialog is closed.
        checkoutActivity.recalculateTotals();

        dialog.dismiss();
    }
}
