/*
 * Shows the category list. onCreateView inflates the layout, stores this instance in a static
 * field and caches the empty, progress, list and count views. It then loads the list and wires the
 * add button to open the add-category screen. loadCategories gives the RecyclerView a vertical
 * LinearLayoutManager, then passes the activity, both panels and the list to a new
 * CategoryLoadTask and executes it. It reads the cached view fields, so it must only run after
 * onCreateView has looked them up.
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

import app.vallevex.CategoryLoadTask;

import com.drasato.amdaposstock.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CategoryListFragment
        extends BaseFragment {
    /**
     * Points at the latest instance whose view was created, so code outside the fragment can reach
     * it without a reference.
     */
    public static CategoryListFragment current;
    public LinearLayout emptyLayout, progressLayout;
    public FloatingActionButton addButton;
    public RecyclerView categoryList;
    public TextView countText;

    public CategoryListFragment() {}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_umum, container, false);
        CategoryListFragment.current = this;
        emptyLayout = rootView.findViewById(R.id.ll_empty);
        progressLayout = rootView.findViewById(R.id.ll_progress);
        addButton = rootView.findViewById(R.id.fab_add);
        categoryList = rootView.findViewById(R.id.rv_kategori);
        countText = rootView.findViewById(R.id.tv_jumlah);
        // The progress panel starts hidden, and the count label starts at the count symbol
        // followed by " 0".
        progressLayout.setVisibility(View.GONE);
        countText.setText(getActivity().getResources().getString(R.string.count_symbol) + " 0");

        // Loading starts before the add button is wired. The method is public, so the list can be
        // reloaded later with the same views.
        loadCategories();

        addButton.setOnClickListener(new AddCategoryClickListener(this));
        return rootView;
    }

    public final void loadCategories() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        categoryList.setLayoutManager(manager);
        categoryList.setHasFixedSize(true);
        // A fresh task is built on every call and receives the empty and progress panels along
        // with the list it fills.
        CategoryLoadTask listLoadTask = new CategoryLoadTask(getActivity(), emptyLayout, progressLayout, categoryList);
        listLoadTask.execute();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
