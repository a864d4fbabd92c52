/*
 * Shows the per-variant sales recap. onCreateView inflates the layout, records the fragment in the
 * static instance field, finds the list, empty-state and progress views, then calls loadReport.
 * loadReport rereads the reporting period from RekapDataActivity.instance each time and hands the
 * views and period to a VariantSalesTask that fills the list. Calling loadReport again therefore
 * reloads with the activity's current period.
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

import app.vallevex.VariantSalesTask;

import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.RekapDataActivity;

import java.text.DecimalFormat;

public class RekapVarianFragment extends BaseFragment {

    /**
     * Static handle to the most recently created view of this fragment; set in onCreateView.
     */
    public static RekapVarianFragment instance;
    public RecyclerView recyclerView;
    public LinearLayout progressLayout, emptyLayout;
    public TextView totalText, qtyText;
    public String filter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_rekap_varian, container, false);
        instance = this;
        emptyLayout = root.findViewById(R.id.ll_kosong);
        progressLayout = root.findViewById(R.id.ll_progress);

        LinearLayout historyTitle = (LinearLayout) root.findViewById(R.id.ll3);
        totalText = (TextView) root.findViewById(R.id.tv_total_lyrtotal);
        qtyText = (TextView) root.findViewById(R.id.tv_qty_lyrtotal);
        recyclerView = (RecyclerView) root.findViewById(R.id.rv_rekapbarang);

        LinearLayout totalLayout = root.findViewById(R.id.ll2);
        new DecimalFormat("#,##0.###");

        // RekapDataActivity.instance must already exist here, or this line throws a
        // NullPointerException.
        filter = RekapDataActivity.instance.periode;

        // The views are looked up first because loadReport passes them to the task.
        loadReport();
        return root;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void loadReport() {
        filter = RekapDataActivity.instance.periode;
        // A fresh vertical layout manager is set on each load, replacing any earlier one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes don't alter its own size, so it can skip
        // relayouts.
        recyclerView.setHasFixedSize(true);
        // The task receives the views and period string and does the loading itself; this method
        // returns without waiting for it.
        new VariantSalesTask(getActivity(), emptyLayout, progressLayout, recyclerView, filter).execute();
    }
}
