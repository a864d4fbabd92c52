package app.listeners;

import com.drasato.amdaposstock.KategoriActivity;
import com.google.android.material.tabs.TabLayout;

public final class KategoriTabListener implements TabLayout.c_2 {
  public final KategoriActivity targetActivity;

  public KategoriTabListener(KategoriActivity activity) {
    this.targetActivity = activity;
  }

  @Override
  public final void c() {
  }

  @Override
  public final void b(TabLayout.f_2 tab) {
    KategoriActivity activity = this.targetActivity;
    int tabPosition = activity.tabLayout.getSelectedTabPosition();

    if (tabPosition == 0 || tabPosition == 1) {
    }
  }

  @Override
  public final void a() {
  }
}
