/*
 * RecyclerView adapter that lists ProfitItem rows as a numbered table of name, quantity and
 * formatted total. Rows are inflated from listview_rekap, and RekapViewHolder looks up their views
 * once per inflated row. onBindViewHolder fills those views from items by position and alternates
 * the row backgrounds.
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

import app.model.ProfitItem;

import com.drasato.amdaposstock.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public final class RekapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Starts empty but is replaced by the constructor's list; a null list would make getItemCount
     * throw.
     */
    public ArrayList<ProfitItem> items = new ArrayList<>();

    public RekapAdapter(Context context, ArrayList<ProfitItem> arrayList) {
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new RekapViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_rekap, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RekapViewHolder rekapHolder = (RekapViewHolder) viewHolder;
        // Groups thousands and keeps up to three decimals, using the default locale's symbols;
        // e.g. 1234567 becomes "1,234,567" in an English locale.
        NumberFormat format = new DecimalFormat("#,##0.###");
        ProfitItem item = this.items.get(position);
        String str = item.name;
        int totalQty = item.qty;
        long totalAmount = item.total;
        // Numbering is one-based: position 0 shows "1".
        rekapHolder.numberText.setText(Integer.toString(position + 1));
        rekapHolder.nameText.setText(str);
        rekapHolder.qtyText.setText(Integer.toString(totalQty));
        rekapHolder.totalText.setText(format.format(totalAmount));
        // Odd positions (the second, fourth row and so on) get the divider colour, and even ones
        // get white.
        rekapHolder.row.setBackgroundColor(position % 2 == 1 ? this.context.getResources().getColor(R.color.divider) : Color.WHITE);
    }

    public static final class RekapViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout row;
        public final TextView totalText;
        public final TextView qtyText;
        public final TextView nameText;
        public final TextView numberText;

        public RekapViewHolder(View view) {
            super(view);
            this.totalText = (TextView) view.findViewById(R.id.tv_total_lvrekap);
            this.qtyText = (TextView) view.findViewById(R.id.tv_qty_lvrekap);
            this.nameText = (TextView) view.findViewById(R.id.tv_barang_lvrekap);
            this.numberText = (TextView) view.findViewById(R.id.tv_no_lvrekap);
            this.row = (LinearLayout) view.findViewById(R.id.linearlayout);
        }
    }
}
