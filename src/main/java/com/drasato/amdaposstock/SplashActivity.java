/*
 * Shows the logo with the downtoup animation, then branches on the firstStart preference. On the
 * first launch it opens OnboardingActivity and saves firstStart as false. On later launches it
 * starts SplashCountdownTimer, which moves on to MainActivity.
 */
package com.drasato.amdaposstock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    public ImageView logoView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        logoView = findViewById((R.id.iv_logo));

        Animation uptodown = AnimationUtils.loadAnimation(this,R.anim.uptodown);
        Animation downtoup = AnimationUtils.loadAnimation(this,R.anim.downtoup);

        logoView.setAnimation(downtoup);

        // Check if we need to display our OnboardingSupportFragment
        SharedPreferences sharedPreferences = PreferenceManager.
                getDefaultSharedPreferences(getBaseContext());
        // A missing key counts as a first start; after this branch the flag is false, so
        // onboarding opens once per saved preferences.
        if (sharedPreferences.getBoolean("firstStart", true)) {
            final Intent onboardingIntent = new Intent(this, OnboardingActivity.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startActivity(onboardingIntent);
                }
            });
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("firstStart", false);
            editor.apply();
        } else {
            new SplashCountdownTimer(this).start();
        }
    }
}
