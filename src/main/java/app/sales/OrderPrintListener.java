/*
 * Handles the print button of an order row by counting the detailpesanan rows of
 * adapter.selectedId. If there are any rows, it shows a confirmation whose yes button hands over
 * to DeleteOrderListener and whose cancel button uses DismissClickListener. If there are none, it
 * opens PrintPesananActivity at once. Both paths reach the print screen with item.id as "id" and
 * "penjualan" as "tipe".
 */
package app.sales;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.drasato.amdaposstock.PrintPesananActivity;
import com.drasato.amdaposstock.R;
import com.google.android.material.textfield.TextInputLayout;

import app.database.PosDatabaseHelper;
import app.model.SalesOrder;

/**
 * Tombol cetak pada baris pesanan. Kalau pesanan yang dipilih masih punya
 * detailpesanan, minta konfirmasi dulu; kalau tidak, langsung buka layar cetak.
 */
public final class OrderPrintListener implements View.OnClickListener {
    public final SalesOrder item;
    public final SalesAdapter adapter;

    public OrderPrintListener(SalesAdapter adapter, SalesOrder item) { this.adapter = adapter; this.item = item; }

    @Override public void onClick(View v) {
                // item.id only goes to the print screen; the detail check uses adapter.selectedId,
                // so that must already refer to this order.
                String kodepesanan = item.id;

                //Cek apakah pesanan yang dipilih masih punya detailpesanan
                adapter.dbHelper = new PosDatabaseHelper(adapter.context);

                SQLiteDatabase db = adapter.dbHelper.getReadableDatabase();
                String detailpesanan = "SELECT * FROM detailpesanan WHERE idpesanan_detailpesanan=?;";
                Cursor dp = db.rawQuery(detailpesanan,new String[]{String.valueOf(adapter.selectedId)});

                // One detail row is enough to need confirmation, since going on deletes the
                // unfinished transaction.
                if(dp.getCount()!=0) {
                    Dialog dialog = new Dialog(adapter.context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.layout_standart);

                    Button tambahMenu = (Button) dialog.findViewById(R.id.btn_tambahmenu_ltpajak);
                    Button kembali = (Button) dialog.findViewById(R.id.btn_kembali_ltpajak);
                    TextInputLayout til = (TextInputLayout) dialog.findViewById(R.id.til_edit_lstandart);
                    TextView isi = (TextView) dialog.findViewById(R.id.tv_isi_lstandart);
                    TextView judul = (TextView) dialog.findViewById(R.id.tv_header_lstandart);
                    // The text input of the shared layout is not used in this dialog.
                    til.setVisibility(View.GONE);
                    judul.setText(adapter.context.getResources().getString(R.string.confirm));
                    isi.setText(adapter.context.getResources().getString(R.string.transaction_will_delete_if_not_finish));
                    tambahMenu.setText(adapter.context.getResources().getString(R.string.yes));
                    // Both buttons are relabelled because layout_standart also serves the variant
                    // delete dialog.
                    kembali.setText(adapter.context.getResources().getString(R.string.cancel));

                    kembali.setOnClickListener(new DismissClickListener(dialog));
                    // DeleteOrderListener gets this dialog to dismiss and the order code for the
                    // print screen.
                    tambahMenu.setOnClickListener(new DeleteOrderListener(adapter, dialog, kodepesanan));

                    dialog.show();
                } else {
                    // With no details to lose, printing starts without asking.
                    Intent intent = new Intent(adapter.context, PrintPesananActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id",kodepesanan);
                    bundle.putString("tipe","penjualan");
                    intent.putExtras(bundle);
                    adapter.context.startActivity(intent);
                }
    }
}
