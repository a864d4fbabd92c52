/*
 * Each click switches a variant row's expandable content between shown and hidden. It also reloads
 * that variant's subvariants into the row's own list every time, whether the row opens or closes.
 */
package app.sales;

import android.view.View;

import app.model.VarianItem;

public final class VariantToggleListener implements View.OnClickListener {
    public final VariantAdapter adapter;
    public final VariantAdapter.VarianViewHolder holder;
    public final VarianItem item;

    public VariantToggleListener(
        final VariantAdapter adapter,
        final VariantAdapter.VarianViewHolder holder,
        final VarianItem item
    ) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.llIsi.setVisibility(
            (holder.llIsi.getVisibility()==View.GONE)
            ? View.VISIBLE
            : View.GONE
        );

        // Runs on both opening and closing, so the list holds fresh data when it is next shown.
        adapter.loadSubvarian(
            item.id,
            holder.rvVarian
        );
    }
}
