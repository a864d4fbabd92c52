/*
 * Robolectric tests for the store profile, customer, discount and tax screens, each opened from
 * the settings tab. AsyncTasks are routed to run inline, so list loads finish within the call that
 * starts them. Helpers follow the next started activity, type into fields, read one database value
 * and lay out RecyclerView rows so they exist as child views. Several tests carry on into a sale
 * through cartWithOneItem and the SalesTest helpers, to prove that a setting reaches checkout or
 * the receipt.
 */
package com.drasato.amdaposstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.database.PosDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Store profile, customers, discounts and tax, each opened from the settings tab. */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * With this executor, each AsyncTask's background work runs on the thread that calls execute
     * instead of on a pool thread, so the tests need no waiting for it.
     */
    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of the settings tab and starts the screen it asks for. */
    private static <T extends Activity> T fromSettings(int rowId, Class<T> cls) {
        return SettingsTest.open(rowId, cls);
    }

    /**
     * The activity is built from the recorded intent itself, so its extras reach it. If nothing
     * was started, the intent is null and the class check throws, which fails the test.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, i).setup().get();
        idle();
        return a;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first column of the first row as text, or null when there are no rows; SQLite
     * hands numbers back as text here, so a count compares against "0".
     */
    private String one(String sql, String... args) {
        Cursor c = new PosDatabaseHelper(ctx).getReadableDatabase().rawQuery(sql, args);
        String s = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return s;
    }

    /**
     * A RecyclerView creates child views only after measure and layout; 1000 x 8000 px leaves room
     * for many rows, and without scrolling child index 0 is the first adapter item.
     */
    private static View row(RecyclerView rv, int index) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 8000);
        return rv.getChildAt(index);
    }

    /** Presses a toolbar menu item the way a user does (its own click listener runs). */
    private static void menu(Activity a, int itemId) {
        // Idling before and after the press flushes work queued earlier and whatever the item's
        // action posts.
        idle();
        ((androidx.appcompat.widget.Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /** One item (Kopi, 10 in stock) put in the cart from the item list, as a user does before checkout. */
    private PenjualanActivity cartWithOneItem() {
        // The barang insert names no columns, so it relies on the table's column order. The stock
        // row looks up the variant id generated by the previous insert instead of assuming it.
        android.database.sqlite.SQLiteDatabase db = new PosDatabaseHelper(ctx).getWritableDatabase();
        db.execSQL("INSERT INTO barang VALUES('K1','Kopi',X'00',1,'',1000,5000)");
        db.execSQL("INSERT INTO barangvarian(idbarang_barangvarian,idsubvarian_barangvarian,hargajual_barangvarian,keterangan_barangvarian) VALUES('K1',1,5000,'')");
        db.execSQL("INSERT INTO stokmasuk(idbarangvarian_stokmasuk,qty_stokmasuk) SELECT id_barangvarian,10 FROM barangvarian WHERE idbarang_barangvarian='K1'");
        PenjualanActivity cart = SalesTest.openCart();
        SalesTest.tap(SalesTest.picker(cart, 0), 0);
        return cart;
    }

    /**
     * An empty store name is rejected with a field error. A saved name and address then show on
     * the store screen, land in toko row 1 and appear on a sale's receipt.
     */
    @Test
    public void storeProfileIsEditedAndShown() {
        TokoActivity toko = fromSettings(R.id.tv_toko, TokoActivity.class);
        assertEquals(ctx.getString(R.string.store), text(toko, R.id.tv_nama_akunfrag));
        toko.findViewById(R.id.fab_add_barang).performClick();
        EditTokoActivity edit = next(toko, EditTokoActivity.class);
        type(edit, R.id.et_nama, "");
        edit.findViewById(R.id.btn_tambah).performClick();
        assertNotNull(((EditText) edit.findViewById(R.id.et_nama)).getError());
        type(edit, R.id.et_nama, "Toko Maju");
        type(edit, R.id.et_nomor, "Jl. Merdeka 1");
        edit.findViewById(R.id.btn_tambah).performClick();
        // Saving finishes the edit screen, and the store screen already shows the new values
        // without being reopened.
        assertTrue(edit.isFinishing());
        assertEquals("Toko Maju", text(toko, R.id.tv_nama_akunfrag));
        assertEquals("Jl. Merdeka 1", text(toko, R.id.tv_alamat));
        assertEquals("Toko Maju", one("SELECT nama_toko FROM toko WHERE id_toko=1"));
        PrintPesananActivity receipt = SalesTest.complete(SalesTest.checkout(cartWithOneItem()));
        assertEquals("Jl. Merdeka 1", SalesTest.text(receipt.getWindow().getDecorView(), R.id.tv_alamat_fstruk));
    }

    /**
     * An empty name leaves an error on the field and adds nothing, which is why the list holds two
     * customers after three attempts.
     */
    private void addCustomer(ResellerActivity list, String name, String phone, String note) {
        list.findViewById(R.id.fab_add_reseller).performClick();
        TambahResellerActivity add = next(list, TambahResellerActivity.class);
        type(add, R.id.et_nama, name);
        type(add, R.id.et_nomor, phone);
        type(add, R.id.et_alamat, "Makassar");
        type(add, R.id.et_keterangan, note);
        add.findViewById(R.id.btn_tambah).performClick();
        idle();
        if (name.isEmpty()) {
            assertNotNull(((EditText) add.findViewById(R.id.et_nama)).getError());
        }
    }

    @Test
    public void customersAreAddedSearchedViewedEditedAndDeleted() {
        ResellerActivity list = fromSettings(R.id.tv_pelanggan, ResellerActivity.class);
        addCustomer(list, "", "0811", "x");
        addCustomer(list, "Andi", "0811", "langganan");
        addCustomer(list, "Budi", "0822", "baru");
        RecyclerView rv = list.findViewById(R.id.rv_reseller);
        assertEquals(2, rv.getAdapter().getItemCount());
        ((SearchView) list.findViewById(R.id.sv_reseller)).setQuery("Bud", false);
        idle();
        assertEquals(1, rv.getAdapter().getItemCount());
        // The click goes to the row's inner layout, which carries the listener that opens the
        // detail screen.
        row(rv, 0).findViewById(R.id.linearlayout).performClick();
        LihatResellerActivity view = next(list, LihatResellerActivity.class);
        assertEquals("Budi", text(view, R.id.tv_nama_lbarang));
        assertEquals("Makassar", text(view, R.id.tv_alamat_lbarang));
        assertEquals("baru", text(view, R.id.tv_keterangan_lbarang));

        // Editing reuses the add screen, prefilled with the stored phone number.
        menu(view, R.id.mi_edit);
        TambahResellerActivity edit = next(view, TambahResellerActivity.class);
        assertEquals("0822", ((EditText) edit.findViewById(R.id.et_nomor)).getText().toString());
        type(edit, R.id.et_nomor, "0899");
        edit.findViewById(R.id.btn_tambah).performClick();
        // The detail screen shows the new number without being reopened.
        assertEquals("0899", text(view, R.id.tv_nomor_lbarang));

        menu(view, R.id.mi_hapus);
        // The delete confirmation's accept button has the id btn_tambahmenu_ltpajak, a layout
        // shared with other dialogs.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tambahmenu_ltpajak).performClick();
        idle();
        assertEquals("0", one("SELECT COUNT(*) FROM reseller WHERE nama_reseller='Budi'"));
        assertEquals(ctx.getString(R.string.costumer_was_deleted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void discountIsAddedEditedAndDeleted() {
        DiskonActivity diskon = fromSettings(R.id.tv_diskon, DiskonActivity.class);
        diskon.findViewById(R.id.fab_add).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_nama_ltjenis)).setText("Lebaran");
        ((EditText) add.findViewById(R.id.et_diskon_ltjenis)).setText("10");
        add.findViewById(R.id.btn_tambah_ltjenis).performClick();
        idle();
        RecyclerView rv = diskon.findViewById(R.id.rv_barang);
        View first = row(rv, 0);
        assertEquals("Lebaran", ((TextView) first.findViewById(R.id.tv_nama_lvdiskon)).getText().toString());
        assertEquals("10%", ((TextView) first.findViewById(R.id.tv_diskon_lvdiskon)).getText().toString());
        // A checkout started from a fresh cart lists the new discount first in its picker.
        SalesTest.checkout(cartWithOneItem()).discountLabelView.performClick();
        assertEquals("Lebaran", ((android.widget.ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_lpmitra)).getItemAtPosition(0));

        // Tapping the row opens an options dialog; its edit button reopens the same form dialog
        // that adds a discount.
        first.findViewById(R.id.linearLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ib_edit_lldiskon).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_diskon_ltjenis)).setText("15");
        edit.findViewById(R.id.btn_tambah_ltjenis).performClick();
        idle();
        assertEquals("15", one("SELECT diskon_diskon FROM diskon WHERE nama_diskon='Lebaran'"));

        // The row is fetched again after a new layout, because the edit reloaded the list.
        row(rv, 0).findViewById(R.id.linearLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ib_hapus_lldiskon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tambahmenu_ltpajak).performClick();
        idle();
        assertEquals("0", one("SELECT COUNT(*) FROM diskon"));
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void taxIsSavedSwitchedAndSurvivesDeletion() {
        PajakActivity pajak = fromSettings(R.id.tv_pajak, PajakActivity.class);
        type(pajak, R.id.et_nama_security, "PPN");
        type(pajak, R.id.et_pass_security, "11");
        ((Switch) pajak.findViewById(R.id.sw_aktifkan_laman)).setChecked(true);
        pajak.findViewById(R.id.btn_simpan_laman).performClick();
        // The three columns are joined with '|' so that one assertion checks them all.
        assertEquals("PPN|11|hidup", one("SELECT nama_pajak||'|'||pajak_pajak||'|'||keterangan_pajak FROM pajak WHERE id_pajak=1"));
        PenjualanActivity cart = cartWithOneItem();
        CheckoutActivity on = SalesTest.checkout(cart);
        assertEquals(View.VISIBLE, on.taxLayout.getVisibility());
        assertEquals("11%", on.taxView.getText().toString());
        ((Switch) pajak.findViewById(R.id.sw_aktifkan_laman)).setChecked(false);
        assertEquals("mati", one("SELECT keterangan_pajak FROM pajak WHERE id_pajak=1"));
        // A checkout opened again from the same cart reads the switch state anew and hides the tax
        // line.
        assertEquals(View.GONE, SalesTest.checkout(cart).taxLayout.getVisibility());

        HapusDataActivity hapus = fromSettings(R.id.tv_hapusdata, HapusDataActivity.class);
        hapus.findViewById(R.id.cb_pajak).performClick();
        hapus.findViewById(R.id.btn_hapus).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // After the deletion, the row still exists and the reopened screen reads it with the
        // switch off.
        PajakActivity again = fromSettings(R.id.tv_pajak, PajakActivity.class);
        assertEquals("mati", one("SELECT keterangan_pajak FROM pajak WHERE id_pajak=1"));
        assertTrue(!((Switch) again.findViewById(R.id.sw_aktifkan_laman)).isChecked());
    }
}
