package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.OnboardingActivity;

/**
 * Continue onboarding to registration or main app.
 */
public final class OnboardingButtonListener implements View.OnClickListener {

    public final OnboardingActivity activity;

    /**
     * Create onboarding action button listener.
     *
     * @param activity onboarding screen
     */
    public OnboardingButtonListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        OnboardingActivity onboardingActivity = activity;
        if (onboardingActivity.user == null) {
            onboardingActivity.daftar(view);
        } else {
            onboardingActivity.skip(view);
        }
    }
}
