/*
 * Click handler that behaves the same as ToggleDetailClickListener: each time, it toggles the
 * holder's container and calls populateSubvarian with the item id and rvVarian.
 */
package app.sales;

import android.view.View;

import app.model.VarianItem;

public final class ToggleVisibilityClickListener implements View.OnClickListener {
    public final VariantStockAdapter adapter;
    public final VariantStockAdapter.VarianViewHolder holder;
    public final VarianItem item;

    @Override
    public final void onClick(View view) {
        // Any state other than GONE, including INVISIBLE, switches to GONE.
        holder.container.setVisibility(holder.container.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        VariantStockAdapter.populateSubvarian(this.adapter, item.id, holder.rvVarian);
    }

    public ToggleVisibilityClickListener(VariantStockAdapter adapter, VariantStockAdapter.VarianViewHolder holder, VarianItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }
}
