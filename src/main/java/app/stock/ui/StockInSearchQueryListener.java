/*
 * Passes each change of the search text to the stock-in fragment as a description filter and
 * reloads the list.
 */
package app.stock.ui;

import androidx.appcompat.widget.SearchView;

public final class StockInSearchQueryListener implements SearchView.OnQueryTextListener {
    @Override
    public final boolean onQueryTextChange(final String newText) {
        //perform search
        this.fragment.filterActive = true ^ newText.isEmpty();
        // The filter flag is on only for non-empty text, so clearing the box turns filtering off.
        // The list reloads on every change to the text.
        this.fragment.descriptionFilter = newText;
        this.fragment.loadStock();
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(final String query) {
        // Submitting adds nothing, because the list is already filtered as the text changes.
        // Returning false leaves the submit to the SearchView.
        return false;
    }

    public StockInSearchQueryListener(final StockInFragment fragment) {
        this.fragment = fragment;
    }

    public final StockInFragment fragment;
}
