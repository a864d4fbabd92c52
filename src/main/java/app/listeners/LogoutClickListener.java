/*
 * Signs the current Firebase user out of AkunActivity if one is recorded, clears currentUser, and
 * refreshes the account view either way.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.AkunActivity;

public final class LogoutClickListener implements View.OnClickListener {
  public final AkunActivity activity;

  public LogoutClickListener(AkunActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    if (activity.currentUser != null) {
      activity.firebaseAuth.signOut();
      activity.currentUser = null;
    }
    activity.refreshAccountView();
  }
}
