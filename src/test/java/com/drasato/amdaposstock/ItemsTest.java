/*
 * Drives the item list on the main screen's first tab through its real UI under Robolectric. Each
 * test builds a fresh MainActivity, adds items through the add screen the FAB opens, and checks
 * what the list shows. It also covers search, sorting, category filters, a delivered barcode
 * result, and the view, edit, delete and variant-link screens. Helpers lay out RecyclerViews by
 * hand and read rows as "name price" strings. Some checks query the SQLite tables directly through
 * PosDatabaseHelper.
 */
package com.drasato.amdaposstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.stock.ui.BarangFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Items, from the main screen's first tab (BarangFragment). */
@RunWith(RobolectricTestRunner.class)
public class ItemsTest {
    /**
     * The application context supplies string resources, the default SharedPreferences and the
     * database helper, so the checks read the same data the app writes.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private BarangFragment list;

    @Before
    public void start() {
        // Running AsyncTasks inline on the calling thread makes background list loads finish
        // before the next assertion, without waiting on an executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() takes the activity through create, start, resume and visible, so the fragment is
        // attached before the lookup below.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // In paused-looper mode, fragment transactions and posted work only run when the main
        // looper is idled, so this must come before findFragmentById.
        idle();
        // The cast relies on the fl_main container holding the item list fragment right after the
        // main screen starts.
        list = (BarangFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_main);
    }

    /**
     * Runs every task queued on the main looper, including adapter updates, toasts and dialog
     * callbacks. Helpers call it before reading any UI.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes the next intent `from` started and asserts it targets `cls`. It then builds that
     * activity with the same intent so its extras arrive. If nothing was started, `i` is null and
     * the test fails there.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, i).setup().get();
        idle();
        return a;
    }

    /**
     * A RecyclerView has no child views until it is measured and laid out. A fixed 1000×8000 px
     * exact size is tall enough for every row these tests create. Children are returned in layout
     * order, top to bottom.
     */
    private static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        return rows;
    }

    /** "name price" of each row the item list shows, top to bottom. */
    private List<String> shown() {
        // Idles first so pending adapter changes from a save, search or sort are applied before
        // the rows are read.
        idle();
        List<String> out = new ArrayList<>();
        // Each entry joins the name and price views with a space, for example "Kemeja" and
        // "Rp.15,000" give "Kemeja Rp.15,000".
        for (View r : rows(list.recyclerView)) {
            out.add(((TextView) r.findViewById(R.id.tv_nama)).getText() + " "
                    + ((TextView) r.findViewById(R.id.tv_harga)).getText());
        }
        return out;
    }

    /**
     * Sets the text directly with no key events, which is enough to fire text watchers.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Through the add screen the FAB opens: code, name, category (picker position), sale price. */
    private TambahBarangActivity add(String code, String name, int categoryPos, String price) {
        // Returns the add screen after saving, so callers can check whether the form was cleared
        // or kept.
        list.fabAdd.performClick();
        TambahBarangActivity a = next(main, TambahBarangActivity.class);
        type(a, R.id.et_id_tbarang, code);
        type(a, R.id.et_nama_tbarang, name);
        type(a, R.id.et_hargajual_tbarang, price);
        // The category icon opens a dialog with the category ListView. The latest dialog is that
        // picker, and clicking position categoryPos with a null view and id 0 selects it.
        a.findViewById(R.id.iv_kategori_tbarang).performClick();
        ListView picker = ShadowDialog.getLatestDialog().findViewById(R.id.lv_kategori);
        picker.performItemClick(null, categoryPos, 0);
        // The save happens only after all four fields and the category are set. The toast and the
        // form state then show the outcome.
        a.findViewById(R.id.btn_simpan_tbarang).performClick();
        return a;
    }

    /**
     * Idles so the toolbar menu is inflated before items are looked up.
     */
    private Menu menu() {
        idle();
        return ((Toolbar) list.rootView.findViewById(R.id.toolbar)).getMenu();
    }

    /**
     * Opens a fresh helper on the app's database each time and returns the row count. The args
     * bind the query's ? placeholders in order.
     */
    private int count(String sql, String... args) {
        Cursor c = new PosDatabaseHelper(ctx).getReadableDatabase().rawQuery(sql, args);
        int n = c.getCount();
        c.close();
        return n;
    }

    /**
     * Clicks the inner linearlayout of each row whose name equals `name`. next() then asserts the
     * view screen was started, which fails if no row matched.
     */
    private LihatBarangActivity view(String name) {
        idle();
        for (View r : rows(list.recyclerView)) {
            if (name.equals(((TextView) r.findViewById(R.id.tv_nama)).getText().toString())) {
                r.findViewById(R.id.linearlayout).performClick();
            }
        }
        return next(main, LihatBarangActivity.class);
    }

    @Test
    public void addTwoItemsShowsThemWithPrices() {
        list.fabAdd.performClick();
        TambahBarangActivity a = next(main, TambahBarangActivity.class);
        type(a, R.id.et_id_tbarang, "B001");
        a.findViewById(R.id.btn_simpan_tbarang).performClick();
        // Saving with only a code sets an error on the name field and writes no row.
        assertNotNull(a.etNamaBarang.getError());
        assertEquals(0, count("SELECT * FROM barang"));

        add("B001", "Kemeja", 0, "15000");
        assertEquals(ctx.getString(R.string.goods_was_added), ShadowToast.getTextOfLatestToast());
        TambahBarangActivity second = add("B002", "Celana Jeans", 0, "120000");
        // After a successful save the add screen stays open with an empty form, ready for the next
        // item.
        assertEquals("", second.etNamaBarang.getText().toString());
        // By default the list is in name order, so "Celana Jeans" comes before "Kemeja". Prices
        // use "Rp." with comma grouping, so 120000 becomes "Rp.120,000".
        assertEquals(Arrays.asList("Celana Jeans Rp.120,000", "Kemeja Rp.15,000"), shown());
    }

    @Test
    public void aCodeAlreadyInUseIsNotShownAsAddedAndTheFormIsKept() {
        add("B001", "Kemeja", 0, "15000");
        // Reusing code B001 shows the not-added toast, keeps the typed name "Kaos" in the form,
        // and leaves only the first item in the list.
        TambahBarangActivity again = add("B001", "Kaos", 0, "20000");
        assertEquals(ctx.getString(R.string.goods_was_not_added), ShadowToast.getTextOfLatestToast());
        assertEquals("Kaos", again.etNamaBarang.getText().toString());
        assertEquals(Arrays.asList("Kemeja Rp.15,000"), shown());
    }

    @Test
    public void searchByPartOfNameAndByCode() {
        add("B001", "Kemeja", 0, "15000");
        add("B002", "Celana Jeans", 0, "120000");
        SearchView search = (SearchView) menu().findItem(R.id.mi_search).getActionView();
        // submit is false, so the list filters as the text changes. "eme" matches inside "Kemeja",
        // and "B002" matches by code.
        search.setQuery("eme", false);
        assertEquals(Arrays.asList("Kemeja Rp.15,000"), shown());
        search.setQuery("B002", false);
        assertEquals(Arrays.asList("Celana Jeans Rp.120,000"), shown());
    }

    @Test
    public void priceSortIsAppliedAndStoredAndAStartSortsByName() {
        add("B001", "Kemeja", 0, "15000");
        add("B002", "Celana Jeans", 0, "120000");
        add("B003", "Anting", 0, "50000");
        // Price ascending gives 15000, 50000, 120000, which is Kemeja, Anting, Celana Jeans.
        menu().performIdentifierAction(R.id.menu_sort_by_hargaasc, 0);
        assertEquals(Arrays.asList("Kemeja Rp.15,000", "Anting Rp.50,000", "Celana Jeans Rp.120,000"), shown());
        menu().performIdentifierAction(R.id.menu_sort_by_hargadesc, 0);
        assertEquals("Celana Jeans Rp.120,000", shown().get(0));
        // After the price-descending choice, the NAMEBARANG preference holds 6. The 1 is only the
        // default if the key is absent.
        assertEquals(6, PreferenceManager.getDefaultSharedPreferences(ctx).getInt("NAMEBARANG", 1));

        // A new main screen is built here, and the test expects it to start in name order (Anting
        // first) with name-ascending checked.
        start();
        assertEquals("Anting Rp.50,000", shown().get(0));
        assertTrue(menu().findItem(R.id.menu_sort_by_nameasc).isChecked());
    }

    @Test
    public void categoryFilterShowsOnlyItsItemsAndSemuaShowsAll() {
        add("B001", "Kemeja", 0, "15000");
        add("B002", "Celana Jeans", 1, "120000");
        start();
        // After the restart, the list shows only the items of the category at picker position 0.
        assertEquals(Arrays.asList("Kemeja Rp.15,000"), shown());
        list.categoryButtons[1].performClick();
        assertEquals(Arrays.asList("Celana Jeans Rp.120,000"), shown());
        // a search keeps to the chosen category
        SearchView search = (SearchView) menu().findItem(R.id.mi_search).getActionView();
        search.setQuery("e", false);
        assertEquals(Arrays.asList("Celana Jeans Rp.120,000"), shown());
        search.setQuery("", false);
        // Pressing the button at buttonIndex is the choice the test uses to show every category
        // again, once the query is cleared.
        list.categoryButtons[list.buttonIndex].performClick();
        assertEquals(2, shown().size());
        // under "Semua" a search looks in every category
        search.setQuery("e", false);
        assertEquals(2, shown().size());
    }

    @Test
    public void deliveredScanResultFiltersTheList() {
        add("B001", "Kemeja", 0, "15000");
        add("8991002", "Celana Jeans", 0, "120000");
        // Camera permission is granted so the barcode menu action starts the scanner directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        menu().performIdentifierAction(R.id.mi_barcode, 0);
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("info.vividcode.android.zxing.CaptureActivity", scan.getComponent().getClassName());
        // Delivers the scanner's result to onActivityResult with the SCAN_RESULT extra. The code
        // matches the second item, so only that item is shown.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "8991002"));
        assertEquals(Arrays.asList("Celana Jeans Rp.120,000"), shown());
        assertEquals("8991002", list.barcodeText.getText().toString());
        // Tapping the barcode text clears the filter (both rows show again) and hides the text.
        list.barcodeText.performClick();
        assertEquals(2, shown().size());
        assertEquals(View.GONE, list.barcodeText.getVisibility());
    }

    @Test
    public void viewScreenShowsTheItem() {
        add("B001", "Kemeja", 0, "15000");
        LihatBarangActivity v = view("Kemeja");
        assertEquals("B001", v.kodeLabel.getText().toString());
        assertEquals("Kemeja", v.namaLabel.getText().toString());
        assertEquals(ctx.getString(R.string.clothes), v.kategoriLabel.getText().toString());
        // The stock is "0" because no stock was entered for the new item.
        assertEquals("0", v.stokLabel.getText().toString());
        assertTrue(v.hargaJualLabel.getText().toString().contains("15,000"));
        // The sales label starts StokActivity with the item code in the "id" extra.
        v.salesLabel.performClick();
        Intent stock = shadowOf(v).getNextStartedActivity();
        assertEquals(StokActivity.class.getName(), stock.getComponent().getClassName());
        assertEquals("B001", stock.getStringExtra("id"));
    }

    @Test
    public void editChangesTheNameAndDeleteRemovesTheItem() {
        add("B001", "Kemeja", 0, "15000");
        add("B002", "Celana Jeans", 0, "120000");
        LihatBarangActivity v = view("Kemeja");
        ((Toolbar) v.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.mi_edit, 0);
        TambahBarangActivity edit = next(v, TambahBarangActivity.class);
        assertEquals("Kemeja", edit.etNamaBarang.getText().toString());
        type(edit, R.id.et_nama_tbarang, "Kemeja Putih");
        edit.findViewById(R.id.btn_simpan_tbarang).performClick();
        // Unlike adding, saving an edit finishes the edit screen. The view screen and the list
        // then show the new name.
        assertTrue(edit.isFinishing());
        assertEquals("Kemeja Putih", v.namaLabel.getText().toString());
        assertEquals(Arrays.asList("Celana Jeans Rp.120,000", "Kemeja Putih Rp.15,000"), shown());

        ((Toolbar) v.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.mi_hapus, 0);
        // The delete action asks for confirmation in a dialog, and this button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tambahmenu_ltpajak).performClick();
        assertTrue(v.isFinishing());
        // The row is gone from barang, and only the other item remains listed.
        assertEquals(0, count("SELECT * FROM barang WHERE id_barang='B001'"));
        assertEquals(Arrays.asList("Celana Jeans Rp.120,000"), shown());
    }

    /** Links the item to the sub-variant at subPos of the variant at varPos, through the view screen's dialog. */
    private void link(LihatBarangActivity v, int varPos, int subPos, String note) {
        // Opens the link dialog. The variant spinner is set first and the looper idled, so the
        // sub-variant spinner holds that variant's entries before subPos is chosen.
        v.tambahVarianLayout.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        Spinner varian = d.findViewById(R.id.spn_varian);
        varian.setSelection(varPos);
        idle();
        ((Spinner) d.findViewById(R.id.spn_subvarian)).setSelection(subPos);
        idle();
        ((EditText) d.findViewById(R.id.et_keterangan_tvarian)).setText(note);
        // The add button saves one barangvarian row with the chosen sub-variant and the note.
        d.findViewById(R.id.btn_tambah_ltjenis).performClick();
        idle();
    }

    /** The expanded sub-variant rows of the view screen's first variant. */
    private List<View> subRows(LihatBarangActivity v) {
        // Expands the first variant row with its iv_buka icon, then lays out the nested rv_varian
        // list that holds the sub-variant rows.
        idle();
        View variant = rows(v.varianRecyclerView).get(0);
        variant.findViewById(R.id.iv_buka).performClick();
        idle();
        return rows(variant.findViewById(R.id.rv_varian));
    }

    @Test
    public void variantLinksAddPriceAndRemoveOnlyTheChosenOne() {
        add("B001", "Kemeja", 0, "15000");
        LihatBarangActivity v = view("Kemeja");
        link(v, 0, 0, "pendek");
        link(v, 0, 1, "panjang");
        // Both links go to the same variant (position 0) with sub-variants 0 and 1, giving two
        // barangvarian rows for B001.
        assertEquals(2, count("SELECT * FROM barangvarian WHERE idbarang_barangvarian='B001'"));
        List<View> subs = subRows(v);
        assertEquals(2, subs.size());
        TextView first = subs.get(0).findViewById(R.id.tv_nama_lvarian);
        // A sub-variant row's label ends with " : " followed by the note.
        assertTrue(first.getText().toString().endsWith(" : pendek"));

        // Tapping a sub-variant row opens a dialog whose et_nama_ltjenis field takes the sale
        // price. Saving 17000 updates only the "pendek" row.
        subs.get(0).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_nama_ltjenis)).setText("17000");
        d.findViewById(R.id.btn_tambah_ltjenis).performClick();
        assertEquals(1, count("SELECT * FROM barangvarian WHERE keterangan_barangvarian='pendek' AND hargajual_barangvarian=17000"));

        // The rows are read again after the price change, so the next click goes to rows laid out
        // from the current data.
        subs = subRows(v);
        subs.get(0).performClick();
        // The delete icon opens a confirmation dialog, and its button removes only the tapped
        // link, leaving "panjang".
        ShadowDialog.getLatestDialog().findViewById(R.id.ib_hapus_lldiskon).performClick();
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btn_tambahmenu_ltpajak)).performClick();
        assertEquals(0, count("SELECT * FROM barangvarian WHERE keterangan_barangvarian='pendek'"));
        assertEquals(1, count("SELECT * FROM barangvarian WHERE keterangan_barangvarian='panjang'"));
    }
}
