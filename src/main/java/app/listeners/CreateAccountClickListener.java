/*
 * Validates the registration fields of AkunActivity and, if they pass, creates a Firebase email
 * and password account. Fields are checked as email, then password, then confirmation, and the
 * first empty one gets an error; a password mismatch clears the confirmation and shows a toast.
 * Otherwise the progress layout is shown, an analytics event is logged, and completion goes to
 * AkunRegisterCompleteListener.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.common.internal.Preconditions;
import com.drasato.amdaposstock.AkunActivity;
import com.drasato.amdaposstock.R;
import com.google.firebase.auth.FirebaseAuth;

public final class CreateAccountClickListener implements View.OnClickListener {
  public final AkunActivity targetActivity;

  public CreateAccountClickListener(AkunActivity activity) {
    this.targetActivity = activity;
  }

  @Override
  public final void onClick(View view) {
    AkunActivity activity = this.targetActivity;

    String emailInput = activity.registerEmailField.getText().toString();
    String passwordInput = activity.registerPasswordField.getText().toString();
    String confirmPasswordInput = activity.confirmRegisterPasswordField.getText().toString();

    // Only the first empty field is flagged, so with email and password both empty just the email
    // shows an error.
    if (emailInput.isEmpty()) {
      activity.registerEmailField.setError(activity.getResources().getString(R.string.cannot_empty));
      activity.registerEmailField.setFocusable(true);
    } else if (passwordInput.isEmpty()) {
      activity.registerPasswordField.setError(activity.getResources().getString(R.string.cannot_empty));
      activity.registerPasswordField.setFocusable(true);
    } else if (confirmPasswordInput.isEmpty()) {
      activity.confirmRegisterPasswordField.setError(
          activity.getResources().getString(R.string.cannot_empty)
      );
      activity.confirmRegisterPasswordField.setFocusable(true);
    } else if (passwordInput.equals(confirmPasswordInput)) {
      // Reached only when all fields are non-empty and the passwords match exactly, including case
      // and spaces.
      activity.progressLayout.setVisibility(View.VISIBLE);
      Toast.makeText(
          activity,
          activity.getResources().getString(R.string.on_progres),
          Toast.LENGTH_SHORT
      ).show();
      Bundle bundle = new Bundle();

      // For input x the logged item id is createAccount:x.
      bundle.putString("item_id", "createAccount:".concat(emailInput));
      bundle.putString("item_name", "account");
      activity.firebaseAnalytics.logEvent("select_content", bundle);
      FirebaseAuth auth = activity.firebaseAuth;

      Preconditions.checkNotEmpty(emailInput);
      Preconditions.checkNotEmpty(passwordInput);
      // Passing the activity scopes the listener to its lifecycle, so the callback is removed if
      // the activity stops before the task completes.
      auth.createUserWithEmailAndPassword(emailInput, passwordInput)
          .addOnCompleteListener(
              activity,
              new AkunRegisterCompleteListener(activity)
          );
    } else {
      // Only the confirmation field is cleared; the password field keeps its text.
      activity.confirmRegisterPasswordField.setText("");
      String message = activity.getResources().getString(R.string.password_not_same);

      activity.getResources().getColor(R.color.red1);
      activity.getResources().getColor(R.color.icons);
      Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
  }
}
