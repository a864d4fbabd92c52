/*
 * Saves the category form, either as a new row or as an edit of the row with the activity's id,
 * depending on the mode string. After a save it may show an interstitial ad, asks the current
 * category list fragment to reload, and clears both input fields. An empty name stops everything
 * before the database is touched.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.TambahKategoriActivity;

import app.billing.BillingManager;
import app.database.PosDatabaseHelper;

public final class SaveCategoryClickListener implements View.OnClickListener {

	public final void onClick(View v) {
		String namaKategori = activity.etNama.getText().toString();
		String keterangan = activity.etKeterangan.getText().toString();
		// Only the name is required. An empty description is saved as an empty string.
		if (namaKategori.isEmpty()) {
			activity.etNama.setError(activity.getResources().getString(R.string.cannot_empty));
			activity.etNama.setFocusable(true);
		} else {
			activity.dbHelper = new PosDatabaseHelper( activity);
			// The mode "tambah" inserts a row. Any other mode updates the row with the matching
			// id.
			if (activity.tipe.equals("tambah")) {
				SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
				ContentValues cv = new ContentValues();
				cv.put("nama_kategori", namaKategori);
				cv.put("keterangan_kategori", keterangan);
				db.insert("kategori", null, cv);
				// In add mode the screen stays open, so the user can enter another category into
				// the cleared fields.
				db.close();

				String pesan = activity.getResources().getString(R.string.category_was_added);
				int warnaBackground = activity.getResources().getColor(R.color.green);
				int warnaFont = activity.getResources().getColor(R.color.icons);
				Toast toast = Toast.makeText(activity, pesan, Toast.LENGTH_SHORT);
				toast.show();
			} else {
				SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
				ContentValues cv = new ContentValues();
				cv.put("nama_kategori", namaKategori);
				cv.put("keterangan_kategori", keterangan);
				// The update targets only the row whose id_kategori equals activity.id. If no row
				// matches, nothing changes.
				db.update("kategori", cv, "id_kategori=?;", new String[]{Integer.toString(activity.id)});

				String pesan = activity.getResources().getString(R.string.category_was_edited);
				int warnaBackground = activity.getResources().getColor(R.color.green);
				int warnaFont = activity.getResources().getColor(R.color.icons);
				Toast toast = Toast.makeText(activity, pesan, Toast.LENGTH_SHORT);
				toast.show();
				// An edit closes the screen after saving, unlike the add branch.
				activity.finish();
			}

			// The ad is shown only when one is loaded and the pro status is not active.
			if (activity.interstitialAd != null  &&  !BillingManager.isProActive(activity.getApplicationContext())) {
				activity.interstitialAd.show(activity);
			} else {
				Log.d("TAG", "The interstitial ad wasn't ready yet.");
			}
			
			// Any exception from the refresh, such as current being null, is printed and does not
			// stop the save.
			try {
				app.stock.ui.CategoryListFragment.current.loadCategories();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// The fields are cleared in both modes, after the database write.
			activity.etNama.setText("");
			activity.etKeterangan.setText("");
		}
	}

	public SaveCategoryClickListener(TambahKategoriActivity cA) {
		this.activity = cA;
	}
	public final TambahKategoriActivity activity;
}
