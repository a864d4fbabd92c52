/*
 * Shows the form for adding a product or editing a stored one, and fills the fields from the
 * stored row whenever the mode is anything other than "tambah". The activity passes itself to each
 * click listener, and those listeners reach its public fields: the edit texts, the photo view, the
 * category ids, the database helper and the loaded interstitial. showCategoryDialog builds
 * idKategoriList alongside the names it shows, so a tapped row can be turned back into a category
 * id. A scanned code or picked photo comes back through onActivityResult, which decides what to do
 * from cameraSource, so that field must be set before the scanner or picker is started.
 */
package com.drasato.amdaposstock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.database.PosDatabaseHelper;
import app.listeners.KategoriButtonClickListener;
import app.listeners.BasePersistentActivity;
import app.listeners.CameraScanClickListener;
import app.listeners.CloseDialogClickListener;
import app.listeners.EmptyFieldToastListener;
import app.listeners.EmptyToastClickListener;
import app.listeners.KategoriItemClickListener;
import app.listeners.TakePictureClickListener;
import app.listeners.KategoriFieldClickListener;
import app.listeners.TambahBarangCloseListener;
import app.listeners.TambahBarangSaveListener;
import app.ui.AmountEditField;
import app.ui.AmountTextWatcher;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Tambah barang (tipe "tambah", id "") atau ubah barang id (tipe "edit").
 */
public class TambahBarangActivity extends BasePersistentActivity
{
	public EditText etNamaBarang, etIdBarang, etKeterangan, etHargaJual, etHargaDasar, etKategori;
	public ImageView ivFotoBarang;
	/**
	 * Category id of the product. Edit mode sets it from the stored row; otherwise it stays 0
	 * until something else assigns it.
	 */
	public int idKategori;
	/**
	 * Category ids in the same order as the names in the category dialog, so list position i maps
	 * to idKategoriList[i]. It is rebuilt every time the dialog opens.
	 */
	public int[] idKategoriList;
	/**
	 * Holds the "tipe" extra. Any value other than "tambah" loads the row named by the "id" extra.
	 */
	public String mode;
	/** "barcode", "kamera" or "galeri": what the next activity result brings. */
	public String cameraSource = "";
	public PosDatabaseHelper dbHelper;
	/**
	 * Null until the load callback delivers an ad, and set back to null when loading fails.
	 */
	public InterstitialAd interstitialAd;

	/**
	 * Reads every category into two parallel arrays, the names for the list and the ids on the
	 * activity, then shows them in a title-less dialog. An empty kategori table gives zero-length
	 * arrays and an empty list. The cursor is closed before the dialog shows, but the database
	 * itself is handed on to the item listener.
	 */
	public static void showCategoryDialog(final TambahBarangActivity activity)
	{
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.layout_pilih_kategori);
		ListView kategoriList = dialog.findViewById(R.id.lv_kategori);
		Button backButton = dialog.findViewById(R.id.btn_kembali_lkategori);

		SQLiteDatabase db = activity.dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT id_kategori,nama_kategori FROM kategori;", null);
		String[] namaKategori = new String[cursor.getCount()];
		activity.idKategoriList = new int[cursor.getCount()];
		// Reads the cursor by absolute position, so index i lands in the same slot of both arrays.
		for (int i = 0; i < cursor.getCount(); i++)
		{
			cursor.moveToPosition(i);
			activity.idKategoriList[i] = cursor.getInt(0);
			namaKategori[i] = cursor.getString(1);
		}
		cursor.close();

