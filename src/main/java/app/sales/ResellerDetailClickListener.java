/*
 * Click handler that opens LihatResellerActivity for one reseller. It passes the reseller's
 * integer id under "id" and "tambah" under "tipe"; the id is an int here, while
 * PrintOrderClickListener passes a string. It reads the context from the owning ResellerAdapter.
 */
package app.sales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.model.Reseller;

import com.drasato.amdaposstock.LihatResellerActivity;

public final class ResellerDetailClickListener implements View.OnClickListener {
    public final ResellerAdapter adapter;
    public final Reseller reseller;

    @Override
    public final void onClick(View view) {
        int id = this.reseller.id;
        Intent intent = new Intent(adapter.context, LihatResellerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("tipe", "tambah");
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }

    public ResellerDetailClickListener(ResellerAdapter adapter, Reseller reseller) {
        this.adapter = adapter;
        this.reseller = reseller;
    }
}
