/*
 * Runs the first-start flow that the splash screen leads to while no Firebase user is signed in.
 * Covers slide and dot movement, the register sheet's field checks and account creation, a
 * delivered Google sign-in result, and skipping to the main screen. Each test builds
 * OnboardingActivity from the intent the splash started. FirebaseAuth is signed out before and
 * after each test, so no user carries over between tests.
 */
package com.drasato.amdaposstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private OnboardingActivity onboarding;

    @Before
    public void openFromSplash() {
        // Signs out before the splash runs, so no user from an earlier test is current when it
        // chooses its next screen.
        FirebaseAuth.getInstance().signOut();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
    }

    @After
    public void signOut() {
        // Signing out after each test keeps an account created or signed in here from affecting
        // the next test.
        FirebaseAuth.getInstance().signOut();
    }

    // Last slide, then the action button opens the register sheet.
    private View openSheet() {
        // Index 2 is the last of the three slides, where the action button opens the register
        // sheet. The sheet's decor view is returned so its fields can be found.
        onboarding.viewPager.setCurrentItem(2);
        onboarding.getStartedButton.performClick();
        assertTrue(onboarding.sheetDialog.isShowing());
        return onboarding.sheetDialog.getWindow().getDecorView();
    }

    private void fill(View sheet, String email, String password, String confirm) {
        ((EditText) sheet.findViewById(R.id.et_email_register)).setText(email);
        ((EditText) sheet.findViewById(R.id.et_password_register)).setText(password);
        ((EditText) sheet.findViewById(R.id.et_confirm_password_register)).setText(confirm);
        // After pressing the submit button, the looper is idled so auth callbacks posted to the
        // main thread run before the checks.
        sheet.findViewById(R.id.bt_subscribe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void slidesMoveWithTheDots() {
        assertEquals(3, onboarding.viewPager.getAdapter().getCount());
        assertEquals(3, onboarding.dotsLayout.getChildCount());
        assertEquals(View.INVISIBLE, onboarding.getStartedButton.getVisibility());
        // next(null) advances one slide per call, so two calls move from slide 0 to slide 2.
        onboarding.next(null);
        onboarding.next(null);
        assertEquals(2, onboarding.viewPager.getCurrentItem());
        int primary = onboarding.getResources().getColor(R.color.primary);
        // Only the dot for the current slide takes the primary colour.
        assertEquals(primary, onboarding.dots[2].getCurrentTextColor());
        assertTrue(onboarding.dots[0].getCurrentTextColor() != primary);
        // On the last slide the action button becomes visible and reads "register", and the skip
        // button is visible.
        assertEquals(View.VISIBLE, onboarding.getStartedButton.getVisibility());
        assertEquals(onboarding.getString(R.string.register), onboarding.getStartedButton.getText().toString());
        assertEquals(View.VISIBLE, onboarding.mainButton.getVisibility());
    }

    @Test
    public void registerChecksTheFieldsThenCreatesTheAccount() {
        View sheet = openSheet();
        EditText email = sheet.findViewById(R.id.et_email_register);
        EditText confirm = sheet.findViewById(R.id.et_confirm_password_register);
        // An empty email sets the cannot_empty error on the email field. String.valueOf turns a
        // missing error into "null", so the comparison fails.
        fill(sheet, "", "rahasia1", "rahasia1");
        assertEquals(onboarding.getString(R.string.cannot_empty), String.valueOf(email.getError()));

        fill(sheet, "toko@mail.example", "rahasia1", "rahasia2");
        // Mismatched passwords show a toast, clear the confirm field and create no user.
        assertEquals(onboarding.getString(R.string.password_not_same), ShadowToast.getTextOfLatestToast());
        assertEquals("", confirm.getText().toString());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        fill(sheet, "toko@mail.example", "rahasia1", "rahasia1");
        // With matching passwords the account is created and signed in, and the activity keeps the
        // same user in its field.
        assertEquals("toko@mail.example", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals("toko@mail.example", onboarding.user.getEmail());
    }

    @Test
    public void googleSignInResultOpensMain() throws Exception {
        // The Google icon on the sheet starts the sign-in activity for a result.
        openSheet().findViewById(R.id.iv_google).performClick();
        Intent signIn = shadowOf(onboarding).getNextStartedActivityForResult().intent;
        // The JSON with "sub" and "email" is encoded as URL-safe Base64 with no wrapping or
        // padding, then placed between "h." and ".s" to form a three-part dot-separated token.
        String payload = Base64.encodeToString("{\"sub\":\"g-1\",\"email\":\"pemilik@mail.example\"}".getBytes("UTF-8"),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"g-1\",\"tokenId\":\"h." + payload + ".s\","
                + "\"email\":\"pemilik@mail.example\",\"expirationTime\":4102444800,\"obfuscatedIdentifier\":\"g-1\",\"grantedScopes\":[]}");
        // The result intent carries the account and a success status under the extra keys the
        // sign-in result is read from.
        Intent data = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(onboarding).receiveResult(signIn, Activity.RESULT_OK, data);
        // Idles so the credential sign-in callback runs before the current user and the started
        // activity are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("pemilik@mail.example", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals(MainActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
    }

    @Test
    public void skipOpensMain() {
        onboarding.viewPager.setCurrentItem(2);
        // From the last slide the skip button starts MainActivity and finishes onboarding.
        onboarding.mainButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
    }
}
