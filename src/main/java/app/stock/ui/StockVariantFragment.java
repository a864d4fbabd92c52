/*
 * Fragment that shows the variant list. onCreateView binds the empty, progress, list and count
 * views and publishes itself through a static field. It then starts a background load of the
 * variants and wires the add button. The count label is set to zero here and is not changed in
 * this class.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.database.PosDatabaseHelper;
import app.vallevex.VariantLoadTask;

public class StockVariantFragment extends BaseFragment {

    /**
     * Set on every onCreateView, so it holds the most recently created view of this fragment and
     * is not cleared here.
     */
    public static StockVariantFragment instance;
    public LinearLayout emptyLayout;
    public LinearLayout progressLayout;
    public FloatingActionButton addButton;
    public RecyclerView variantList;
    public TextView countText;
    public int count;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_varian, container, false);
        instance = this;

        emptyLayout = rootView.findViewById(R.id.ll_empty);
        progressLayout = rootView.findViewById(R.id.ll_progress);
        addButton = rootView.findViewById(R.id.fab_add);
        variantList = rootView.findViewById(R.id.rv_varian);
        countText = rootView.findViewById(R.id.tv_jumlah);

        // The helper is created but not kept, so no database handle stays in this fragment.
        new PosDatabaseHelper(getActivity());
        count = 0;
        // Shows the count symbol followed by 0, because count was reset just before.
        countText.setText(getActivity().getResources().getString(R.string.count_symbol) + " " + count);
        // Must run after the views above are bound, because loadVariants() uses variantList and
        // both layouts.
        loadVariants();

        addButton.setOnClickListener(new AddVariantClickListener(this));

        return rootView;
    }

    /**
     * Each call sets a new LinearLayoutManager on the list. It then starts a new VariantLoadTask
     * with the empty layout, progress layout and list, so a repeat call reloads the data.
     */
    public final void loadVariants() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        variantList.setLayoutManager(layoutManager);
        variantList.setHasFixedSize(true);
        new VariantLoadTask(getActivity(), emptyLayout, progressLayout, variantList).execute();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
