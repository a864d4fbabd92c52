/*
 * Robolectric tests of categories, variants and sub-variants, all reached from KategoriActivity.
 * The tests get its fragments through the static CategoryListFragment.current and
 * StockVariantFragment.instance. Adds and edits go through TambahKategoriActivity or
 * TambahVarianActivity, taken from the next started intent. Rows are found by the name they
 * display after a forced layout, and the database is checked by counting result rows. AsyncTasks
 * run inline, so each list reload finishes within the call that starts it.
 */
package com.drasato.amdaposstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.stock.ui.CategoryListFragment;
import app.stock.ui.StockVariantFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Categories, variants and sub-variants, from the settings tab's categories entry. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As ProFragment's tv_kategori does: a plain intent to KategoriActivity. */
    private KategoriActivity openKategori() {
        return SettingsTest.open(R.id.tv_kategori, KategoriActivity.class);
    }

    /**
     * Unlike the other tests' version, this one does not idle; callers idle after the clicks that
     * follow.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** The row (its clickable "linearlayout") whose name shows text, after a full layout. */
    private static View row(RecyclerView rv, int nameId, String text) {
        // The forced layout creates row views for the current adapter data. A null result means no
        // laid-out row shows the exact text, which the tests use to prove a removal.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 8000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            TextView name = child.findViewById(nameId);
            if (name != null && text.equals(name.getText().toString())) {
                return child;
            }
        }
        return null;
    }

    /**
     * Counts result rows rather than reading a COUNT(*) value, so the callers pass SELECT *
     * queries.
     */
    private int count(String sql, String... args) {
        Cursor c = new PosDatabaseHelper(ctx).getReadableDatabase().rawQuery(sql, args);
        int n = c.getCount();
        c.close();
        return n;
    }

    private void addCategory(KategoriActivity k, String name) {
        // The add button belongs to the fragment, not to the activity; idling after saving lets
        // the reloaded list arrive.
        CategoryListFragment.current.addButton.performClick();
        TambahKategoriActivity t = next(k, TambahKategoriActivity.class);
        t.etNama.setText(name);
        t.findViewById(R.id.btn_simpan_tkategori).performClick();
        idle();
    }

    /**
     * Returns the latest dialog shown so far; if the click opens none, that is an older dialog.
     */
    private Dialog clickAndGetDialog(View v) {
        v.performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void emptyCategoryNameShowsError() {
        KategoriActivity k = openKategori();
        CategoryListFragment.current.addButton.performClick();
        TambahKategoriActivity t = next(k, TambahKategoriActivity.class);
        t.findViewById(R.id.btn_simpan_tkategori).performClick();
        assertEquals(t.getString(R.string.cannot_empty), t.etNama.getError().toString());
        // Besides the field error, no category with an empty name reaches the table.
        assertEquals(0, count("SELECT * FROM kategori WHERE nama_kategori=''"));
    }

    @Test
    public void twoCategoriesAddedShowWithItemCounts() {
        KategoriActivity k = openKategori();
        addCategory(k, "Sepatu");
        addCategory(k, "Tas");
        // The item is linked to one of the two categories through a subquery on its generated id,
        // bypassing the UI.
        new PosDatabaseHelper(ctx).getWritableDatabase().execSQL(
                "INSERT INTO barang(id_barang,nama_barang,idkategori_barang) SELECT 'B1','Ransel',id_kategori"
                        + " FROM kategori WHERE nama_kategori='Tas'");
        // The reload is called by hand because a direct insert does not refresh the list.
        CategoryListFragment.current.loadCategories();
        idle();
        RecyclerView rv = CategoryListFragment.current.categoryList;
        View tas = row(rv, R.id.tv_kategori_lkategori, "Tas");
        View sepatu = row(rv, R.id.tv_kategori_lkategori, "Sepatu");
        // Each row shows its item count in the form "Barang : n", here 1 for the category with the
        // item and 0 for the other.
        assertEquals("Barang : 1", ((TextView) tas.findViewById(R.id.tv_jumlah_lkategori)).getText().toString());
        assertEquals("Barang : 0", ((TextView) sepatu.findViewById(R.id.tv_jumlah_lkategori)).getText().toString());
        assertEquals("Jumlah : 6", CategoryListFragment.current.countText.getText().toString());
    }

    @Test
    public void editingCategoryRenamesIt() {
        KategoriActivity k = openKategori();
        addCategory(k, "Sepatu");
        Dialog d = clickAndGetDialog(row(CategoryListFragment.current.categoryList, R.id.tv_kategori_lkategori, "Sepatu"));
        // The row's options dialog uses ib_edit_lldiskon for edit, an id shared with the discount
        // dialog; edit opens the add screen prefilled.
        d.findViewById(R.id.ib_edit_lldiskon).performClick();
        TambahKategoriActivity t = next(k, TambahKategoriActivity.class);
        assertEquals("Sepatu", t.etNama.getText().toString());
        t.etNama.setText("Sandal");
        t.findViewById(R.id.btn_simpan_tkategori).performClick();
        idle();
        assertEquals(t.getString(R.string.category_was_edited), ShadowToast.getTextOfLatestToast());
        // Renaming updates the existing row instead of adding one, so the old name is gone from
        // the table.
        assertEquals(0, count("SELECT * FROM kategori WHERE nama_kategori='Sepatu'"));
        assertNotNull(row(CategoryListFragment.current.categoryList, R.id.tv_kategori_lkategori, "Sandal"));
    }

    @Test
    public void deletingCategoryRemovesIt() {
        KategoriActivity k = openKategori();
        addCategory(k, "Sepatu");
        Dialog d = clickAndGetDialog(row(CategoryListFragment.current.categoryList, R.id.tv_kategori_lkategori, "Sepatu"));
        // Delete asks again in a second dialog whose accept button is btn_tambahmenu_ltpajak.
        Dialog confirm = clickAndGetDialog(d.findViewById(R.id.ib_hapus_lldiskon));
        confirm.findViewById(R.id.btn_tambahmenu_ltpajak).performClick();
        idle();
        assertEquals(0, count("SELECT * FROM kategori WHERE nama_kategori='Sepatu'"));
        assertNull(row(CategoryListFragment.current.categoryList, R.id.tv_kategori_lkategori, "Sepatu"));
    }

    /** Adds variant "Bahan" with sub-variants Katun and Wol through the variant tab and its dialog. */
    private Dialog addVariantWithTwoSubvariants(KategoriActivity k) {
        // The sub-variant dialog stays open after each add, so the same name field is retyped for
        // the second entry. The options dialog is returned so that callers can delete the variant
        // from it.
        StockVariantFragment.instance.addButton.performClick();
        TambahVarianActivity t = next(k, TambahVarianActivity.class);
        t.etNama.setText("Bahan");
        t.findViewById(R.id.btn_simpan_tvarian).performClick();
        idle();
        Dialog d = clickAndGetDialog(row(StockVariantFragment.instance.variantList, R.id.tv_nama_lvarian, "Bahan")
                .findViewById(R.id.linearlayout));
        Dialog add = clickAndGetDialog(d.findViewById(R.id.ib_edit_lltambah));
        EditText name = add.findViewById(R.id.et_nama_ltjenis);
        name.setText("Katun");
        add.findViewById(R.id.btn_tambah_ltjenis).performClick();
        idle();
        name.setText("Wol");
        add.findViewById(R.id.btn_tambah_ltjenis).performClick();
        idle();
        return d;
    }

    @Test
    public void variantWithTwoSubvariantsShowsTwo() {
        KategoriActivity k = openKategori();
        addVariantWithTwoSubvariants(k);
        View bahan = row(StockVariantFragment.instance.variantList, R.id.tv_nama_lvarian, "Bahan");
        // The variant row's count field shows how many sub-variants it has.
        assertEquals("2", ((TextView) bahan.findViewById(R.id.tv_stok_lvarian)).getText().toString());
    }

    @Test
    public void renamingSubvariantShowsNewName() {
        KategoriActivity k = openKategori();
        addVariantWithTwoSubvariants(k);
        View bahan = row(StockVariantFragment.instance.variantList, R.id.tv_nama_lvarian, "Bahan");
        // iv_buka expands the nested rv_varian list inside the variant row.
        bahan.findViewById(R.id.iv_buka).performClick();
        idle();
        RecyclerView subs = bahan.findViewById(R.id.rv_varian);
        Dialog edit = clickAndGetDialog(row(subs, R.id.tv_nama_lvarian, "Wol"));
        ((EditText) edit.findViewById(R.id.et_nama_ltjenis)).setText("Sutra");
        edit.findViewById(R.id.btn_tambah_ltjenis).performClick();
        idle();
        // The row is looked up again after the rename because the list reloads, and the old view
        // may no longer be shown.
        bahan = row(StockVariantFragment.instance.variantList, R.id.tv_nama_lvarian, "Bahan");
        bahan.findViewById(R.id.iv_buka).performClick();
        idle();
        subs = bahan.findViewById(R.id.rv_varian);
        assertNotNull(row(subs, R.id.tv_nama_lvarian, "Sutra"));
        assertNull(row(subs, R.id.tv_nama_lvarian, "Wol"));
    }

    @Test
    public void deletingVariantRemovesItsSubvariantsAndKeepsCategories() {
        KategoriActivity k = openKategori();
        Dialog d = addVariantWithTwoSubvariants(k);
        // The category count is taken before the deletion to prove that deleting a variant leaves
        // categories untouched.
        int categories = count("SELECT * FROM kategori");
        Dialog confirm = clickAndGetDialog(d.findViewById(R.id.ib_hapus_lldiskon));
        confirm.findViewById(R.id.btn_tambahmenu_ltpajak).performClick();
        idle();
        assertEquals(0, count("SELECT * FROM varian WHERE nama_varian='Bahan'"));
        // Deleting the variant also removes both of its sub-variants from the table.
        assertEquals(0, count("SELECT * FROM subvarian WHERE nama_subvarian IN ('Katun','Wol')"));
        assertEquals(categories, count("SELECT * FROM kategori"));
        assertNull(row(StockVariantFragment.instance.variantList, R.id.tv_nama_lvarian, "Bahan"));
    }
}
