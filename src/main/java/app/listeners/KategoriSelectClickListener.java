/*
 * Marks the clicked button as the active kategori filter in PenjualanActivity, hides the
 * subvariant row and reloads items.
 */
package app.listeners;

import android.database.Cursor;
import android.view.View;

import com.drasato.amdaposstock.PenjualanActivity;
import com.drasato.amdaposstock.R;

/**
 * Listener for selecting a category filter.
 */
public final class KategoriSelectClickListener implements View.OnClickListener {
  public final PenjualanActivity activity;
  public final Cursor cursor;
  public final Cursor categoryCursor;

  public KategoriSelectClickListener(PenjualanActivity activity, Cursor cursor,
      Cursor categoryCursor) {
    this.activity = activity;
    this.cursor = cursor;
    this.categoryCursor = categoryCursor;
  }

  @Override
  public final void onClick(View view) {
    // The bound is cursor count plus categoryCursor count plus one, so categoryButtons needs that
    // many entries; for example 3 and 4 rows reset indices 0 to 7.
    for (int i = 0; i < cursor.getCount() + categoryCursor.getCount() + 1; i++) {
      activity.categoryButtons[i].setBackgroundColor(
          activity.getResources().getColor(R.color.primary));
    }
    view.setBackgroundColor(activity.getResources().getColor(R.color.divider));
    activity.subvariantLayout.setVisibility(View.GONE);
    // The clicked button's view id is taken as categoryId, and filterType is set before loadItems
    // runs.
    activity.categoryId = view.getId();
    activity.filterType = "kategori";
    activity.loadItems();
  }
}
