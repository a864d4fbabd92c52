/*
 * Shows the account screen: a sign-in and registration panel when no Firebase user is held, or the
 * signed-in user's email and name otherwise. onCreate builds Google sign-in options around the
 * app's web client ID, sets up banner and interstitial ads, binds the views and gives this
 * activity to one listener per control. The currentUser field is the shared state: onCreate and
 * onStart read it from FirebaseAuth, and refreshAccountView switches the panels from it.
 * onActivityResult takes the Google sign-in result, builds a credential from its ID token and
 * passes it to auth.c, with AkunAuthCompleteListener receiving the outcome.
 */
package com.drasato.amdaposstock;

import a7.g_2;

import android.accounts.Account;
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
import app.listeners.AkunAuthCompleteListener;
import app.listeners.AkunDisableCheckListener;
import app.listeners.AkunEnableCheckListener;
import app.listeners.AkunSignInClickListener;
import app.listeners.BasePersistentActivity;
import app.listeners.CloseAkunListener;
import app.listeners.CreateAccountClickListener;
import app.listeners.FirebaseAccountClickListener;
import app.listeners.LogoutClickListener;

import app.billing.BillingManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.p;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import h6.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import k3.k_2;

import o6.n_2;
import o6.q_2;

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
    public o4.a_2 googleSignInClient;
    public FirebaseAuth auth;
    public FirebaseAnalytics analytics;
    /**
     * Cached signed-in user, where null means signed out; refreshAccountView reads only this
     * field, so it has to be updated before that call.
     */
    public n_2 currentUser;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result of the Google sign-in intent
        if(requestCode == 9001) {
            Task<GoogleSignInAccount> task = g_2.d(intent);
            try {
                // getResult throws b_2 when sign-in did not succeed, and that path logs the
                // failure and re-renders from the unchanged currentUser.
                GoogleSignInAccount userAccount = task.getResult(com.google.android.gms.common.api.b_2.class);
                Log.d("GoogleActivity", "firebaseAuthWithGoogle:" + userAccount.b);
                String idToken = userAccount.c;
                // The progress overlay is shown before the asynchronous call starts, and nothing
                // in this method hides it again.
                progressLayout.setVisibility(View.VISIBLE);
                q_2 credential = new q_2(idToken, null);
                // Registered with this activity as its scope, so the Tasks API drops the listener
                // once the activity stops.
                auth.c(credential)
                    .addOnCompleteListener(this, new AkunAuthCompleteListener(AkunActivity.this));
            } catch (com.google.android.gms.common.api.b_2 e) {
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

        f_2.g(this);
        analytics = FirebaseAnalytics.getInstance(this);
        auth = FirebaseAuth.getInstance();
        // Read here and again in onStart, which follows onCreate, so refreshAccountView runs twice
        // on the first launch.
        currentUser = auth.f;

        // Default sign-in options extended with an ID token request for the web client
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.n;
        new HashSet<>();
        new HashMap<>();
        p.h(defaultOptions);
        // The defaults are copied into locals to build a modified options object; the scope set is
        // a new copy, so the default's own set is left untouched.
        HashSet<Scope> scopes = new HashSet<>(defaultOptions.b);
        boolean serverAuthCodeRequested = defaultOptions.e;
        boolean forceCodeForRefreshToken = defaultOptions.i;
        Account account = defaultOptions.c;
        String hostedDomain = defaultOptions.k;
        HashMap extensions = GoogleSignInOptions.e(defaultOptions.l);
        String logSessionId = defaultOptions.m;
        String webClientId = getString(R.string.default_web_client_id);
        p.e(webClientId);
        String serverClientId = defaultOptions.j;
        // The web client ID takes the server-client-ID slot, so this check passes only when the
        // defaults carry no server client ID or the same one.
        p.a("two different server client ids provided", serverClientId == null || serverClientId.equals(webClientId));
        scopes.add(GoogleSignInOptions.o);
        if (scopes.contains(GoogleSignInOptions.r)) {
            Scope redundantScope = GoogleSignInOptions.q;
            if (scopes.contains(redundantScope)) {
                scopes.remove(redundantScope);
            }
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.p);
        }
        // Version 3, the copied scopes and account, and the web client ID as server client ID; the
        // remaining flags, the domain, the extensions and the session ID come from the defaults.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, webClientId, hostedDomain, extensions, logSessionId);

        googleSignInClient = new o4.a_2(this, googleSignInOptions);

        // Ads are initialised before any request is built, and AkunAdListener's callback does
        // nothing.
        MobileAds.a(this, new AkunAdListener());

        k3.f_2.a_2 adRequestBuilder = new k3.f_2.a_2();
        // One request object serves both the interstitial load and the banner below.
        k3.f_2 adRequest = new k3.f_2(adRequestBuilder);
        v3.a_2.load(this, getString(R.string.interstitial_admob), adRequest,
                new v3.b_2() {
                    @Override
                    public final void onAdLoaded(Object interstitialAd) {
                        // The loaded interstitial is only logged here and not stored, unlike the
                        // backup screens, which keep it.
                        Log.i("ERROR", "onAdLoaded");
                    }

                    @Override
                    public final void onAdFailedToLoad(k_2 loadAdError) {
                        Log.d("ERROR", loadAdError.toString());
                    }
                });

        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Pro users get a hidden banner and no banner request, while the interstitial above is
        // requested either way.
        if(!BillingManager.isProActive(this)) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.a(adRequest);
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
        loginRadio.setOnCheckedChangeListener(new AkunEnableCheckListener(AkunActivity.this));

        registerRadio.setOnCheckedChangeListener(new AkunDisableCheckListener(AkunActivity.this));

        backImage.setOnClickListener(new CloseAkunListener(AkunActivity.this));

        editPasswordText.setOnClickListener(new FirebaseAccountClickListener(AkunActivity.this));

        googleImage.setOnClickListener(new AkunSignInClickListener(AkunActivity.this));

        registerButton.setOnClickListener(new CreateAccountClickListener(AkunActivity.this));

        logoutButton.setOnClickListener(new LogoutClickListener(AkunActivity.this));

        loginButton.setOnClickListener(new AccountSubmitListener(AkunActivity.this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Re-read on every start, so a change to auth.f since the last start is reflected in the
        // view.
        auth = FirebaseAuth.getInstance();
        currentUser = auth.f;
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

            emailText.setText(currentUser.e());
            nameText.setText(currentUser.d());
        } else {
            // Name and email texts keep their old values and are only hidden along with the
            // signed-in panel.
            notLoggedInLayout.setVisibility(View.VISIBLE);

            loggedInLayout.setVisibility(View.GONE);
        }
    }
}
