package app.listeners;

import android.database.Cursor;
import android.view.View;

import com.drasato.amdaposstock.PenjualanActivity;
import com.drasato.amdaposstock.R;

/*
Sub-varian selection listener
 */
public final class SubvarianSelectListener implements View.OnClickListener {

    public final PenjualanActivity fragment;
    public final Cursor sales;

    public SubvarianSelectListener(PenjualanActivity fragment, Cursor sales) {
        this.fragment = fragment;
        this.sales = sales;
    }

    @Override
    public final void onClick(View v) {
        PenjualanActivity frag = fragment;

        int i = 0;
        while(i <  sales.getCount()){
            frag.subvariantButtons[i].setBackgroundColor(fragment.getResources().getColor(R.color.primary));
            i++;
        }
        v.setBackgroundColor(frag.getResources().getColor(R.color.divider));
        frag.subvariantId = v.getId();
        frag.filterType = "subvarian";
        frag.loadItems();
    }

}