		kategoriList.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, namaKategori));
		kategoriList.setOnItemClickListener(new KategoriItemClickListener(activity, dialog, db));
		backButton.setOnClickListener(new CloseDialogClickListener(dialog));
		dialog.show();
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tambah_barang);

		Bundle b = getIntent().getExtras();
		mode = b.getString("tipe");
		String id = b.getString("id");

		etIdBarang = findViewById(R.id.et_id_tbarang);
		etNamaBarang = findViewById(R.id.et_nama_tbarang);
		etKategori = findViewById(R.id.et_kategori_tbarang);
		etKeterangan = findViewById(R.id.et_keterangan_tbarang);
		etHargaDasar = findViewById(R.id.et_hargadasar_tbarang);
		etHargaJual = findViewById(R.id.et_hargajual_tbarang);
		ivFotoBarang = findViewById(R.id.iv_foto_tbarang);
		ImageView scanButton = findViewById(R.id.iv_scan_tbarang);
		ImageView kategoriButton = findViewById(R.id.iv_kategori_tbarang);
		ImageView hargaDasarInfo = findViewById(R.id.iv_info_hargadasar_tbarang);
		ImageView hargaJualInfo = findViewById(R.id.iv_info_hargajual_tbarang);
		ImageView backButton = findViewById(R.id.iv_back);
		Button saveButton = findViewById(R.id.btn_simpan_tbarang);

		// These watchers are attached before the stored prices are set further down, so the loaded
		// values pass through them as well.
		etHargaDasar.addTextChangedListener(new AmountTextWatcher(new AmountEditField(etHargaDasar)));
		etHargaJual.addTextChangedListener(new AmountTextWatcher(new AmountEditField(etHargaJual)));

		dbHelper = new PosDatabaseHelper(this);
		// Any mode other than exactly "tambah" is treated as an edit.
		if (!mode.equals("tambah"))
		{
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			// Columns are read by position (0 code, 1 name, 2 photo blob, 3 category id, 4 note, 5
			// base price, 6 selling price), so this depends on the column order of the barang
			// table. If no row matches, the fields stay empty.
			Cursor cursor = db.rawQuery("SELECT * FROM barang WHERE id_barang=?;", new String[]{id});
			if (cursor.moveToFirst())
			{
				etIdBarang.setText(cursor.getString(0));
				etNamaBarang.setText(cursor.getString(1));
				byte[] image = cursor.getBlob(2);
				// A null blob leaves the image view showing whatever the layout set.
				if (image != null)
				{
					ivFotoBarang.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
				}
				idKategori = cursor.getInt(3);
				etKeterangan.setText(cursor.getString(4));
				etHargaDasar.setText(Integer.toString(cursor.getInt(5)));
				etHargaJual.setText(Integer.toString(cursor.getInt(6)));
				// The category name is looked up separately. If no category has this id, the field
				// stays blank while idKategori still keeps the stored id.
				Cursor kategori = db.rawQuery("SELECT nama_kategori FROM kategori WHERE id_kategori=?;",
						new String[]{Integer.toString(idKategori)});
				if (kategori.moveToFirst())
				{
					etKategori.setText(kategori.getString(0));
				}
				kategori.close();
			}
			cursor.close();
			// The code is the key the update uses, so it stays as it is
			etIdBarang.setEnabled(false);
			// Disabling the scan button stops a barcode result from replacing the locked code.
			scanButton.setEnabled(false);
		}

		// Loads in the background. The listeners set up below can run before the ad arrives and
		// find interstitialAd still null.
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

		backButton.setOnClickListener(new TambahBarangCloseListener(this));
		saveButton.setOnClickListener(new TambahBarangSaveListener(this));
		etKategori.setOnClickListener(new KategoriFieldClickListener(this));
		kategoriButton.setOnClickListener(new KategoriButtonClickListener(this));
		scanButton.setOnClickListener(new CameraScanClickListener(this));
		ivFotoBarang.setOnClickListener(new TakePictureClickListener(this));
		hargaDasarInfo.setOnClickListener(new EmptyFieldToastListener(this));
		hargaJualInfo.setOnClickListener(new EmptyToastClickListener(this));
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result, or one with no Intent, changes nothing.
		if (resultCode != Activity.RESULT_OK || data == null)
		{
			return;
		}
		// An empty or unrecognised cameraSource matches no case, so the result is ignored.
		switch (cameraSource)
		{
			case "barcode":
				// Request code 0 is the only one accepted for a scan; the code is read from the
				// "SCAN_RESULT" extra.
				if (requestCode == 0)
				{
					etIdBarang.setText(data.getStringExtra("SCAN_RESULT"));
				}
				break;
			case "kamera":
				try
				{
					// The camera returns a small bitmap in the "data" extra. Any failure, such as
					// missing extras, is printed and the photo stays unchanged.
					ivFotoBarang.setImageBitmap((Bitmap) data.getExtras().get("data"));
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;
			case "galeri":
				// Turns the returned content Uri into a file path through the MediaStore DATA
				// column, so the file can be decoded directly.
				Uri selectedImage = data.getData();
				String[] filePathColumn = {MediaStore.Images.Media.DATA};
				Cursor cursor = managedQuery(selectedImage, filePathColumn, null, null, null);
				int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
				cursor.moveToFirst();
				String imgDecodableString = cursor.getString(columnIndex);

				int THUMBNAIL_SIZE = 200;
				BitmapFactory.Options options = new BitmapFactory.Options();
				// This first pass only reads the image size into outWidth and outHeight; it
				// allocates no pixels.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(imgDecodableString, options);
				int scale = 1;
				// Doubles the sample size while halving again would keep both sides at 200 or
				// more. For example, 4000x3000: scale 1 gives 2000/1500, so 2; then 1000/750, so
				// 4; then 500/375, so 8; then 250/187 stops the loop. With inSampleSize 8 the
				// decoded image is about 500x375.
				while ((options.outWidth / scale / 2 >= THUMBNAIL_SIZE) &&
						(options.outHeight / scale / 2 >= THUMBNAIL_SIZE))
				{
					scale *= 2;
				}
				options.inSampleSize = scale;
				// The second pass decodes the actual pixels at the chosen sample size.
				options.inJustDecodeBounds = false;
				ivFotoBarang.setImageBitmap(BitmapFactory.decodeFile(imgDecodableString, options));
				break;
		}
	}
}
