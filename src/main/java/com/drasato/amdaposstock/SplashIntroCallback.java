/*
 * Opens MainActivity once the intro ad reports it is done, using the splash activity held by the
 * timer, and finishes that activity so Back does not return to the splash.
 */
package com.drasato.amdaposstock;

import android.content.Intent;

import com.drasato.amdaposstock.utils.IntroAdmob;

public final class SplashIntroCallback implements IntroAdmob.IntroAdListener{
    public final SplashCountdownTimer countdownTimer;
    @Override
    public void onIntroDone() {
        SplashCountdownTimer timer = countdownTimer;
        timer.splashActivity.startActivity(new Intent(timer.splashActivity.getApplicationContext(), MainActivity.class));
        timer.splashActivity.finish();
    }

    public SplashIntroCallback(SplashCountdownTimer timer) {
        countdownTimer = timer;
    }
}
