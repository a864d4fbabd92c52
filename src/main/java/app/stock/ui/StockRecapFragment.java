/*
 * Lists product sales for the period stored in RekapDataActivity. onCreateView inflates the
 * product recap layout, stores this instance statically, binds the views and reads the period,
 * then calls loadRecap. loadRecap configures the list and starts a ProductSalesTask with the
 * empty, progress and list views and the period. RekapDataActivity.instance must be non-null when
 * the view is created.
 */
package app.stock.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.RekapDataActivity;

import app.vallevex.ProductSalesTask;

import java.text.DecimalFormat;

public class StockRecapFragment extends BaseFragment {
    /**
     * Reassigned whenever a view is created, so it holds the most recent instance.
     */
    public static StockRecapFragment stockRecapFragment;
    public LinearLayout emptyLayout, progressLayout;
    public TextView totalText, qtyText;
    public RecyclerView recyclerView;
    public String activityKey;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_rekap_barang, container, false);
        stockRecapFragment = this;

        emptyLayout = v.findViewById(R.id.ll_kosong);
        progressLayout = v.findViewById(R.id.ll_progress);
        LinearLayout linearLayout3 = v.findViewById(R.id.ll3);
        totalText = v.findViewById(R.id.tv_total_lyrtotal);
        qtyText = v.findViewById(R.id.tv_qty_lyrtotal);
        recyclerView = v.findViewById(R.id.rv_rekapbarang);
        LinearLayout linearLayout2 = v.findViewById(R.id.ll2);

        DecimalFormat df = new DecimalFormat("#,##0.###");

        activityKey = RekapDataActivity.instance.periode;
        loadRecap();

        return v;
    }

    /**
     * Takes the period from the activity again, so calling this after the period changes loads
     * data for the new period. A new vertical layout manager and a new task are created on every
     * call.
     */
    public final void loadRecap() {
        activityKey = RekapDataActivity.instance.periode;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.
                VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        new ProductSalesTask(getActivity(), emptyLayout, progressLayout, recyclerView, activityKey).execute();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
