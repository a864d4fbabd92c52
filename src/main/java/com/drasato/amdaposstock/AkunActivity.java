/*
 * Shows the account screen: a sign-in and registration panel when no Firebase user is held, or the
 * signed-in user's email and name otherwise. onCreate builds Google sign-in options around the
 * app's web client ID, sets up banner and interstitial ads, binds the views and gives this
 * activity to one listener per control. The currentUser field is the shared state: onCreate and
 * onStart read it from FirebaseAuth, and refreshAccountView switches the panels from it.
 * onActivityResult takes the Google sign-in result, builds a credential from its ID token and
 * passes it to signInWithCredential, with AkunGoogleSignInCompleteListener receiving the outcome.
 */
package com.drasato.amdaposstock;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.listeners.AccountSubmitListener;
import app.listeners.AkunGoogleSignInCompleteListener;
import app.listeners.AkunRegisterRadioListener;
import app.listeners.AkunLoginRadioListener;
import app.listeners.AkunSignInClickListener;
import app.listeners.BasePersistentActivity;
import app.listeners.CloseAkunListener;
import app.listeners.CreateAccountClickListener;
import app.listeners.ResetPasswordClickListener;
import app.listeners.LogoutClickListener;

import app.billing.BillingManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AkunActivity extends BasePersistentActivity {
    public RadioButton registerRadio;
    public RadioButton loginRadio;
    public RelativeLayout loggedInLayout;
    public LinearLayout notLoggedInLayout;
    public LinearLayout registerLayout;
    public LinearLayout loginLayout;
    public LinearLayout progressLayout;
    public Button registerButton;
    public Button loginButton;
    public Button logoutButton;
    public EditText confirmRegisterPasswordField;
    public EditText registerPasswordField;
    public EditText registerEmailField;
    public EditText loginPasswordField;
    public EditText loginEmailField;
    public TextView nameText;
    public TextView emailText;
    public TextView editPasswordText;
    public ImageView backImage;
    public ImageView googleImage;
    public static final int DEFAULT_CODE = 0;
    public GoogleSignInClient googleSignInClient;
    public FirebaseAuth firebaseAuth;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Cached signed-in user, where null means signed out; refreshAccountView reads only this
     * field, so it has to be updated before that call.
     */
    public FirebaseUser currentUser;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result of the Google sign-in intent
        if(requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
            try {
                // getResult throws ApiException when sign-in did not succeed, and that path logs the
                // failure and re-renders from the unchanged currentUser.
                GoogleSignInAccount userAccount = task.getResult(ApiException.class);
                Log.d("GoogleActivity", "firebaseAuthWithGoogle:" + userAccount.getId());
                String idToken = userAccount.getIdToken();
                // The progress overlay is shown before the asynchronous call starts, and nothing
                // in this method hides it again.
                progressLayout.setVisibility(View.VISIBLE);
                AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
                // Registered with this activity as its scope, so the Tasks API drops the listener
                // once the activity stops.
                firebaseAuth.signInWithCredential(credential)
                    .addOnCompleteListener(this, new AkunGoogleSignInCompleteListener(AkunActivity.this));
            } catch (ApiException e) {
                Log.w("GoogleActivity", "Google sign in failed", e);
                refreshAccountView();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_akun);
        Toolbar toolbar = findViewById(R.id.toolbar);

        FirebaseApp.initializeApp(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAuth = FirebaseAuth.getInstance();
        // Read here and again in onStart, which follows onCreate, so refreshAccountView runs twice
        // on the first launch.
        currentUser = firebaseAuth.getCurrentUser();

        // Default sign-in options extended with an ID token request for the web client
        String webClientId = getString(R.string.default_web_client_id);
        // The web client ID is the server client ID the ID token is issued for
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(webClientId).requestEmail().build();

        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);

        // Ads are initialised before any request is built, and AkunAdInitListener's callback does
        // nothing.
        MobileAds.initialize(this, new AkunAdInitListener());

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // One request object serves both the interstitial load and the banner below.
        AdRequest adRequest = adRequestBuilder.build();
        InterstitialAd.load(this, getString(R.string.interstitial_admob), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public final void onAdLoaded(InterstitialAd interstitialAd) {
                        // The loaded interstitial is only logged here and not stored, unlike the
                        // backup screens, which keep it.
                        Log.i("ERROR", "onAdLoaded");
                    }

                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("ERROR", loadAdError.toString());
                    }
                });

        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Pro users get a hidden banner and no banner request, while the interstitial above is
        // requested either way.
        if(!BillingManager.isProActive(this)) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
        }

        notLoggedInLayout = findViewById(R.id.ll_belum);

        registerLayout = findViewById(R.id.ll_register);
        registerButton = findViewById(R.id.btn_register);
        confirmRegisterPasswordField = findViewById(R.id.et_confirm_password_register);
        registerPasswordField = findViewById(R.id.et_password_register);
        registerEmailField = findViewById(R.id.et_email_register);

        loginLayout = findViewById(R.id.ll_login);
        loginButton = findViewById(R.id.btn_login);
        loginPasswordField = findViewById(R.id.et_password_login);
        loginEmailField = findViewById(R.id.et_email_login);

        registerRadio = findViewById(R.id.rb_register);
        loginRadio = findViewById(R.id.rb_login);

        loggedInLayout = findViewById(R.id.rl_sudah);
        logoutButton = findViewById(R.id.btn_logout);

        editPasswordText = findViewById(R.id.tv_edit_password);

        backImage = findViewById(R.id.iv_back);

        googleImage = findViewById(R.id.iv_google);

        progressLayout = findViewById(R.id.ll_progress);

        nameText = findViewById(R.id.tv_tvnama);
        emailText = findViewById(R.id.tv_email);

        // Start from the signed-out panel with the login form shown and progress hidden;
        // refreshAccountView then switches to the signed-in panel if a user is cached.
        notLoggedInLayout.setVisibility(View.VISIBLE);
        loggedInLayout.setVisibility(View.GONE);
        loginLayout.setVisibility(View.VISIBLE);
        registerLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);

        refreshAccountView();

        // Each control gets its own listener constructed with this activity; the handling logic
        // lives in those listener classes, not here.
        loginRadio.setOnCheckedChangeListener(new AkunLoginRadioListener(AkunActivity.this));

        registerRadio.setOnCheckedChangeListener(new AkunRegisterRadioListener(AkunActivity.this));

        backImage.setOnClickListener(new CloseAkunListener(AkunActivity.this));

        editPasswordText.setOnClickListener(new ResetPasswordClickListener(AkunActivity.this));

        googleImage.setOnClickListener(new AkunSignInClickListener(AkunActivity.this));

        registerButton.setOnClickListener(new CreateAccountClickListener(AkunActivity.this));

        logoutButton.setOnClickListener(new LogoutClickListener(AkunActivity.this));

        loginButton.setOnClickListener(new AccountSubmitListener(AkunActivity.this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Re-read on every start, so a change to the signed-in user since the last start is reflected in the
        // view.
        firebaseAuth = FirebaseAuth.getInstance();
        currentUser = firebaseAuth.getCurrentUser();
        refreshAccountView();
    }

    /**
     * Only switches the two top-level panels from currentUser; the login and register forms and
     * the progress overlay keep their state, and the views must already be bound by onCreate.
     */
    public final void refreshAccountView() {
        if(currentUser != null) {
            notLoggedInLayout.setVisibility(View.GONE);

            loggedInLayout.setVisibility(View.VISIBLE);

            emailText.setText(currentUser.getEmail());
            nameText.setText(currentUser.getDisplayName());
        } else {
            // Name and email texts keep their old values and are only hidden along with the
            // signed-in panel.
            notLoggedInLayout.setVisibility(View.VISIBLE);

            loggedInLayout.setVisibility(View.GONE);
        }
    }
}
