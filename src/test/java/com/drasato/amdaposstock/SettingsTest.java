/*
 * Opens each row of MainActivity's settings tab and checks the screen or Intent it starts, then
 * exercises the data screens against the real database and external storage. Delete data must
 * empty only the ticked tables. A backup is written, restored over later changes and deleted
 * again. The contact, share and rate rows must build the expected Intents. Each open() builds a
 * fresh MainActivity, switches to the settings tab and builds the started screen from its Intent.
 * Background tasks run inline and storage permissions are granted up front, so file work finishes
 * before the looper is idled.
 */
package com.drasato.amdaposstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import app.database.PosDatabaseHelper;
import app.listeners.ListItemLongPressMenuListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The settings tab, delete data, local backup and restore, contact, about, share, rate. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Granted ahead of time, so backup and restore touch the files without a permission
        // prompt.
        shadowOf((Application) ctx).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The settings tab (ProFragment) as the app shows it: MainActivity's bottom navigation. */
    static androidx.fragment.app.FragmentActivity settingsTab() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) host.findViewById(R.id.bnv_main)).setSelectedItemId(R.id.nav_settings);
        idle();
        return host;
    }

    /** Taps a settings row and starts the screen it asks for. */
    static <T extends Activity> T open(int rowId, Class<T> cls) {
        androidx.fragment.app.FragmentActivity main = settingsTab();
        main.findViewById(rowId).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, i).setup().get();
        idle();
        return a;
    }

    private int count(String sql) {
        Cursor c = new PosDatabaseHelper(ctx).getReadableDatabase().rawQuery(sql, null);
        c.moveToFirst();
        // Reads only the first column of the first row, which is what the COUNT(*) queries return.
        int n = c.getInt(0);
        c.close();
        return n;
    }

    private void addItem(String name) {
        // Only the name is set; every other column takes its default.
        ContentValues v = new ContentValues();
        v.put("nama_barang", name);
        new PosDatabaseHelper(ctx).getWritableDatabase().insert("barang", null, v);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void eachSettingsRowOpensItsScreen() {
        androidx.fragment.app.FragmentActivity main = settingsTab();
        // rows and screens are parallel arrays: the row at index k must start the screen at index
        // k.
        int[] rows = {R.id.tv_kategori, R.id.tv_pelanggan, R.id.tv_diskon, R.id.tv_pajak, R.id.tv_toko, R.id.tv_struk,
                R.id.tv_backup, R.id.tv_restore, R.id.tv_hapusdata, R.id.tv_contact, R.id.tv_tentang,
                R.id.tv_account, R.id.tv_langganan, R.id.tv_backup_cloud};
        Class<?>[] screens = {KategoriActivity.class, ResellerActivity.class, DiskonActivity.class, PajakActivity.class,
                TokoActivity.class, StrukActivity.class, BackupActivity.class, RestoreActivity.class,
                HapusDataActivity.class, HubungiActivity.class, TentangActivity.class, AkunActivity.class,
                VersionActivity.class, BackupCloudActivity.class};
        for (int k = 0; k < rows.length; k++) {
            main.findViewById(rows[k]).performClick();
            // getNextStartedActivity removes the Intent it returns, so each check sees the one its
            // own click started.
            assertEquals(screens[k].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void deleteDataEmptiesTheTickedTablesAndRestarts() {
        HapusDataActivity hapus = open(R.id.tv_hapusdata, HapusDataActivity.class);
        hapus.findViewById(R.id.btn_hapus).performClick();
        // With no box ticked, deleting only shows a toast.
        assertEquals(ctx.getString(R.string.select_data_first), ShadowToast.getTextOfLatestToast());
        addItem("Kopi");
        ContentValues sale = new ContentValues();
        sale.put("tanggal_penjualan", "2024-01-01");
        // A sale row that must survive, since only the item box gets ticked.
        new PosDatabaseHelper(ctx).getWritableDatabase().insert("penjualan", null, sale);
        hapus.findViewById(R.id.cb_barang).performClick();
        hapus.findViewById(R.id.btn_hapus).performClick();
        confirm();
        assertEquals(0, count("SELECT COUNT(*) FROM barang"));
        assertEquals(1, count("SELECT COUNT(*) FROM penjualan"));
        // After deleting, the app restarts from SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(hapus).getNextStartedActivity().getComponent().getClassName());
    }

    private static File backupFolder(Context ctx) {
        // The expected folder: external storage, then a folder named by the app_name string, then
        // one named by the data string.
        return new File(Environment.getExternalStorageDirectory() + File.separator + "/"
                + ctx.getString(R.string.app_name) + "/" + ctx.getString(R.string.data) + "/");
    }

    @Test
    public void backupRestoreAndDeleteBackup() throws Exception {
        addItem("Kopi");
        BackupActivity backup = open(R.id.tv_backup, BackupActivity.class);
        backup.findViewById(R.id.btn_simpan_laman).performClick();
        // An empty backup name is refused with an error on the field.
        assertTrue(((EditText) backup.findViewById(R.id.et_name)).getError() != null);
        ((EditText) backup.findViewById(R.id.et_name)).setText("b1");
        backup.findViewById(R.id.btn_simpan_laman).performClick();
        assertTrue(new File(backupFolder(ctx), "b1.db").exists());

        // Added after the backup, so restoring it must remove Teh and keep Kopi.
        addItem("Teh");
        RestoreActivity restore = open(R.id.tv_restore, RestoreActivity.class);
        ListView list = restore.findViewById(R.id.lv_uraian_lrestore);
        assertEquals("b1.db", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        confirm();
        assertEquals(SplashActivity.class.getName(), shadowOf(restore).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, count("SELECT COUNT(*) FROM barang WHERE nama_barang='Teh'"));
        assertEquals(1, count("SELECT COUNT(*) FROM barang WHERE nama_barang='Kopi'"));

        // long press -> the popup's delete item -> its confirm dialog
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        // Builds the popup's delete target for list position 0 and clicks its delete item, as the
        // popup would.
        new ListItemLongPressMenuListener.FileDeleteTarget(new ListItemLongPressMenuListener(restore), 0)
                .onMenuItemClick(new RoboMenuItem(R.id.mi_delete_file));
        confirm();
        assertFalse(new File(backupFolder(ctx), "b1.db").exists());
        RestoreActivity again = open(R.id.tv_restore, RestoreActivity.class);
        // With no backup file left, the list gets no adapter at all.
        assertEquals(null, ((ListView) again.findViewById(R.id.lv_uraian_lrestore)).getAdapter());

        // a backup folder that cannot be listed leaves the screen open and empty
        assertTrue(backupFolder(ctx).delete() && backupFolder(ctx).createNewFile());
        RestoreActivity unlisted = open(R.id.tv_restore, RestoreActivity.class);
        assertEquals(View.VISIBLE, unlisted.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void contactSendsTheMessageByEmail() {
        HubungiActivity hubungi = open(R.id.tv_contact, HubungiActivity.class);
        ((EditText) hubungi.findViewById(R.id.et_messageemailct)).setText("Halo admin");
        hubungi.findViewById(R.id.btn_simpan_laman).performClick();
        Intent chooser = shadowOf(hubungi).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND Intent, which carries the typed message.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Halo admin", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutOpens() {
        TentangActivity about = open(R.id.tv_tentang, TentangActivity.class);
        about.findViewById(R.id.iv_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void shareAndRateStartTheirIntents() {
        androidx.fragment.app.FragmentActivity main = settingsTab();
        main.findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with a link to this app's package id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + ctx.getPackageName()));
        main.findViewById(R.id.tv_rating).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("id=" + ctx.getPackageName()));
    }
}
