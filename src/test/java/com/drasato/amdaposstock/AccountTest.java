/*
 * Robolectric tests that drive the account, cloud backup and version screens through their real
 * views. They check results through toasts, panel visibility, the local database and the file that
 * the upload leaves under the Firebase app's files directory. Each test starts signed out and with
 * external-storage write permission. Screens are reached through SettingsTest.open, which taps a
 * row of the settings tab. The helpers type into fields, click, and then idle the main looper so
 * that posted callbacks and toasts arrive before the assertions run.
 */
package com.drasato.amdaposstock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.database.PosDatabaseHelper;
import app.ui.DateFormats;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;

/** Account sign-in and cloud backup, download and restore. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The application context that the screens also use, so the database and preferences read here
     * are the same ones the app writes.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Sign-out runs before every test so that none inherits a user from an earlier one; the
     * permission lets the backup write its staging copy under external storage, which the restore
     * test later deletes.
     */
    @Before
    public void setUp() {
        FirebaseAuth.getInstance().signOut();
        shadowOf((Application) ctx).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Runs the tasks already due on the main looper, such as auth callbacks and toasts posted
     * after a click; tasks scheduled for a later time stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static AkunActivity openAccount() {
        return SettingsTest.open(R.id.tv_account, AkunActivity.class);
    }

    /**
     * The register tab is selected before typing, so the text lands in the register fields; a
     * password that differs from its confirmation is rejected with a toast.
     */
    private static void register(AkunActivity a, String email, String password, String confirm) {
        a.findViewById(R.id.rb_register).performClick();
        type(a, R.id.et_email_register, email);
        type(a, R.id.et_password_register, password);
        type(a, R.id.et_confirm_password_register, confirm);
        a.findViewById(R.id.btn_register).performClick();
        idle();
    }

    private static void login(AkunActivity a, String email, String password) {
        type(a, R.id.et_email_login, email);
        type(a, R.id.et_password_login, password);
        a.findViewById(R.id.btn_login).performClick();
        idle();
    }

    /**
     * Both conditions must hold, so the negated checks in the tests pass as soon as either panel
     * is in its signed-out state.
     */
    private static boolean signedIn(AkunActivity a) {
        return a.findViewById(R.id.rl_sudah).getVisibility() == View.VISIBLE
                && a.findViewById(R.id.ll_belum).getVisibility() == View.GONE;
    }

    /**
     * A COUNT(*) query always returns one row, even on an empty table, so moveToFirst is not
     * checked.
     */
    private int items() {
        Cursor c = new PosDatabaseHelper(ctx).getReadableDatabase().rawQuery("SELECT COUNT(*) FROM barang", null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    /**
     * First a mismatched confirmation is rejected, then a matching one signs in. After that the
     * test sends a reset mail, signs out, sees a wrong password refused and signs back in.
     */
    @Test
    public void registerLogOutAndLogIn() {
        AkunActivity a = openAccount();
        register(a, "a@b.c", "rahasia1", "rahasia2");
        assertEquals(ctx.getString(R.string.password_not_same), ShadowToast.getTextOfLatestToast());
        register(a, "a@b.c", "rahasia1", "rahasia1");
        assertTrue(signedIn(a));
        assertEquals("a@b.c", ((TextView) a.findViewById(R.id.tv_email)).getText().toString());
        a.findViewById(R.id.tv_edit_password).performClick();
        idle();
        assertEquals(ctx.getString(R.string.reset_password_was_send), ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.btn_logout).performClick();
        assertTrue(!signedIn(a));
        // A wrong password shows the same connection-failure text as a network error, so only the
        // toast and the panel state distinguish the attempt.
        login(a, "a@b.c", "salah123");
        assertEquals(ctx.getString(R.string.failed_check_connection), ShadowToast.getTextOfLatestToast());
        assertTrue(!signedIn(a));
        login(a, "a@b.c", "rahasia1");
        assertTrue(signedIn(a));
    }

    @Test
    public void googleSignInAsksForResult9001() {
        AkunActivity a = openAccount();
        a.findViewById(R.id.iv_google).performClick();
        // The Google button has to start its sign-in for result with request code 9001; a
        // cancelled result must leave the user signed out.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(9001, started.requestCode);
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertTrue(!signedIn(a));
    }

    @Test
    public void uploadNeedsSignInThenStoresTheDatabase() throws Exception {
        // The count is discarded: the call only opens the database before the screen uploads it.
        items();
        BackupCloudActivity b = SettingsTest.open(R.id.tv_backup_cloud, BackupCloudActivity.class);
        // While signed out, saving sends the user to AkunActivity with a not-logged-in toast and
        // uploads nothing.
        b.findViewById(R.id.btn_save_lbackup).performClick();
        assertEquals(AkunActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ctx.getString(R.string.dot_logged_in), ShadowToast.getTextOfLatestToast());

        // Creating the user also signs it in, which is why getCurrentUser returns a user on the
        // next line.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("up@b.c", "rahasia1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        b.findViewById(R.id.btn_save_lbackup).performClick();
        idle();
        assertEquals(ctx.getString(R.string.backup_successful), ShadowToast.getTextOfLatestToast());
        // The stored copy sits under stok/<uid>/data/data000.db and must match the local
        // amdaposstok.db byte for byte.
        File stored = new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firebase-storage/stok/" + uid + "/data/data000.db");
        assertArrayEquals(Files.readAllBytes(ctx.getDatabasePath("amdaposstok.db").toPath()), Files.readAllBytes(stored.toPath()));
    }

    @Test
    public void nonProDownloadAsksForPro() {
        // Only a sign-in is set up, with no pro preferences, so opening the download row must be
        // refused with the get-pro toast.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("free@b.c", "rahasia1");
        VersionActivity v = SettingsTest.open(R.id.tv_download, VersionActivity.class);
        assertEquals(ctx.getString(R.string.get_pro_version_to_open_all_features), ShadowToast.getTextOfLatestToast());
        assertTrue(v != null);
    }

    /**
     * Uploads the database, adds one item locally and deletes the local staging copy, so the
     * restore can only come from the cloud. It then grants pro and restores from the settings tab,
     * which must bring the item count back to its value before the insert.
     */
    @Test
    public void proRestoreFromCloudBringsTheUploadBack() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("pro@b.c", "rahasia1");
        int before = items();
        BackupCloudActivity b = SettingsTest.open(R.id.tv_backup_cloud, BackupCloudActivity.class);
        b.findViewById(R.id.btn_save_lbackup).performClick();
        idle();
        new PosDatabaseHelper(ctx).getWritableDatabase().execSQL(
                "INSERT INTO barang(id_barang, nama_barang) VALUES (?, ?)", new Object[] {"B1", "Teh"});
        assertEquals(before + 1, items());
        // only the cloud copy is left: the local staging file is gone
        assertTrue(new File(android.os.Environment.getExternalStorageDirectory(),
                ctx.getString(R.string.app_name) + "/Data/data000.db").delete());

        // 40L * 86400000L is 40 days, 3,456,000,000 ms. That exceeds the int range, so the long
        // literals are needed for an expiry in the future.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean("pro", true)
                .putString("proTanggalBayar", DateFormats.isoDateFormat.format(new Date(System.currentTimeMillis() + 40L * 86400000L)))
                .commit();
        androidx.fragment.app.FragmentActivity tab = SettingsTest.settingsTab();
        tab.findViewById(R.id.tv_restore_cloud).performClick();
        idle();
        // The restore waits for confirmation in an AlertDialog; nothing changes until its positive
        // button is pressed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(before, items());
    }
}
