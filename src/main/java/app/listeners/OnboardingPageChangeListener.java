/*
 * Updates the onboarding screen on each page change. It refreshes the page dots and records the
 * current page. The first two pages hide the get-started button and the main button. Later pages
 * animate the get-started button into view and set its text and the main button from whether the
 * activity has a user.
 */
package app.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.viewpager.widget.ViewPager;

import com.drasato.amdaposstock.OnboardingActivity;
import com.drasato.amdaposstock.R;

/**
 * Update onboarding buttons when page changes.
 */
public final class OnboardingPageChangeListener implements ViewPager.OnPageChangeListener {

    public final OnboardingActivity activity;

    /**
     * Create onboarding page change listener.
     *
     * @param activity onboarding screen
     */
    public OnboardingPageChangeListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll progress and scroll-state events are ignored; all work happens when a page is
     * selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        OnboardingActivity onboardingActivity = activity;

        // The dots and currentPage are updated before the buttons, on every page including the
        // first.
        onboardingActivity.addDots(position);
        onboardingActivity.currentPage = position;
        // Pages 0 and 1 make the get-started button INVISIBLE, so it still takes up layout space,
        // and then reach the line that hides the main button.
        if (position == 0) {
            onboardingActivity.getStartedButton.setVisibility(View.INVISIBLE);
        } else {
            if (position == 1) {
                onboardingActivity.getStartedButton.setVisibility(View.INVISIBLE);
            } else {
                // A new scale animation is loaded each time a later page is selected, stored on
                // the activity and attached to the button before it is made visible.
                onboardingActivity.animation = AnimationUtils.loadAnimation(onboardingActivity, R.anim.button_scale);
                onboardingActivity.getStartedButton.setAnimation(onboardingActivity.animation);
                onboardingActivity.getStartedButton.setVisibility(View.VISIBLE);
                // With no user the button reads as register and the main button shows; with a user
                // it leads to the home screen and the main button is hidden. Each branch returns,
                // so the final line runs only for pages 0 and 1.
                if (onboardingActivity.user == null) {
                    onboardingActivity.getStartedButton.setText(onboardingActivity.getString(R.string.register));
                    onboardingActivity.mainButton.setVisibility(View.VISIBLE);
                    return;
                } else {
                    onboardingActivity.getStartedButton.setText(onboardingActivity.getString(R.string.halaman_utama));
                    onboardingActivity.mainButton.setVisibility(View.GONE);
                    return;
                }
            }
        }
        onboardingActivity.mainButton.setVisibility(View.GONE);
    }
}
