package app.stock.ui;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener2 implements SearchView.OnQueryTextListener {
    @Override
    public final void a(final String newText) {
        //perform search
        this.fragment.filterActive = true ^ newText.isEmpty();
        this.fragment.descriptionFilter = newText;
        this.fragment.loadStock();
    }

    @Override
    public final void b(final String query) {
    }

    public SearchQueryListener2(final StockInFragment fragment) {
        this.fragment = fragment;
    }

    public final StockInFragment fragment;
}
