/*
 * Opens LihatBarangActivity for the tapped product, starting it from the adapter's context.
 */
package app.sales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drasato.amdaposstock.LihatBarangActivity;

import app.model.ProductItem;

public class ViewBarangClickListener implements View.OnClickListener {
    public final BarangAdapter adapter;
    public final ProductItem item;

    public ViewBarangClickListener(BarangAdapter barangAdapter, ProductItem productItem) {
        this.adapter = barangAdapter;
        this.item = productItem;
    }

    @Override
    public void onClick(View v) {
        String productId = this.item.id;
        Intent intent = new Intent(this.adapter.context, LihatBarangActivity.class);
        Bundle bundle = new Bundle();
        // The product id is sent as a String extra under the key "id". Code that reads it in the
        // opened activity must use the same key and type.
        bundle.putString("id", productId);
        intent.putExtras(bundle);
        this.adapter.context.startActivity(intent);
    }
}
