/*
 * Listens for tab selection on the stock activity's TabLayout and, on each selection, reads the
 * selected position from that activity; reselect and unselect events do nothing.
 */
package app.listeners;

import com.drasato.amdaposstock.StokActivity;
import com.google.android.material.tabs.TabLayout;

public final class StokTabListener implements TabLayout.OnTabSelectedListener {
  public final StokActivity targetActivity;

  public StokTabListener(StokActivity activity) {
    this.targetActivity = activity;
  }

  @Override
  public final void onTabReselected(TabLayout.Tab tab) {
  }

  @Override
  public final void onTabSelected(TabLayout.Tab tab) {
    StokActivity activity = this.targetActivity;
    // The position comes from the activity's tabLayout field rather than the tab argument, so that
    // field must be set before any selection fires.
    int tabPosition = activity.tabLayout.getSelectedTabPosition();

    if (tabPosition == 0 || tabPosition == 1) {
    }
  }

  @Override
  public final void onTabUnselected(TabLayout.Tab tab) {
  }
}
