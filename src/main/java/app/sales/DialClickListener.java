/*
 * Click handler that opens the phone dialer with a reseller's number already filled in. It uses
 * the owning ResellerAdapter's context both to check for a dialing activity and to start it.
 */
package app.sales;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.Reseller;

public final class DialClickListener implements View.OnClickListener {
    public final ResellerAdapter adapter;
    public final Reseller reseller;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + this.reseller.phone));
        // Without a matching activity startActivity would throw, so in that case the click does
        // nothing.
        if (intent.resolveActivity(adapter.context.getPackageManager()) != null) {
            adapter.context.startActivity(intent);
        }
    }

    public DialClickListener(ResellerAdapter adapter, Reseller reseller) {
        this.adapter = adapter;
        this.reseller = reseller;
    }
}
