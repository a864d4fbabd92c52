package app.listeners;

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
		if (activity.itemCheck.isChecked() == false &&
			activity.categoryCheck.isChecked() == false &&
			activity.variantCheck.isChecked() == false &&
			activity.taxCheck.isChecked() == false &&
			activity.discountCheck.isChecked() == false &&
			activity.salesCheck.isChecked() == false) {
				String pesan = activity.getResources().getString(R.string.select_data_first);
				int warnaBackground = activity.getResources().getColor(R.color.red1);
				int warnaFont = activity.getResources().getColor(R.color.icons);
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
						if (activity.interstitialAd != null  &&  BillingManager.isProActive(activity.getApplicationContext())) {
							activity.interstitialAd.show(activity);
						} else {
							Log.d("TAG", "The interstitial ad wasn't ready yet.");
						}
						
						activity.dbHelper = new PosDatabaseHelper( activity);
						SQLiteDatabase database = activity.dbHelper.getWritableDatabase();

						if (activity.itemCheck.isChecked()) {
							database.execSQL("DELETE FROM barang;");
							database.execSQL("DELETE FROM barangvarian;");
						}

						if (activity.categoryCheck.isChecked()) {
							database.execSQL("DELETE FROM kategori;");
							database.execSQL("DELETE FROM barang;");
							database.execSQL("DELETE FROM barangvarian;");
						}

						if (activity.variantCheck.isChecked()) {
							database.execSQL("DELETE FROM varian;");
							database.execSQL("DELETE FROM subvarian;");
						}

						if (activity.taxCheck.isChecked()) {
							database.execSQL("DELETE FROM pajak;");
						}

						if (activity.discountCheck.isChecked()) {
							database.execSQL("DELETE FROM diskon;");
						}

						if (activity.salesCheck.isChecked()) {
							database.execSQL("DELETE FROM penjualan;");
							database.execSQL("DELETE FROM detailpenjualan;");
							database.execSQL("DELETE FROM pesanan;");
							database.execSQL("DELETE FROM detailpesanan;");
						}

						Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.data) + " " + activity.getResources().getString(R.string.was_deleted), Toast.LENGTH_SHORT);
						toast.show();
						activity.finish();
						Intent intent = new Intent(activity, SplashActivity.class);
						activity.startActivity(intent);
					} catch (Exception e) {
						Toast.makeText(activity, activity.getResources().getString(R.string.failed_to_delete),Toast.LENGTH_SHORT).show();
					}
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
