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
    public final SalesAdapter order;
    public final String kodepesanan;

    public DeleteOrderListener(SalesAdapter order, Dialog dialog, String kodepesanan) { this.order = order; this.dialog = dialog; this.kodepesanan = kodepesanan; }

    @Override public void onClick(View v) {
        order.dbHelper = new PosDatabaseHelper(order.context);

        String detailpesanan = "DELETE FROM detailpesanan WHERE idpesanan_detailpesanan=?;";
        SQLiteDatabase db2 = order.dbHelper.getWritableDatabase();
        db2.execSQL(detailpesanan, new Object[]{String.valueOf(order.selectedId)});

        order.dbHelper.deleteOrder(order.selectedId);

        dialog.dismiss();

        Intent intent = new Intent(order.context, PrintPesananActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id",kodepesanan);
        bundle.putString("tipe","penjualan");
        intent.putExtras(bundle);
        order.context.startActivity(intent);
    }
}
