/*
 * Drives live reseller search. Every change to the query text is stored on ResellerActivity and
 * triggers loadResellers right away.
 */
package app.listeners;

import androidx.appcompat.widget.SearchView;

import com.drasato.amdaposstock.ResellerActivity;

public final class ResellerSearchListener implements SearchView.OnQueryTextListener {

	/**
	 * Submit is consumed and does nothing, because results already update on each keystroke.
	 */
	public final boolean onQueryTextSubmit(String query) {
		return true;
	}

	public final boolean onQueryTextChange(String newText) {
		// An empty query clears isSearching, so erasing the box switches the list back out of
		// search before the reload.
		boolean isBlank = newText.isEmpty();
		resellerActivity.isSearching = !isBlank;
		resellerActivity.searchText = newText;
		resellerActivity.loadResellers();
		return true;
	}

	public ResellerSearchListener(ResellerActivity productActivity) {
		this.resellerActivity = productActivity;
	}
	
	public final ResellerActivity resellerActivity;
}
