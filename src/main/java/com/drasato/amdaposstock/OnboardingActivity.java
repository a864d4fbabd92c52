/*
 * Runs the first-launch screen: a three-page slide pager with dot indicators, plus account
 * creation by email/password or Google. onCreate initializes Firebase, builds a Google sign-in
 * client that requests an ID token, fills the pager and attaches listeners. daftar opens a
 * bottom-sheet dialog that validates the form and calls Firebase, while the Google button starts
 * the sign-in intent whose result comes back to onActivityResult as a Firebase credential.
 * onResume refreshes the signed-in user and relabels the start button.
 */
package com.drasato.amdaposstock;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.listeners.BasePersistentActivity;
import app.listeners.FirebaseRegisterListener;
import app.listeners.GoogleSignInCompleteListener;
import app.listeners.OnboardingButtonListener;
import app.listeners.OnboardingPageChangeListener;
import app.model.OnboardingSlide;
import app.sales.OnboardingPagerAdapter;
import app.ui.LoadingDialog;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;

public class OnboardingActivity extends BasePersistentActivity {
    /**
     * Refreshed in onResume, so it reflects sign-ins that finished while another screen was on
     * top.
     */
    public FirebaseUser user;
    public FirebaseAnalytics analytics;
    public Button getStartedButton;
    public LinearLayout dotsLayout;
    public TextView mainButton;
    public View bottomSheet;
    public BottomSheetBehavior sheetBehavior;
    /**
     * Rebuilt by addDots on each call; its length must match the slide count.
     */
    public TextView[] dots;
    /**
     * next reads this to pick the page to move to; within this class it is never assigned.
     */
    public int currentPage;
    public ViewPager viewPager;
    public Animation animation;
    /**
     * Non-null only while the account sheet is open; the dismiss listener resets it.
     */
    public BottomSheetDialog sheetDialog;
    public FirebaseAuth auth;
    public GoogleSignInClient googleSignInClient;
    public LoadingDialog progressDialog;
    public final ArrayList<OnboardingSlide> slides = new ArrayList<>();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flag is set before the content view so the layout starts full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_onboarding);
        // Firebase is initialized before the analytics and auth instances are fetched.
        FirebaseApp.initializeApp(this);
        analytics = FirebaseAnalytics.getInstance(this);
        auth = FirebaseAuth.getInstance();
        user = auth.getCurrentUser();

        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);

        viewPager = (ViewPager) findViewById(R.id.slider);
        dotsLayout = (LinearLayout) findViewById(R.id.dots);
        getStartedButton = (Button) findViewById(R.id.get_started_btn);
        mainButton = (TextView) findViewById(R.id.get_main_btn);
        bottomSheet = findViewById(R.id.bottom_sheet);
        progressDialog = new LoadingDialog(this);
        // daftar checks this behavior's state and collapses it if expanded.
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);


        //buat list screen
        slides.add(new OnboardingSlide(R.drawable.intro1, getString(R.string.welcome).toUpperCase(), getString(R.string.we_hope_welcome)));
        // Three slides are added, matching the three dots built in addDots.
        slides.add(new OnboardingSlide(R.drawable.intro2, getString(R.string.feature).toUpperCase(), getString(R.string.various_feature_welcome)));
        slides.add(new OnboardingSlide(R.drawable.intro3, getString(R.string.complete_welcome).toUpperCase(), getString(R.string.easy_to_use_welcome)));

        OnboardingPagerAdapter viewPagerAdapter = new OnboardingPagerAdapter(this, slides);
        viewPager.setAdapter(viewPagerAdapter);
        // The first dot is highlighted to match page 0 before any page change has happened.
        addDots(0);
        viewPager.addOnPageChangeListener(new OnboardingPageChangeListener(this));
        getStartedButton.setOnClickListener(new OnboardingButtonListener(this));

    }


    @Override
    public void onResume() {
        super.onResume();
        // A null user labels the button "register"; a signed-in user gets the main-page label.
        user = FirebaseAuth.getInstance().getCurrentUser();
        // cek apakah pengguna sudah login atau tidak
        if (user == null) {
            getStartedButton.setText(getString(R.string.register));
        } else {
            getStartedButton.setText(getString(R.string.halaman_utama));
        }
    }

    //pindah halaman untuk button NEXT
    public void next(View view) {
        // ViewPager clamps past the end, so with three slides a request for page 3 stays on the
        // last page.
        viewPager.setCurrentItem(currentPage + 1);
    }

    //membuat indikator titik-titik di halaman awal
    public void addDots(int position) {
        // The size is fixed at 3, so position must be 0 to 2 or the highlight step throws.
        dots = new TextView[3];
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            // Each dot is an HTML entity rendered as text at size 35.
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);

            dotsLayout.addView(dots[i]);
        }

        if (dots.length > 0) {
            // Only the dot at position gets the primary color; the others keep the default text
            // color.
            dots[position].setTextColor(getResources().getColor(R.color.primary));
        }
    }

    // ketika button skip di tekan
    public void skip(View view) {
        // Finishing removes onboarding from the back stack, so back from the main screen doesn't
        // return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public static final int DEFAULT_ID = 0;

    // ketika button daftar di tekan
    public void daftar(View view) {
        // Inflated with no parent; the view becomes the dialog content further down.
        View popUpView = getLayoutInflater().inflate(R.layout.sheet_akun, null);
        EditText password = (EditText) popUpView.findViewById(R.id.et_password_register);
        EditText konfirmasip = (EditText) popUpView.findViewById(R.id.et_confirm_password_register);
        EditText emailEdit = (EditText) popUpView.findViewById(R.id.et_email_register);
        ImageView google = (ImageView) popUpView.findViewById(R.id.iv_google);
        LinearLayout registerLayout = (LinearLayout) popUpView.findViewById(R.id.ll_register);
        Button close = (Button) popUpView.findViewById(R.id.bt_close);
        Button subscribe = (Button) popUpView.findViewById(R.id.bt_subscribe);

        // jika dalam keadaan mengembang, maka pop up jadi di tutup
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        // jika button tutup di tekan
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sheetDialog is assigned below before the dialog is shown, so it is set whenever
                // this button can be pressed.
                sheetDialog.dismiss();
            }
        });

        // jika button register di tekan
        subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = emailEdit.getText().toString();
                String pass = password.getText().toString();
                String konfirmasiPass = konfirmasip.getText().toString();

                // Fields are checked in order and only the first empty one is flagged, e.g. an
                // empty email hides errors on empty passwords.
                if (email.isEmpty()) {
                    emailEdit.setError(getResources().getString(R.string.cannot_empty));
                    emailEdit.setFocusable(true);
                } else if (pass.isEmpty()) {
                    password.setError(getResources().getString(R.string.cannot_empty));
                    password.setFocusable(true);
                } else if (konfirmasiPass.isEmpty()) {
                    konfirmasip.setError(getResources().getString(R.string.cannot_empty));
                    konfirmasip.setFocusable(true);
                } else if (pass.equals(konfirmasiPass)) {
                    progressDialog.show();
                    Bundle bundle = new Bundle();
                    // The item id joins "createAccount", a colon and the entered email.
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "createAccount" + ":" + email);
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "account");
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    auth.createUserWithEmailAndPassword(email, pass)
                            .addOnCompleteListener(OnboardingActivity.this, new FirebaseRegisterListener(OnboardingActivity.this));
                } else {
                    // On a mismatch, e.g. "abc" against "abd", only the confirmation field is
                    // cleared and a toast explains why.
                    konfirmasip.setText("");
                    Toast.makeText(OnboardingActivity.this, getString(R.string.password_not_same), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // ketika logo google di tekan
        google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent signInIntent = googleSignInClient.getSignInIntent();
                // RC_SIGN_IN tags the request so onActivityResult can tell the Google result
                // apart.
                startActivityForResult(signInIntent, RC_SIGN_IN);
            }
        });

        // rangkai popup menu utama dengan menu bottom yang sudah di buat
        sheetDialog = new BottomSheetDialog(this);
        sheetDialog.setContentView(popUpView);
        //set translucent status bar
        sheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        sheetDialog.show();
        // hapus referensi popup ketika ditutup
        sheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                sheetDialog = null;
            }
        });

    }
    /**
     * Request code shared by the Google sign-in launch and its result check.
     */
    private static final int RC_SIGN_IN = 9001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                final String TAG = "GoogleActivity";
                Log.d(TAG, "firebaseAuthWithGoogle:" + account.getId());
                // The ID token is present because the client options requested it in onCreate.
                String token = account.getIdToken();

                progressDialog.show();
                // Only the ID token is supplied; the access token argument is null.
                AuthCredential firebaseCredential = GoogleAuthProvider.getCredential(token, null);
                auth.signInWithCredential(firebaseCredential)
                        .addOnCompleteListener(this, new GoogleSignInCompleteListener(OnboardingActivity.this));
            } catch (ApiException e) {
                // Google Sign In failed
                Log.w("GoogleActivity", "Google sign in failed", e);
            }
        }
    }

}
