package app.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import authflow.CreateAccountRequest;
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

    String emailInput = activity.emailInput.getText().toString();
    String passwordInput = activity.passwordInput.getText().toString();
    String confirmPasswordInput = activity.confirmPasswordInput.getText().toString();

    if (emailInput.isEmpty()) {
      activity.emailInput.setError(activity.getResources().getString(R.string.cannot_empty));
      activity.emailInput.setFocusable(true);
    } else if (passwordInput.isEmpty()) {
      activity.passwordInput.setError(activity.getResources().getString(R.string.cannot_empty));
      activity.passwordInput.setFocusable(true);
    } else if (confirmPasswordInput.isEmpty()) {
      activity.confirmPasswordInput.setError(
          activity.getResources().getString(R.string.cannot_empty)
      );
      activity.confirmPasswordInput.setFocusable(true);
    } else if (passwordInput.equals(confirmPasswordInput)) {
      activity.progressLayout.setVisibility(View.VISIBLE);
      Toast.makeText(
          activity,
          activity.getResources().getString(R.string.on_progres),
          Toast.LENGTH_SHORT
      ).show();
      Bundle bundle = new Bundle();

      bundle.putString("item_id", "createAccount:".concat(emailInput));
      bundle.putString("item_name", "account");
      activity.firebaseAnalytics.a.zzx("select_content", bundle);
      FirebaseAuth auth = activity.auth;

      com.google.android.gms.common.internal.p.e(emailInput);
      com.google.android.gms.common.internal.p.e(passwordInput);
      new CreateAccountRequest(auth, emailInput, passwordInput).execute(auth, auth.i, auth.m)
          .addOnCompleteListener(
              activity,
              new AkunSignInCompleteListener(activity)
          );
    } else {
      activity.confirmPasswordInput.setText("");
      String message = activity.getResources().getString(R.string.password_not_same);

      activity.getResources().getColor(R.color.red1);
      activity.getResources().getColor(R.color.icons);
      Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
  }
}
