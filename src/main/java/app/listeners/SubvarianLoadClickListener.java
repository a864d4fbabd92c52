/*
 * Selects a varian filter button in PenjualanActivity, rebuilds the subvariant button row from
 * subvarian rows whose idvarian_subvarian equals the clicked button's id, then reloads items. Each
 * new button gets a SubvarianSelectListener; when no rows match, the row is hidden.
 */
package app.listeners;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import app.database.PosDatabaseHelper;
import com.drasato.amdaposstock.PenjualanActivity;
import com.drasato.amdaposstock.R;

/**
 * Listener for loading subvariant filters.
 */
public final class SubvarianLoadClickListener implements View.OnClickListener {
  public final PenjualanActivity activity;
  public final Cursor cursor;
  public final Cursor categoryCursor;

  public SubvarianLoadClickListener(PenjualanActivity activity, Cursor cursor,
      Cursor categoryCursor) {
    this.activity = activity;
    this.cursor = cursor;
    this.categoryCursor = categoryCursor;
  }

  @Override
  public final void onClick(View view) {
    // Resets every category button to primary; the bound is cursor count plus categoryCursor count
    // plus one, so 2 and 5 rows give indices 0 to 7.
    for (int i = 0; i < cursor.getCount() + categoryCursor.getCount() + 1; i++) {
      activity.categoryButtons[i].setBackgroundColor(
          activity.getResources().getColor(R.color.primary));
    }
    view.setBackgroundColor(activity.getResources().getColor(R.color.divider));
    activity.subvariantLayout.setVisibility(View.VISIBLE);
    activity.variantId = view.getId();
    activity.filterType = "varian";
    activity.dbHelper = new PosDatabaseHelper(activity);
    SQLiteDatabase db = activity.dbHelper.getReadableDatabase();
    StringBuilder queryBuilder = new StringBuilder();

    queryBuilder.append("SELECT * FROM subvarian WHERE idvarian_subvarian=");
    Cursor subvarianCursor = DbUtils.queryWithBuilder(
        queryBuilder, activity.variantId, ";", db, null);
    if (subvarianCursor.getCount() != 0) {
      activity.subvariantLayout.setVisibility(View.VISIBLE);
      // Old subvariant buttons are removed first, so repeated clicks do not stack rows.
      activity.subvariantLayout.removeAllViews();

      int i = 0;

      activity.subvariantButtons = new Button[subvarianCursor.getCount()];
      while (subvarianCursor.moveToNext()) {
        // Column 0 is read as the id and column 1 as the name, relying on the table's column order
        // under SELECT *.
        int id = subvarianCursor.getInt(0);
        String nama = subvarianCursor.getString(1);

        activity.subvariantButtons[i] = new Button(activity);
        Button subvarianButton = activity.subvariantButtons[i];
        subvarianButton.setTextColor(activity.getResources().getColor(R.color.primary_text));
        subvarianButton.setBackgroundColor(activity.getResources().getColor(R.color.primary));
        subvarianButton.setTextSize(10f);
        subvarianButton.setTextColor(Color.WHITE);
        subvarianButton.setText(nama);
        subvarianButton.setId(id);
        activity.subvariantLayout.addView(subvarianButton);
        // All buttons share subvarianCursor, which sits past its last row once the loop ends.
        subvarianButton.setOnClickListener(new SubvarianSelectListener(activity, subvarianCursor));
        i++;
      }
    } else {
      activity.subvariantLayout.setVisibility(View.GONE);
    }
    // Items reload after the filter fields are set, whether or not any subvariant rows matched.
    activity.loadItems();
  }
}
