package app.listeners;

import com.drasato.amdaposstock.StokActivity;
import com.google.android.material.tabs.TabLayout;

public final class StokTabListener implements TabLayout.c_2 {
  public final StokActivity targetActivity;

  public StokTabListener(StokActivity activity) {
    this.targetActivity = activity;
  }

  @Override
  public final void c() {
  }

  @Override
  public final void b(TabLayout.f_2 tab) {
    StokActivity activity = this.targetActivity;
    int tabPosition = activity.tabLayout.getSelectedTabPosition();

    if (tabPosition == 0 || tabPosition == 1) {
    }
  }

  @Override
  public final void a() {
  }
}
