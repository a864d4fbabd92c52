/*
 * Shows the form for adding a category or editing a stored one. The "id" and "tipe" extras choose
 * which, and in edit mode the name and note fields are filled from the kategori row. The activity
 * passes itself to its save and back listeners, which reach its public fields. An interstitial ad
 * loads in the background and stays null until it arrives.
 */
package com.drasato.amdaposstock;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.database.PosDatabaseHelper;
import app.listeners.BasePersistentActivity;
import app.listeners.SaveCategoryClickListener;
import app.listeners.TambahKategoriFinishClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Tambah kategori (tipe "tambah", id 0) atau ubah kategori id (tipe "edit").
 */
public class TambahKategoriActivity extends BasePersistentActivity
{
	public EditText etNama, etKeterangan;
	public PosDatabaseHelper dbHelper;
	public String tipe;
	/**
	 * getInt returns 0 when the "id" extra is missing, which is the value add mode passes.
	 */
	public int id;
	public InterstitialAd interstitialAd;

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tambah_kategori);

		Bundle b = getIntent().getExtras();
		id = b.getInt("id");
		tipe = b.getString("tipe");

		etNama = findViewById(R.id.et_nama_tkategori);
		etKeterangan = findViewById(R.id.et_keterangan_tkategori);
		Button saveButton = findViewById(R.id.btn_simpan_tkategori);
		ImageView backButton = findViewById(R.id.iv_back);

		dbHelper = new PosDatabaseHelper(this);
		// Any tipe other than exactly "tambah" loads the row.
		if (!tipe.equals("tambah"))
		{
			Cursor cursor = dbHelper.getReadableDatabase().rawQuery(
					"SELECT * FROM kategori WHERE id_kategori=?;", new String[]{Integer.toString(id)});
			if (cursor.moveToFirst())
			{
				etNama.setText(cursor.getString(1));
				etKeterangan.setText(cursor.getString(2));
			}
			cursor.close();
		}

		// interstitialAd is null until this callback delivers an ad, and it is set back to null on
		// failure.
		InterstitialAd.load(this, getString(R.string.interstitial_admob), new AdRequest.Builder().build(),
				new InterstitialAdLoadCallback()
				{
					@Override
					public void onAdLoaded(@NonNull InterstitialAd ad)
					{
						interstitialAd = ad;
					}

					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
					{
						Log.d("ERROR", loadAdError.toString());
						interstitialAd = null;
					}
				});

		backButton.setOnClickListener(new TambahKategoriFinishClickListener(this));
		saveButton.setOnClickListener(new SaveCategoryClickListener(this));
	}
}
