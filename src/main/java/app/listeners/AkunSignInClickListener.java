/*
 * Launches the sign-in intent produced by AkunActivity's googleSignInClient whenever the bound
 * view is clicked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.AkunActivity;

public final class AkunSignInClickListener implements View.OnClickListener {
  public final AkunActivity targetActivity;

  public AkunSignInClickListener(AkunActivity activity) {
    this.targetActivity = activity;
  }

  @Override
  public final void onClick(View view) {
    AkunActivity activity = this.targetActivity;

    Intent signInIntent = activity.googleSignInClient.getSignInIntent();

    // The result arrives in the activity's onActivityResult tagged with request code 9001.
    activity.startActivityForResult(signInIntent, 9001);
  }
}
