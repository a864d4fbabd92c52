/*
 * Click handler that opens PrintPesananActivity for one sales order. It passes the order's string
 * id under "id" and the literal "laporan" under "tipe". The owning SalesItemAdapter supplies the
 * context that starts the activity.
 */
package app.sales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.model.SalesOrder;

import com.drasato.amdaposstock.PrintPesananActivity;

public final class PrintOrderClickListener implements View.OnClickListener {
    public final SalesItemAdapter adapter;
    public final SalesOrder order;

    @Override
    public final void onClick(View view) {
        String id = this.order.id;
        Intent intent = new Intent(adapter.context, PrintPesananActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("tipe", "laporan");
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }

    public PrintOrderClickListener(SalesItemAdapter adapter, SalesOrder order) {
        this.adapter = adapter;
        this.order = order;
    }
}
