package app.sales;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.VarianItem;

public final class ToggleVisibilityClickListener implements View.OnClickListener {
    public final VarianAdapter3 adapter;
    public final VarianAdapter3.VarianViewHolder holder;
    public final VarianItem item;

    @Override
    public final void onClick(View view) {
        VarianAdapter3.VarianViewHolder holder = this.holder;
        holder.container.setVisibility(holder.container.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        int i = item.id;
        RecyclerView recyclerView = holder.rvVarian;
        VarianAdapter3.populateSubvarian(this.adapter, i, recyclerView);
    }

    public ToggleVisibilityClickListener(VarianAdapter3 adapter, VarianAdapter3.VarianViewHolder holder, VarianItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }
}
