/*
 * Starts checkout from the sales screen only when the current order has at least one detail row.
 * It counts the rows in detailpesanan for the activity's orderId. If there are rows it opens
 * CheckoutActivity with the id; otherwise it shows a toast asking the user to select goods first.
 */
package app.listeners;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.database.PosDatabaseHelper;

import com.drasato.amdaposstock.CheckoutActivity;
import com.drasato.amdaposstock.PenjualanActivity;
import com.drasato.amdaposstock.R;

/**
 * Open checkout when the order has items.
 */
public class PenjualanCheckoutLayoutListener implements View.OnClickListener {

    public final PenjualanActivity activity;

    /**
     * Create checkout listener for sales screen.
     *
     * @param activity sales activity screen
     */
    public PenjualanCheckoutLayoutListener(
            PenjualanActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PenjualanActivity penjualanActivity = activity;
        // Each tap builds a new PosDatabaseHelper and stores it on the activity, replacing any
        // helper set earlier.
        penjualanActivity.dbHelper = new PosDatabaseHelper(penjualanActivity);
        SQLiteDatabase db = penjualanActivity.dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM detailpesanan WHERE idpesanan_detailpesanan='" + penjualanActivity.orderId + "';", null);

        // The cursor is closed in both branches, before the screen changes or the toast appears.
        if (cursor.getCount() != 0) {
            cursor.close();
            Intent intent = new Intent(penjualanActivity, CheckoutActivity.class);

            Bundle bundle = new Bundle();
            // CheckoutActivity receives the order id under the key id.
            bundle.putString("id", penjualanActivity.orderId);
            intent.putExtras(bundle);
            penjualanActivity.startActivity(intent);
        } else {
            cursor.close();
            String text = penjualanActivity.getResources().getString(R.string.select_goods_first);
            penjualanActivity.getResources().getColor(R.color.red1);
            penjualanActivity.getResources().getColor(R.color.icons);

            Toast.makeText(penjualanActivity, text, Toast.LENGTH_SHORT).show();
        }
    }
}
