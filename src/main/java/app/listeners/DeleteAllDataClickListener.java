/*
 * Clears the tables the user has ticked on the delete screen. If no box is ticked, it only shows a
 * toast. Otherwise it asks for confirmation, and on confirm it may show an interstitial ad and
 * then empties each ticked group of tables. After that it closes the screen and starts
 * SplashActivity, or shows a failure toast if any step throws.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.drasato.amdaposstock.HapusDataActivity;
import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.SplashActivity;

import app.billing.BillingManager;
import app.database.PosDatabaseHelper;

public final class DeleteAllDataClickListener implements View.OnClickListener {

	public final void onClick(View v) {
		// All six boxes must be unticked to reach this branch. A single ticked box leads to the
		// confirmation dialog instead.
		if (activity.cb_barang.isChecked() == false &&
			activity.cb_kategori.isChecked() == false &&
			activity.cb_varian.isChecked() == false &&
			activity.cb_pajak.isChecked() == false &&
			activity.cb_diskon.isChecked() == false &&
			activity.cb_penjualan.isChecked() == false) {
				String pesan = activity.getResources().getString(R.string.select_data_first);
				activity.getResources().getColor(R.color.red1);
				activity.getResources().getColor(R.color.icons);
				Toast toast = Toast.makeText(activity,pesan,Toast.LENGTH_SHORT);
				toast.show();
		} else {
			final AlertDialog.Builder ADB = new AlertDialog.Builder(activity);
			ADB.setIcon(R.drawable.ui_logo);
			ADB.setTitle(activity.getResources().getString(R.string.confirm));
			ADB.setMessage(activity.getResources().getString(R.string.are_you_sure_delete_all_data));
			ADB.setNegativeButton(activity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
				public final void onClick(DialogInterface dialog, int arg1) {
					dialog.dismiss();
				}
			});
			ADB.setPositiveButton(activity.getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {

				public final void onClick(DialogInterface dialog, int arg1) {
					try{
						// The ad is shown only when one is loaded and the pro status is not
						// active. In every other case the deletion goes ahead without an ad.
						if (activity.mInterstitialAd != null  &&  !BillingManager.isProActive(activity.getApplicationContext())) {
							activity.mInterstitialAd.show(activity);
						} else {
							Log.d("TAG", "The interstitial ad wasn't ready yet.");
						}
						
						// A fresh helper is stored on the activity, and the writable database it
						// returns serves every delete below.
						activity.mDBHelper = new PosDatabaseHelper( activity);
						SQLiteDatabase database = activity.mDBHelper.getWritableDatabase();

						if (activity.cb_barang.isChecked()) {
							database.execSQL("DELETE FROM barang;");
							database.execSQL("DELETE FROM barangvarian;");
						}

						// Ticking categories also empties the item and item-variant tables, so
						// those are cleared even when their own box is unticked.
						if (activity.cb_kategori.isChecked()) {
							database.execSQL("DELETE FROM kategori;");
							database.execSQL("DELETE FROM barang;");
							database.execSQL("DELETE FROM barangvarian;");
						}

						if (activity.cb_varian.isChecked()) {
							database.execSQL("DELETE FROM varian;");
							database.execSQL("DELETE FROM subvarian;");
						}

						if (activity.cb_pajak.isChecked()) {
							database.execSQL("DELETE FROM pajak;");
							// the tax screen, checkout and receipts read row 1: put it back switched off
							ContentValues tax = new ContentValues();
							tax.put("id_pajak", 1);
							tax.put("nama_pajak", activity.getResources().getString(R.string.tax));
							tax.put("pajak_pajak", 10);
							tax.put("keterangan_pajak", "mati");
							database.insert("pajak", null, tax);
						}

						if (activity.cb_diskon.isChecked()) {
							database.execSQL("DELETE FROM diskon;");
						}

						// Sales and orders are cleared together with their detail tables.
						if (activity.cb_penjualan.isChecked()) {
							database.execSQL("DELETE FROM penjualan;");
							database.execSQL("DELETE FROM detailpenjualan;");
							database.execSQL("DELETE FROM pesanan;");
							database.execSQL("DELETE FROM detailpesanan;");
						}

						// On success the screen is finished and SplashActivity is started, so the
						// app reopens from its start screen with the emptied tables.
						Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.data) + " " + activity.getResources().getString(R.string.was_deleted), Toast.LENGTH_SHORT);
						toast.show();
						activity.finish();
						Intent intent = new Intent(activity, SplashActivity.class);
						activity.startActivity(intent);
					} catch (Exception e) {
						Toast.makeText(activity, activity.getResources().getString(R.string.failed_to_delete),Toast.LENGTH_SHORT).show();
					}
					// Reached on both success and failure, so the confirmation dialog always
					// closes.
					dialog.dismiss();
				}
			});
			ADB.create().show();
		}
	}

	

	public  DeleteAllDataClickListener(HapusDataActivity hA) {
		this.activity = hA;
	}
	public final HapusDataActivity activity;
}
