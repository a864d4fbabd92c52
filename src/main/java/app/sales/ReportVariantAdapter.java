/*
 * Shows variants in a ListView for a report screen: each row displays the variant's name, and a
 * tap on the row layout hands that variant to a VarianClickListener. Rows are recycled through a
 * holder kept in the view's tag.
 */
package app.sales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.VarianItem;

import com.drasato.amdaposstock.R;

import java.util.ArrayList;

public final class ReportVariantAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<VarianItem> items;

    /**
     * The raw list is stored as given and not copied, so later changes to it appear once the list
     * view redraws.
     */
    public ReportVariantAdapter(androidx.fragment.app.FragmentActivity activity, ArrayList arrayList) {
        this.context = activity;
        this.items = arrayList;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids shift when the list order changes.
        return i;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        VarianViewHolder holder = new VarianViewHolder();
        // A fresh row is inflated and its views cached in the tag; a recycled row reuses the
        // holder from its tag, replacing the one just created.
        if (view == null) {
            // Inflated with no parent, so layout parameters from the root of the XML are not
            // applied.
            view = LayoutInflater.from(this.context).inflate(R.layout.listview_varian_laporan, null);
            holder.nameView = (TextView) view.findViewById(R.id.tv_nama_lvarian);
            holder.layout = (LinearLayout) view.findViewById(R.id.linearlayout);
            view.setTag(holder);
        } else {
            holder = (VarianViewHolder) view.getTag();
        }

        VarianItem item = items.get(position);
        holder.nameView.setText(item.name);
        // A new listener is attached on every call so a recycled row always reports the variant
        // now at this position.
        holder.layout.setOnClickListener(new VarianClickListener(item));
        return view;
    }

    public final class VarianViewHolder {
        public TextView nameView;
        public LinearLayout layout;
    }
}
