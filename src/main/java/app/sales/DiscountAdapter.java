/*
 * Lists discounts as numbered rows showing the name, the percentage and the description, with
 * background colours alternating between rows. Unlike the other adapters here, it reads only the
 * in-memory DiscountItem list and runs no database queries. Tapping a row hands this adapter and
 * the tapped item to DiskonDetailClickListener.
 */
package app.sales;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import com.drasato.amdaposstock.R;
import app.model.DiscountItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class DiscountAdapter extends RecyclerView.Adapter {

    public final Context context;
    public PosDatabaseHelper dbHelper;
    public ArrayList<DiscountItem> items = new ArrayList<>();

    public DiscountAdapter(Context context, ArrayList<DiscountItem> list) {
        this.context = context;
        // The caller's list is kept by reference, so the row count tracks that list.
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_diskon, parent, false);
        return new DiscountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DiscountViewHolder holder = (DiscountViewHolder) viewHolder;
        DecimalFormat formatter = new DecimalFormat("#,##0.###");

        DiscountItem item = items.get(position);
        String label = item.name;
        holder.nameText.setText(label);
        // Row numbers are 1-based positions, so the first row shows "1". The numbering follows
        // list order, not any stored id, and it shifts when items are inserted or removed.
        holder.numberText.setText(Integer.toString(position + 1));
        // The integer percent gets a literal percent sign; 15 becomes "15%".
        holder.percentText.setText(Integer.toString(item.percent) + "%");
        holder.descriptionText.setText(item.description);
        // The listener gets this adapter as well as the item, giving the detail view access to the
        // adapter's context.
        DiskonDetailClickListener detailClickListener = new DiskonDetailClickListener(this, item);
        holder.layout.setOnClickListener(detailClickListener);

        // Even positions (0, 2, 4…) use the divider colour and odd positions use white. The colour
        // is set on every bind because a recycled row would otherwise keep the colour of its
        // previous position.
        int baris = (position % 2 == 0) ? this.context.getResources().getColor(R.color.divider) : Color.WHITE;
        holder.layout.setBackgroundColor(baris);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class DiscountViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView numberText;
        public final TextView percentText;
        public final TextView descriptionText;
        public final LinearLayout layout;

        public DiscountViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.linearLayout);
            descriptionText = view.findViewById(R.id.tv_keterangan_lvdiskon);
            percentText = view.findViewById(R.id.tv_diskon_lvdiskon);
            nameText = view.findViewById(R.id.tv_nama_lvdiskon);
            numberText = view.findViewById(R.id.tv_no_lvdiskon);
        }
    }
}
