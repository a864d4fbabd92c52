/*
 * Robolectric tests of stock in and stock out for item B1, "Kaos". The setup seeds two items and
 * their variant links, then openStock goes from the main list through the item screen to
 * StokActivity. Helpers drive the add and edit dialogs through the static instance fields of
 * StockInFragment and StockOutFragment, lay out the RecyclerViews to read their rows, and compute
 * stock directly in SQL as entries in minus entries out. The tests check rows, the empty view,
 * validation, editing, deleting, the month filter and note search. They also check that the stock
 * figure matches on the item screen and in a reloaded main list.
 */
package com.drasato.amdaposstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.stock.ui.StockInFragment;
import app.stock.ui.StockOutFragment;
import app.stock.ui.StockVariantFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Stock in and stock out of an item (StokActivity, its two tabs). */
@RunWith(RobolectricTestRunner.class)
public class StockTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void itemWithVariantLink() {
        // Makes AsyncTasks run inline on the calling thread, so each load or save has finished
        // when the triggering call returns. This is set before any activity starts.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SQLiteDatabase db = new PosDatabaseHelper(ctx).getWritableDatabase();
        db.execSQL("INSERT INTO barang(id_barang,nama_barang,foto_barang,idkategori_barang,keterangan_barang,hargadasar_barang,hargajual_barang) VALUES('B0','Celana',X'00',2,'',1000,2000)");
        db.execSQL("INSERT INTO barang(id_barang,nama_barang,foto_barang,idkategori_barang,keterangan_barang,hargadasar_barang,hargajual_barang) VALUES('B1','Kaos',X'00',1,'',1000,2000)");
        // link 1 is another item's, so B1's link (2, seeded colour "Hijau") differs from stock row ids
        db.execSQL("INSERT INTO barangvarian(idbarang_barangvarian,idsubvarian_barangvarian,hargajual_barangvarian,keterangan_barangvarian) VALUES('B0',5,2000,'')");
        // monthPeriodListsOnlyThatMonth inserts stokmasuk rows with idbarangvarian 2, which relies
        // on this row getting that id.
        db.execSQL("INSERT INTO barangvarian(idbarang_barangvarian,idsubvarian_barangvarian,hargajual_barangvarian,keterangan_barangvarian) VALUES('B1',1,2000,'')");
    }

    /**
     * Drains only what is already queued on the main looper, with no waiting. This is enough
     * because the AsyncTasks run inline.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Set by openStock and kept alive, so itemScreenStock can read this screen's label after
     * StokActivity has changed the stock.
     */
    private LihatBarangActivity item;

    /** Item screen of B1 (as the item list's row opens it), then its stock card -> StokActivity. */
    private StokActivity openStock() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        androidx.recyclerview.widget.RecyclerView rv = main.findViewById(R.id.rv_barang);
        // Without a measure and layout pass the RecyclerView binds no rows and has no children. A
        // height of 8000 px leaves room for both items.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 8000);
        for (int n = 0; n < rv.getChildCount(); n++) {
            View r = rv.getChildAt(n);
            // Only the Kaos row is clicked; the Celana row (B0) is skipped.
            if ("Kaos".equals(((android.widget.TextView) r.findViewById(R.id.tv_nama)).getText().toString())) {
                r.findViewById(R.id.linearlayout).performClick();
            }
        }
        // The item screen is built from the intent the row click started, as the app would open
        // it.
        item = Robolectric.buildActivity(LihatBarangActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        // Clicking this card must start StokActivity, whose intent is then used to build the stock
        // screen.
        item.findViewById(R.id.cv_daftarpenjualan_laporan).performClick();
        Intent i = shadowOf(item).getNextStartedActivity();
        assertEquals(StokActivity.class.getName(), i.getComponent().getClassName());
        StokActivity a = Robolectric.buildActivity(StokActivity.class, i).setup().get();
        idle();
        return a;
    }

    private String itemScreenStock() {
        return ((TextView) item.findViewById(R.id.tv_stok_lbarang)).getText().toString();
    }

    /** Kaos's stock as the item list shows it when the main screen is opened again. */
    private static String listStock() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        for (View r : rows(main.findViewById(R.id.rv_barang))) {
            if ("Kaos".equals(text(r, R.id.tv_nama))) {
                return text(r, R.id.tv_stok_lbarang);
            }
        }
        return null;
    }

    /**
     * Idles first so that a dialog shown by a click's posted work already exists.
     */
    private static Dialog latest() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Texts of a list's rows (the view with id textId in each), after a full layout. */
    private static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 8000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(rv.getChildAt(i));
        }
        return out;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Types the quantity and note, presses the dialog's save button, then idles so the save and
     * the list reload are done. With an empty quantity the dialog stays open and shows an error.
     */
    private static void fillAndSave(Dialog d, String qty, String note) {
        ((EditText) d.findViewById(R.id.et_jumlah_latrans)).setText(qty);
        ((EditText) d.findViewById(R.id.et_keterangan_latrans)).setText(note);
        d.findViewById(R.id.btn_tambah_ltjenis).performClick();
        idle();
    }

    private void addIn(String qty, String note) {
        // instance is only set once openStock has created the fragment, so these helpers must run
        // after it.
        StockInFragment.instance.addButton.performClick();
        fillAndSave(latest(), qty, note);
    }

    private void addOut(String qty, String note) {
        StockOutFragment.instance.addButton.performClick();
        fillAndSave(latest(), qty, note);
    }

    private int stock() {
        SQLiteDatabase db = new PosDatabaseHelper(ctx).getReadableDatabase();
        // The join on barangvarian limits both sums to B1's variant links. On empty tables SUM
        // gives NULL, which getInt reads as 0, so the result is 0 − 0 = 0.
        Cursor in = db.rawQuery("SELECT SUM(qty_stokmasuk) FROM stokmasuk LEFT JOIN barangvarian ON idbarangvarian_stokmasuk=id_barangvarian WHERE idbarang_barangvarian='B1'", null);
        Cursor out = db.rawQuery("SELECT SUM(qty_stokkeluar) FROM stokkeluar LEFT JOIN barangvarian ON idbarang_stokkeluar=id_barangvarian WHERE idbarang_barangvarian='B1'", null);
        in.moveToFirst();
        out.moveToFirst();
        // For example, entries in of 5 and 3 and an entry out of 2 give 8 − 2 = 6.
        return in.getInt(0) - out.getInt(0);
    }

    @Test
    public void listShowsTodaysEntriesWithNamesOrTheEmptyView() {
        openStock();
        // Before any entry, the fragment shows its empty layout.
        assertEquals(View.VISIBLE, StockInFragment.instance.emptyLayout.getVisibility());
        addIn("5", "pagi");
        List<View> in = rows(StockInFragment.instance.recyclerView);
        assertEquals(1, in.size());
        assertEquals("Kaos", text(in.get(0), R.id.tv_name_lstok));
        // The entry is booked on link 2, whose sub-variant gives the variant label.
        assertEquals("Varian : Hijau", text(in.get(0), R.id.tv_subvarian_lstok));
        assertEquals("5", text(in.get(0), R.id.tv_stok_lstok));
        assertEquals(View.GONE, StockInFragment.instance.emptyLayout.getVisibility());
        assertEquals(View.GONE, StockInFragment.instance.progressLayout.getVisibility());
    }

    @Test
    public void addInTwiceAndOutOnceLeavesSix() {
        openStock();
        addIn("5", "pagi");
        addIn("3", "sore");
        addOut("2", "rusak");
        // The stock of 5 + 3 − 2 = 6 is checked three ways: in the database, on the still-open
        // item screen, and in a freshly loaded main list.
        assertEquals(2, rows(StockInFragment.instance.recyclerView).size());
        List<View> out = rows(StockOutFragment.instance.recyclerView);
        assertEquals(1, out.size());
        assertEquals("Kaos", text(out.get(0), R.id.tv_name_lstok));
        assertEquals("Varian : Hijau", text(out.get(0), R.id.tv_subvarian_lstok));
        assertEquals(6, stock());
        assertEquals("6", itemScreenStock());
        assertEquals("6", listStock());
    }

    @Test
    public void emptyQuantityShowsTheErrorAndSavesNothing() {
        openStock();
        StockInFragment.instance.addButton.performClick();
        Dialog d = latest();
        // An empty quantity must set the cannot_empty error on the field and save no row, so the
        // stock stays 0.
        fillAndSave(d, "", "x");
        assertEquals(ctx.getString(R.string.cannot_empty),
                ((EditText) d.findViewById(R.id.et_jumlah_latrans)).getError().toString());
        assertEquals(0, stock());
    }

    @Test
    public void itemWithoutVariantGetsTheToast() {
        // Removing B1's only link leaves it without a variant, so adding stock out shows a toast
        // instead of the dialog.
        new PosDatabaseHelper(ctx).getWritableDatabase().execSQL("DELETE FROM barangvarian WHERE idbarang_barangvarian='B1'");
        openStock();
        StockOutFragment.instance.addButton.performClick();
        assertEquals(ctx.getString(R.string.variant_emtpy_add_first), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editStockOutToFour() {
        openStock();
        addIn("5", "pagi");
        addIn("3", "sore");
        addOut("2", "rusak");
        // Opening the out row prefills its saved 2. Saving 4 updates the row, and the stock
        // becomes 5 + 3 − 4 = 4.
        rows(StockOutFragment.instance.recyclerView).get(0).findViewById(R.id.linearLayout).performClick();
        Dialog d = latest();
        assertEquals("2", ((EditText) d.findViewById(R.id.et_jumlah_latrans)).getText().toString());
        fillAndSave(d, "4", "rusak");
        assertEquals("4", text(rows(StockOutFragment.instance.recyclerView).get(0), R.id.tv_stok_lstok));
        assertEquals(4, stock());
        assertEquals("4", itemScreenStock());
    }

    @Test
    public void editDialogMinusStartsFromTheSavedQuantity() {
        openStock();
        addIn("5", "pagi");
        rows(StockInFragment.instance.recyclerView).get(0).performClick();
        Dialog d = latest();
        // One minus press on the saved 5 gives 4. This shows the edit dialog starts from the
        // stored quantity.
        d.findViewById(R.id.iv_kurang_latrans).performClick();
        assertEquals("4", ((EditText) d.findViewById(R.id.et_jumlah_latrans)).getText().toString());
    }

    @Test
    public void entryOfADeletedVariantStillOpensAndCanBeDeleted() {
        openStock();
        addIn("5", "pagi");
        // Kategori > Varian: delete the variant (Warna) whose sub-variant Hijau the entry was booked on
        SettingsTest.open(R.id.tv_kategori, KategoriActivity.class);
        for (View r : rows(StockVariantFragment.instance.variantList)) {
            // The variant row is matched by the localized name of the color string.
            if (ctx.getString(R.string.color).equals(text(r, R.id.tv_nama_lvarian))) {
                r.findViewById(R.id.linearlayout).performClick();
            }
        }
        // Delete, then confirm in the dialog that follows. The same pair later deletes the entry.
        latest().findViewById(R.id.ib_hapus_lldiskon).performClick();
        latest().findViewById(R.id.btn_tambahmenu_ltpajak).performClick();
        idle();
        // With its variant gone, the entry is still listed, opens with its quantity 5, and can be
        // deleted until the list is empty.
        rows(StockInFragment.instance.recyclerView).get(0).performClick();
        Dialog d = latest();
        assertEquals("5", ((EditText) d.findViewById(R.id.et_jumlah_latrans)).getText().toString());
        d.findViewById(R.id.ib_hapus_lldiskon).performClick();
        latest().findViewById(R.id.btn_tambahmenu_ltpajak).performClick();
        idle();
        assertEquals(0, rows(StockInFragment.instance.recyclerView).size());
    }

    @Test
    public void deleteStockInAfterConfirm() {
        openStock();
        addIn("5", "pagi");
        addIn("3", "sore");
        rows(StockInFragment.instance.recyclerView).get(0).performClick();
        latest().findViewById(R.id.ib_hapus_lldiskon).performClick();
        latest().findViewById(R.id.btn_tambahmenu_ltpajak).performClick();
        idle();
        List<View> in = rows(StockInFragment.instance.recyclerView);
        assertEquals(1, in.size());
        // The remaining row holds 3, so row 0 was the "pagi" entry of 5.
        assertEquals("3", text(in.get(0), R.id.tv_stok_lstok));
    }

    @Test
    public void monthPeriodListsOnlyThatMonth() {
        SQLiteDatabase db = new PosDatabaseHelper(ctx).getWritableDatabase();
        // One entry in May 2023 with quantity 7 and one in June with quantity 9, both on link 2.
        db.execSQL("INSERT INTO stokmasuk(tanggal_stokmasuk,jam_stokmasuk,idbarangvarian_stokmasuk,qty_stokmasuk,hargadasar_stokmasuk,keterangan_stokmasuk) VALUES('2023-05-10','08:00:00',2,7,0,'mei')");
        db.execSQL("INSERT INTO stokmasuk(tanggal_stokmasuk,jam_stokmasuk,idbarangvarian_stokmasuk,qty_stokmasuk,hargadasar_stokmasuk,keterangan_stokmasuk) VALUES('2023-06-02','08:00:00',2,9,0,'juni')");
        openStock();
        StockInFragment.instance.periodLabel.performClick();
        latest().findViewById(R.id.ll_bulanan_lplaporan).performClick();
        ListView months = latest().findViewById(R.id.lv_bulan);
        // The test expects only the May entry (7) after picking position 4 of the month list. The
        // label must also end with the year taken from it.
        months.performItemClick(null, 4, 4);
        idle();
        List<View> in = rows(StockInFragment.instance.recyclerView);
        assertEquals(1, in.size());
        assertEquals("7", text(in.get(0), R.id.tv_stok_lstok));
        assertTrue(StockInFragment.instance.periodLabel.getText().toString().endsWith(" 2023"));
    }

    @Test
    public void noteSearchFindsOneEntry() {
        openStock();
        addIn("5", "pagi");
        addIn("3", "sore");
        // submit is false, so filtering follows the typed text alone. "sor" matches the note
        // "sore" but not "pagi".
        StockInFragment.instance.searchView.setQuery("sor", false);
        idle();
        List<View> in = rows(StockInFragment.instance.recyclerView);
        assertEquals(1, in.size());
        assertEquals("3", text(in.get(0), R.id.tv_stok_lstok));
    }
}
