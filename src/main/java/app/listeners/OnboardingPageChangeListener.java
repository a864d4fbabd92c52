package app.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.viewpager.widget.ViewPager;

import com.drasato.amdaposstock.OnboardingActivity;
import com.drasato.amdaposstock.R;

/**
 * Update onboarding buttons when page changes.
 */
public final class OnboardingPageChangeListener implements ViewPager.i {

    public final OnboardingActivity activity;

    /**
     * Create onboarding page change listener.
     *
     * @param activity onboarding screen
     */
    public OnboardingPageChangeListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int position) {
    }

    @Override
    public void c(int position) {
        OnboardingActivity onboardingActivity = activity;
        int pageCount = OnboardingActivity.DEFAULT_ID;

        onboardingActivity.updatePage(position);
        onboardingActivity.currentPage = position;
        if (position == 0) {
            onboardingActivity.actionButton.setVisibility(View.INVISIBLE);
        } else {
            if (position == 1) {
                onboardingActivity.actionButton.setVisibility(View.INVISIBLE);
            } else {
                onboardingActivity.buttonAnimation = AnimationUtils.loadAnimation(onboardingActivity, R.anim.button_scale);
                onboardingActivity.actionButton.setAnimation(onboardingActivity.buttonAnimation);
                onboardingActivity.actionButton.setVisibility(View.VISIBLE);
                if (onboardingActivity.user == null) {
                    onboardingActivity.actionButton.setText(onboardingActivity.getString(R.string.register));
                    onboardingActivity.registerHintView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    onboardingActivity.actionButton.setText(onboardingActivity.getString(R.string.halaman_utama));
                    onboardingActivity.registerHintView.setVisibility(View.GONE);
                    return;
                }
            }
        }
        onboardingActivity.registerHintView.setVisibility(View.GONE);
    }
}
