/*
 * Runs when the print confirmation is accepted. It removes the detailpesanan rows of
 * adapter.selectedId, calls deleteOrder with the same id, dismisses the confirmation and opens
 * PrintPesananActivity. Rows are chosen by selectedId, while kodepesanan only goes to the print
 * screen.
 */
package app.sales;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import com.drasato.amdaposstock.PrintPesananActivity;

import app.database.PosDatabaseHelper;

/**
 * Menghapus detailpesanan dan pesanan yang belum selesai, lalu membuka layar cetak.
 */
public final class DeleteOrderListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SalesAdapter adapter;
    public final String kodepesanan;

    public DeleteOrderListener(SalesAdapter adapter, Dialog dialog, String kodepesanan) { this.adapter = adapter; this.dialog = dialog; this.kodepesanan = kodepesanan; }

    @Override public void onClick(View v) {
        adapter.dbHelper = new PosDatabaseHelper(adapter.context);

        String detailpesanan = "DELETE FROM detailpesanan WHERE idpesanan_detailpesanan=?;";
        SQLiteDatabase db = adapter.dbHelper.getWritableDatabase();
        // Detail rows go first, before deleteOrder runs for the same order id.
        db.execSQL(detailpesanan, new Object[]{String.valueOf(adapter.selectedId)});

        adapter.dbHelper.deleteOrder(adapter.selectedId);

        dialog.dismiss();

        Intent intent = new Intent(adapter.context, PrintPesananActivity.class);
        Bundle bundle = new Bundle();
        // These are the same id and tipe extras that OrderPrintListener sends when an order has no
        // details.
        bundle.putString("id",kodepesanan);
        bundle.putString("tipe","penjualan");
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }
}
