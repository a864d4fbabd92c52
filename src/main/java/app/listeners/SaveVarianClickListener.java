/*
 * Saves the form of TambahVarianActivity into the varian table, inserting when tipe is "tambah"
 * and otherwise updating the row whose id_varian equals the activity's id. An empty name stops the
 * save with a field error. Afterwards StockVariantFragment.instance reloads, an interstitial ad
 * may show, and both fields are cleared.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.billing.BillingManager;
import app.database.PosDatabaseHelper;
import app.stock.ui.StockVariantFragment;
import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.TambahVarianActivity;

/**
 * Listener for save variant button.
 */
public final class SaveVarianClickListener implements View.OnClickListener {
  public final TambahVarianActivity activity;

  public SaveVarianClickListener(TambahVarianActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    final String nama = activity.etNama.getText().toString();
    String keterangan = activity.etKeterangan.getText().toString();

    if (nama.isEmpty()) {
      activity.etNama.setError(activity.getResources().getString(R.string.cannot_empty));
      activity.etNama.setFocusable(true);
    } else {
      activity.dbHelper = new PosDatabaseHelper(activity);
      // Any other tipe value takes the update path; tipe must be non-null here.
      if (activity.tipe.equals("tambah")) {
        SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("nama_varian", nama);
        values.put("keterangan_varian", keterangan);
        db.insert("varian", null, values);
        // The add path keeps the activity open with cleared fields for another entry, while the
        // edit path finishes it after the toast.
        db.close();
        String successMessage = activity.getResources().getString(R.string.variant_was_added);

        activity.getResources().getColor(R.color.green);
        activity.getResources().getColor(R.color.icons);
        Toast.makeText(activity, successMessage, Toast.LENGTH_SHORT).show();
      } else {
        SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("nama_varian", nama);
        values.put("keterangan_varian", keterangan);
        // The id is bound as a string argument, so id 7 binds "7".
        db.update("varian", values, "id_varian=?;", new String[]{Integer.toString(activity.id)});
        String successMessage = activity.getResources().getString(R.string.variant_was_edited);

        activity.getResources().getColor(R.color.green);
        activity.getResources().getColor(R.color.icons);
        Toast.makeText(activity, successMessage, Toast.LENGTH_SHORT).show();
        activity.finish();
      }
      try {
        // Exceptions from the reload, such as a null static instance, are printed and ignored so
        // the save still completes.
        StockVariantFragment.instance.loadVariants();
      } catch (Exception e) {
        e.printStackTrace();
      }
      // The ad shows only if one is loaded and BillingManager reports Pro as inactive; otherwise a
      // debug line is logged.
      if (activity.interstitialAd != null && !BillingManager.isProActive(
          activity.getApplicationContext())) {
        activity.interstitialAd.show(activity);
      } else {
        Log.d("TAG", "The interstitial ad wasn't ready yet.");
      }
      // Fields are cleared on both paths, even after finish on the edit path.
      activity.etNama.setText("");
      activity.etKeterangan.setText("");
    }
  }
}
