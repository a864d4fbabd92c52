/*
 * Deletes the product shown by the owning product-detail activity once the user confirms, reaching
 * that activity through the DeleteMenuListener given at construction. After the row is removed it
 * may show the activity's loaded interstitial ad, shows a toast, reloads the product list fragment
 * and closes the activity.
 */
package com.drasato.amdaposstock;

import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.billing.BillingManager;
import app.database.PosDatabaseHelper;
import app.stock.ui.BarangFragment;

public final class ConfirmDeleteListener implements View.OnClickListener {
    private final DeleteMenuListener deleteMenuListener;

    @Override
    public final void onClick(View v) {
        DeleteMenuListener listener = this.deleteMenuListener;
        // A fresh helper is stored on the activity first, so the next lines read it back from
        // there rather than reusing the one created in onCreate.
        listener.lihatBarangActivity.dbHelper = new PosDatabaseHelper(listener.lihatBarangActivity);
        LihatBarangActivity activity = listener.lihatBarangActivity;
        SQLiteOpenHelper helper = activity.dbHelper;
        String barangId = activity.barangId;
        SQLiteDatabase db = helper.getWritableDatabase();
        // The id is passed as a bound argument, so its text needs no quoting.
        db.execSQL("DELETE FROM barang WHERE id_barang = ?;", new Object[]{String.valueOf(barangId)});
        db.close();
        // The ad is shown only when the load callback in onCreate has set interstitialAd and pro
        // is not active; in every other case, including pro users, only the log line runs.
        if (listener.lihatBarangActivity.interstitialAd != null && !BillingManager.isProActive(listener.lihatBarangActivity.getApplicationContext())) {
            listener.lihatBarangActivity.interstitialAd.show(listener.lihatBarangActivity);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

        try {
            String message = listener.lihatBarangActivity.getResources().getString(R.string.goods_was_deleted);
            listener.lihatBarangActivity.getResources().getColor(R.color.green);
            listener.lihatBarangActivity.getResources().getColor(R.color.icons);
            Toast.makeText(this.deleteMenuListener.lihatBarangActivity, message, Toast.LENGTH_SHORT).show();
            // Refreshes the list through the fragment's static instance so the deleted product no
            // longer appears.
            BarangFragment.instance.loadBarang();
        } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            Toast.makeText(listener.lihatBarangActivity,
                    listener.lihatBarangActivity.getString(R.string.goods_was_deleted), Toast.LENGTH_SHORT).show();
        }


        // Closes the activity whether or not the ad was shown, since the item it displays no
        // longer exists.
        listener.lihatBarangActivity.finish();
    }

    public ConfirmDeleteListener(DeleteMenuListener deleteMenuListener) {
        this.deleteMenuListener = deleteMenuListener;
    }
}
