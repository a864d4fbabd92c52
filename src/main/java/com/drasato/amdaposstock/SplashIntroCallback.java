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
        countdownTimer.splashActivity.startActivity(new Intent(countdownTimer.splashActivity.getApplicationContext(), MainActivity.class));
        countdownTimer.splashActivity.finish();
    }

    public SplashIntroCallback(SplashCountdownTimer timer) {
        countdownTimer = timer;
    }
}
