/*
 * Waits five seconds on the splash screen, then shows the intro ad through IntroAdmob, or opens
 * MainActivity at once when pro is active.
 */
package com.drasato.amdaposstock;

import android.content.Intent;
import android.os.CountDownTimer;

import app.billing.BillingManager;

import com.drasato.amdaposstock.utils.IntroAdmob;

public final class SplashCountdownTimer extends CountDownTimer{
    public final SplashActivity splashActivity;
    //onTick tidak digunakan
    @Override
    public void onTick(long millisUntilFinished) {
    }

    public SplashCountdownTimer(SplashActivity activity) {
        // 5000 ms in total with a tick every 1000 ms; onTick is empty, so only onFinish acts.
        super(5000, 1000);
        splashActivity = activity;
    }

    @Override
    public void onFinish() {
        SplashActivity activity = splashActivity;
        // The non-pro path requires the Application to be an IntroAdmob; SplashIntroCallback then
        // opens MainActivity once the ad is done.
        if (!BillingManager.isProActive(activity.getApplicationContext())) {
            ((IntroAdmob) activity.getApplication()).adManager.showAd(activity, new SplashIntroCallback(this));
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
            activity.finish();
        }
    }
}
