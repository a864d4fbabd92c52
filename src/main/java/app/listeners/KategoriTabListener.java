/*
 * Listens to tab changes on KategoriActivity's tabLayout; on selection it reads the selected
 * position from the activity's tabLayout rather than from the Tab argument, while unselect and
 * reselect events are left empty.
 */
package app.listeners;

import com.drasato.amdaposstock.KategoriActivity;
import com.google.android.material.tabs.TabLayout;

public final class KategoriTabListener implements TabLayout.OnTabSelectedListener {
  public final KategoriActivity targetActivity;

  public KategoriTabListener(KategoriActivity activity) {
    this.targetActivity = activity;
  }

  @Override
  public final void onTabUnselected(TabLayout.Tab tab) {
  }

  @Override
  public final void onTabSelected(TabLayout.Tab tab) {
    KategoriActivity activity = this.targetActivity;
    int tabPosition = activity.tabLayout.getSelectedTabPosition();

    if (tabPosition == 0 || tabPosition == 1) {
    }
  }

  @Override
  public final void onTabReselected(TabLayout.Tab tab) {
  }
}
