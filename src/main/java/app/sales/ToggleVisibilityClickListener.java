package app.sales;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.VarianItem;

public final class ToggleVisibilityClickListener implements View.OnClickListener {
    public final VariantStockAdapter adapter;
    public final VariantStockAdapter.VarianViewHolder holder;
    public final VarianItem item;

    @Override
    public final void onClick(View view) {
        VariantStockAdapter.VarianViewHolder holder = this.holder;
        holder.container.setVisibility(holder.container.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        int i = item.id;
        RecyclerView recyclerView = holder.rvVarian;
        VariantStockAdapter.populateSubvarian(this.adapter, i, recyclerView);
    }

    public ToggleVisibilityClickListener(VariantStockAdapter adapter, VariantStockAdapter.VarianViewHolder holder, VarianItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }
}
