package app.sales;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.VarianItem;

public final class ToggleDetailClickListener implements View.OnClickListener {
    public final VariantStockAdapter adapter;
    public final VariantStockAdapter.VarianViewHolder holder;
    public final VarianItem item;

    @Override
    public final void onClick(View view) {
        VariantStockAdapter.VarianViewHolder holder = this.holder;
        holder.container.setVisibility(holder.container.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        int i = item.id;
        RecyclerView recyclerView = holder.rvVarian;
        VariantStockAdapter.populateSubvarian(adapter, i, recyclerView);
    }

    public ToggleDetailClickListener(VariantStockAdapter adapter, VariantStockAdapter.VarianViewHolder holder, VarianItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }
}
