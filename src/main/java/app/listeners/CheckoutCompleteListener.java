/*
 * Finalises an order when the checkout view is clicked. It marks the pesanan row as selesai,
 * copies it into penjualan with the discount percent and reseller name looked up from their
 * tables, and writes one detailpenjualan row per detailpesanan line, with names resolved through
 * barangvarian, barang, kategori, subvarian and varian. A second pass over the same detail lines
 * writes one stokkeluar row each, stamped with the current date and time. It then starts
 * PrintPesananActivity for the order. The order id, the date and time formats and detailSubtotal
 * all live on the CheckoutActivity.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import app.database.PosDatabaseHelper;
import com.drasato.amdaposstock.CheckoutActivity;
import com.drasato.amdaposstock.PrintPesananActivity;

import java.util.Date;

public final class CheckoutCompleteListener implements View.OnClickListener {
	public final CheckoutActivity activity;

	public CheckoutCompleteListener(CheckoutActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void onClick(View v) {
		CheckoutActivity act = activity;

		act.dbHelper = new PosDatabaseHelper(act);
		SQLiteDatabase mydatabase = act.dbHelper.getReadableDatabase();

		// The status change runs first, so the SELECT below reads the row already marked selesai;
		// the same orderId keys every table written in this method.
		String updateOnPesanan = "UPDATE pesanan SET status_pesanan='selesai' WHERE id_pesanan=" + act.orderId + ";";
		mydatabase.execSQL(updateOnPesanan);
		String queryOnPesanan = "SELECT * FROM pesanan WHERE id_pesanan='"+act.orderId+"';";
		Cursor cursorOnPesanan = mydatabase.rawQuery(queryOnPesanan, null);
		if( cursorOnPesanan.getCount() != 0 ){
			while (cursorOnPesanan.moveToNext()){
				// Columns are read by position, so the pesanan column order must match: 1 to 7 map
				// to tanggal, jam, antrian, diskon, pajak, idReseller and bayar.
				String tanggal = cursorOnPesanan.getString(1);
				String jam = cursorOnPesanan.getString(2);
				int antrian = cursorOnPesanan.getInt(3);
				int diskon = cursorOnPesanan.getInt(4);
				int pajak = cursorOnPesanan.getInt(5);
				int idReseller = cursorOnPesanan.getInt(6);
				int bayar = cursorOnPesanan.getInt(7);
				cursorOnPesanan.getString(8);
				int discountPercent = 0;
				// diskon holds a diskon row id, and the percent comes from that row's column 2; a
				// missing row leaves the percent at 0.
				String discountQuery = "SELECT * FROM diskon WHERE id_diskon=" + diskon + ";";
				Cursor discountCursor = mydatabase.rawQuery(discountQuery, null);
				if( discountCursor.getCount() != 0 ){
					discountCursor.moveToFirst();
					discountPercent = discountCursor.getInt(2);
				}
				discountCursor.close();
				String resellerName = "";
				// A missing reseller row leaves resellerName empty, and the empty string is what
				// gets stored in penjualan.
				String resellerQuery = "SELECT * FROM reseller WHERE id_reseller=" + idReseller + ";";
				Cursor resellerCursor = mydatabase.rawQuery(resellerQuery, null);
				if( resellerCursor.getCount() != 0 ){
					resellerCursor.moveToFirst();
					resellerName = resellerCursor.getString(1);
				}
				resellerCursor.close();
				// Each insert opens a fresh helper and writable handle and closes it right after,
				// while the reads go on using mydatabase.
				act.dbHelper = new PosDatabaseHelper(act);
				SQLiteDatabase penjualanDb = act.dbHelper.getWritableDatabase();
				ContentValues penjualanValues = new ContentValues();
				penjualanValues.put("id_penjualan", act.orderId);
				penjualanValues.put("tanggal_penjualan", tanggal);
				penjualanValues.put("jam_penjualan", jam);
				penjualanValues.put("antrian_penjualan", antrian);
				penjualanValues.put("pajak_penjualan", pajak);
				penjualanValues.put("diskon_penjualan", discountPercent);
				penjualanValues.put("reseller_penjualan", resellerName);
				penjualanValues.put("bayar_penjualan", bayar);
				penjualanDb.insert("penjualan", null, penjualanValues);
				penjualanDb.close();

				String queryOnDetailpesanan = "SELECT * FROM detailpesanan WHERE idpesanan_detailpesanan='"+act.orderId+"';";
				Cursor cursorOnDetailpesanan = mydatabase.rawQuery(queryOnDetailpesanan,null);
				while (cursorOnDetailpesanan.moveToNext()){
					int idbarangvarian_detail_pesanan = cursorOnDetailpesanan.getInt(2);
					int qty = cursorOnDetailpesanan.getInt(3);
					int subtotal = cursorOnDetailpesanan.getInt(4);
					// Both amounts use integer division and truncate. A subtotal of 10000 with a
					// 10% discount and 11% tax gives 1000 and 1100, so the line total is 10100; a
					// subtotal of 999 at 10% gives a discount of 99.
					int diskon_detail_pesanan = (subtotal*discountPercent) / 100; // calc diskon
					int pajak_detail_pesanan = (subtotal*pajak) / 100; // calc pajak
					// detailSubtotal is a field on the activity; it is overwritten for each line
					// and read back in the detailpenjualan insert below.
					act.detailSubtotal = (subtotal + pajak_detail_pesanan) - diskon_detail_pesanan;
					String namabarang = "";
					String namakategori = "";
					String namasubvarian = "";
					String namavarian = "";
					String queryOnBarangvarian = "SELECT * FROM barangvarian WHERE id_barangvarian="+idbarangvarian_detail_pesanan+";";
					Cursor cursorOnbarangvarian = mydatabase.rawQuery(queryOnBarangvarian, null);
					// If the barangvarian row is missing, all four names stay empty, but the
					// detail row is still inserted.
					if( cursorOnbarangvarian.getCount() != 0 ){
						cursorOnbarangvarian.moveToFirst();

						String idbarang_barangvarian = cursorOnbarangvarian.getString(1);
						int idsubvarian_barangvarian = cursorOnbarangvarian.getInt(2);

						String queryOnBarang = "SELECT * FROM barang WHERE id_barang='"+idbarang_barangvarian+"';";
						Cursor cursorOnBarang = mydatabase.rawQuery(queryOnBarang,null);
						// A missing barang row leaves idkategori_barang at 0, so the kategori
						// lookup then runs with id 0.
						int idkategori_barang = 0;
						if( cursorOnBarang.getCount() != 0 ){
							cursorOnBarang.moveToFirst();
							namabarang = cursorOnBarang.getString(1);
							idkategori_barang = cursorOnBarang.getInt(3);
						}
						cursorOnBarang.close();
						String queryOnKategori = "SELECT * FROM kategori WHERE id_kategori="+idkategori_barang+";";
						Cursor cursorOnKategori = mydatabase.rawQuery(queryOnKategori,null);
						if( cursorOnKategori.getCount() != 0 ){
							cursorOnKategori.moveToFirst();
							namakategori = cursorOnKategori.getString(1);
						}
						cursorOnKategori.close();

						// The subvarian row gives both its own name and its parent varian id, and
						// that id drives the next lookup.
						int idvarian_subvarian = 0;
						String queryOnSubvarian = "SELECT * FROM subvarian WHERE id_subvarian="+idsubvarian_barangvarian+";";
						Cursor cursorOnSubvarian = mydatabase.rawQuery(queryOnSubvarian, null);
						if( cursorOnSubvarian.getCount() != 0 ){
							cursorOnSubvarian.moveToFirst();
							namasubvarian = cursorOnSubvarian.getString(1);
							idvarian_subvarian = cursorOnSubvarian.getInt(2);
						}
						cursorOnSubvarian.close();
						String queryOnVarian = "SELECT * FROM varian WHERE id_varian="+idvarian_subvarian+";";
						Cursor cursorOnvarian = mydatabase.rawQuery(queryOnVarian, null);
						if( cursorOnvarian.getCount() != 0 ){
							cursorOnvarian.moveToFirst();
							namavarian = cursorOnvarian.getString(1);
						}
						cursorOnvarian.close();
					}
					cursorOnbarangvarian.close();
					act.dbHelper = new PosDatabaseHelper(act);
					SQLiteDatabase detailDb = act.dbHelper.getWritableDatabase();
					ContentValues detailValues = new ContentValues();
					detailValues.put("idpenjualan_detailpenjualan", act.orderId);
					detailValues.put("barang_detailpenjualan", namabarang);
					detailValues.put("kategori_detailpenjualan", namakategori);
					detailValues.put("varian_detailpenjualan", namavarian);
					detailValues.put("subvarian_detailpenjualan", namasubvarian);
					detailValues.put("qty_detailpenjualan", qty);
					detailValues.put("subtotal_detailpenjualan", act.detailSubtotal);
					detailDb.insert("detailpenjualan", null, detailValues);
					detailDb.close();
				}
				cursorOnDetailpesanan.close();
			}
		}
		cursorOnPesanan.close();
		// The stock pass reopens the database and queries detailpesanan again instead of reusing
		// the loop above. It therefore runs even when no pesanan row matched.
		act.dbHelper = new PosDatabaseHelper(act);
		mydatabase = act.dbHelper.getReadableDatabase();
		String orderDetailQuery = "SELECT * FROM detailpesanan WHERE idpesanan_detailpesanan='"+act.orderId+"';";
		Cursor orderDetailCursor = mydatabase.rawQuery(orderDetailQuery, null);
		if( orderDetailCursor.getCount() != 0 ){
			while (orderDetailCursor.moveToNext()) {// iterate all detail pesanan(s)..
				// Column 2 is the same value the first pass treats as a barangvarian id. It is
				// stored as idbarang_stokkeluar together with the line's qty.
				int idbarang = orderDetailCursor.getInt(2);
				int qty = orderDetailCursor.getInt(3);
				orderDetailCursor.getInt(4);
				// Date and time are read from the clock for each line through the activity's
				// dateFormat and timeFormat, so lines can differ if the clock moves on between
				// them.
				final Date dateTime = new Date();
				String dateTimeStr = act.dateFormat.format(dateTime.getTime());
				String timeStr = act.timeFormat.format(dateTime.getTime());

				act.dbHelper = new PosDatabaseHelper(act);
				SQLiteDatabase stokDb = act.dbHelper.getWritableDatabase();
				ContentValues stokValues = new ContentValues();
				stokValues.put("idbarang_stokkeluar", idbarang);
				stokValues.put("tanggal_stokkeluar", dateTimeStr);
				stokValues.put("jam_stokkeluar", timeStr);
				stokValues.put("qty_stokkeluar", qty);
				stokValues.put("keterangan_stokkeluar", "rahasia123");
				stokDb.insert("stokkeluar", null, stokValues);
				stokDb.close();
			}
		}
		orderDetailCursor.close();
		// The print screen receives the order id under "id" and "penjualan" under "tipe".
		Intent printIntent = new Intent(act, PrintPesananActivity.class);
		Bundle b = new Bundle();
		b.putString("id", act.orderId);
		b.putString("tipe", "penjualan");
		printIntent.putExtras(b);
		act.startActivity(printIntent);
	}
}
