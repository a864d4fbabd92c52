/*
 * Live search for StockOutFragment: each text change stores the query and whether it is non-empty
 * on the fragment, then reloads the stock list.
 */
package app.stock.ui;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final StockOutFragment searchFragment;

    public SearchQueryListener(StockOutFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        boolean emptyQuery = s.isEmpty();
        searchFragment.filterActive = !emptyQuery;
        searchFragment.descriptionFilter = s;
        searchFragment.loadStock();
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }
}
