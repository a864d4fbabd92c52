/*
 * Drives the sales flow through real screens under Robolectric. A fixture seeds two stocked items,
 * a 10% discount, a 5% tax and a store. Helpers then tap from MainActivity into the cart, pick
 * sub-variants, check out and open the receipt, building each screen from the Intent the previous
 * one started so its extras carry over. Background tasks run inline and idle() drains the main
 * looper after each tap, so views and the database are settled before asserting. Direct SQL on the
 * order, stock-in and stock-out tables checks what the screens wrote.
 */
package com.drasato.amdaposstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;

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

/** Cart, checkout, receipt, sales list and receipt settings. */
@RunWith(RobolectricTestRunner.class)
public class SalesTest {
    static Context ctx;

    /** Two items of category 1 (Kopi 5000, Teh 3000), each linked to sub-variant 1 and with 10 in stock; tax 5%. */
    @Before
    public void twoItemsInStock() {
        ctx = RuntimeEnvironment.getApplication();
        // Makes AsyncTask work run on the calling thread, so a later idle() sees both the loaded
        // data and its posted UI updates.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SQLiteDatabase db = new PosDatabaseHelper(ctx).getWritableDatabase();
        for (String[] it : new String[][]{{"K1", "Kopi", "5000"}, {"T1", "Teh", "3000"}}) {
            // Positional insert, so the values must follow the table's column order; only id, name
            // and price vary per item.
            db.execSQL("INSERT INTO barang VALUES(?,?,X'00',1,'',1000,?)", new Object[]{it[0], it[1], it[2]});
            db.execSQL("INSERT INTO barangvarian(idbarang_barangvarian,idsubvarian_barangvarian,hargajual_barangvarian,keterangan_barangvarian) VALUES(?,1,?,'')", new Object[]{it[0], it[2]});
            // INSERT…SELECT looks up the generated id_barangvarian of the row just inserted, so
            // the 10 units of stock attach to that variant.
            db.execSQL("INSERT INTO stokmasuk(idbarangvarian_stokmasuk,qty_stokmasuk) SELECT id_barangvarian,10 FROM barangvarian WHERE idbarang_barangvarian=?", new Object[]{it[0]});
        }
        db.execSQL("INSERT INTO diskon(nama_diskon,diskon_diskon,keterangan_diskon) VALUES('Promo',10,'')");
        // An UPDATE changes only rows the table already holds; with no row there, the tax would
        // stay unset.
        db.execSQL("UPDATE pajak SET pajak_pajak=5");
        // The address is what the receipt tests look for, or expect hidden.
        db.execSQL("INSERT INTO toko(nama_toko,alamat_toko,telpon_toko) VALUES('Toko Maju','Jl. Mawar 1','0811')");
    }

    /**
     * Robolectric's paused looper holds posted tasks until this runs them.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A RecyclerView binds children only once laid out; the exact 1000x8000 size is tall enough
     * for every row these tests create, and only the attached children are returned.
     */
    static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 8000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(rv.getChildAt(i));
        }
        return out;
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** MainActivity's item list -> the cart icon, as a user opens the cart. */
    static PenjualanActivity openCart() {
        // A fresh MainActivity on each call, so the cart always comes from the same launch path.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.iv_cart_barang).performClick();
        PenjualanActivity cart = Robolectric.buildActivity(PenjualanActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return cart;
    }

    /** A cart menu item (sales list, receipt settings) and the screen it starts. */
    static <T extends android.app.Activity> T fromCartMenu(PenjualanActivity cart, int itemId, Class<T> cls) {
        ((androidx.appcompat.widget.Toolbar) cart.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
        // Pops the Intent the menu action started; the class check fails the test if the item
        // opened another screen.
        Intent i = shadowOf(cart).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, i).setup().get();
        idle();
        return a;
    }

    /** Taps the product's row (0 Kopi, 1 Teh) and returns its sub-variant picker list. */
    static RecyclerView picker(PenjualanActivity cart, int product) {
        rows(cart.itemsRecycler).get(product).performClick();
        idle();
        // The picker lives in the dialog the tap opened, so it is read from the latest dialog, not
        // from the activity.
        return (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_uraian_lpkategori);
    }

    static void tap(RecyclerView picker, int viewId) {
        // Always the first row, the only sub-variant (1) that the fixture links.
        View row = rows(picker).get(0);
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        idle();
    }

    /** Kopi 2 (tap, then +) and Teh 1 in the cart. */
    static PenjualanActivity cartWithTwoKopiOneTeh() {
        PenjualanActivity cart = openCart();
        RecyclerView kopi = picker(cart, 0);
        // The first tap adds one Kopi, then the same picker's plus makes it 2.
        tap(kopi, 0);
        tap(kopi, R.id.iv_tambah_lamenu);
        tap(picker(cart, 1), 0);
        return cart;
    }

    static int lines(String orderId) {
        Cursor c = new PosDatabaseHelper(ctx).getReadableDatabase().rawQuery(
                "SELECT * FROM detailpesanan WHERE idpesanan_detailpesanan=?", new String[]{orderId});
        // One detailpesanan row per product in the order, whatever its quantity.
        return c.getCount();
    }

    static CheckoutActivity checkout(PenjualanActivity cart) {
        cart.checkoutFab.performClick();
        Intent i = shadowOf(cart).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), i.getComponent().getClassName());
        CheckoutActivity co = Robolectric.buildActivity(CheckoutActivity.class, i).setup().get();
        idle();
        return co;
    }

    /** Chooses the 10% discount and turns the 5% tax on. */
    static void discountAndTax(CheckoutActivity co) {
        co.discountLabelView.performClick();
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_lpmitra);
        list.performItemClick(null, 0, 0);
        co.taxRowLayout.performClick();
        ((Switch) ShadowDialog.getLatestDialog().findViewById(R.id.sw_aktifkan_laman)).setChecked(true);
        idle();
    }

    static PrintPesananActivity complete(CheckoutActivity co) {
        // Completing the sale starts the receipt screen with tipe "penjualan".
        co.checkoutButton.performClick();
        Intent i = shadowOf(co).getNextStartedActivity();
        assertEquals("penjualan", i.getStringExtra("tipe"));
        PrintPesananActivity receipt = Robolectric.buildActivity(PrintPesananActivity.class, i).setup().get();
        idle();
        return receipt;
    }

    static int stock(String item) {
        // Stock is stock-in minus stock-out for the item's variants. The IFNULL makes an item with
        // no sales subtract 0; for example K1 after selling 2 gives 10 - 2 = 8.
        Cursor c = new PosDatabaseHelper(ctx).getReadableDatabase().rawQuery(
                "SELECT (SELECT SUM(qty_stokmasuk) FROM stokmasuk LEFT JOIN barangvarian ON idbarangvarian_stokmasuk=id_barangvarian WHERE idbarang_barangvarian=?)"
                        + "-(SELECT IFNULL(SUM(qty_stokkeluar),0) FROM stokkeluar LEFT JOIN barangvarian ON idbarang_stokkeluar=id_barangvarian WHERE idbarang_barangvarian=?)",
                new String[]{item, item});
        c.moveToFirst();
        return c.getInt(0);
    }

    @Test
    public void cartLinesPlusMinusAndRemove() {
        PenjualanActivity cart = cartWithTwoKopiOneTeh();
        assertEquals(2, lines(cart.orderId));
        // 2 x 5,000 + 1 x 3,000 = 13,000.
        assertTrue(cart.totalText.getText().toString().endsWith("13,000"));
        assertTrue(cart.itemsText.getText().toString().contains("2x Kopi (Hijau)"));
        // (?s) lets the pattern span newlines and \D* skips any currency text between name and
        // amount; the message shows the actual text on failure.
        assertTrue(cart.itemsText.getText().toString(), cart.itemsText.getText().toString().matches("(?s)2x Kopi \\(Hijau\\) \\D*10,000\n1x Teh \\(Hijau\\) \\D*3,000\n"));
        RecyclerView kopi = picker(cart, 0);
        assertEquals("2", text(rows(kopi).get(0), R.id.et_jumlah_lamenu));
        // One Kopi left: 5,000 + 3,000 = 8,000.
        tap(kopi, R.id.iv_kurang_lamenu);
        assertTrue(cart.totalText.getText().toString().endsWith("8,000"));
        // Reaching zero removes the Kopi line entirely, leaving only Teh.
        tap(kopi, R.id.iv_kurang_lamenu);
        assertEquals(1, lines(cart.orderId));
        assertTrue(cart.totalText.getText().toString().endsWith("3,000"));
    }

    @Test
    public void checkoutTotalsThenCompleteLowersStockAndReceiptAgrees() {
        CheckoutActivity co = checkout(cartWithTwoKopiOneTeh());
        assertEquals(2, rows(co.checkoutList).size());
        // The line total, 2 x 5,000.
        assertEquals("Rp.10,000", text(rows(co.checkoutList).get(0), R.id.tv_total_lvdpesanan));
        discountAndTax(co);
        assertEquals("13,000", co.subtotalView.getText().toString());
        assertEquals("1,300", co.discountView.getText().toString());
        assertEquals("5%", co.taxView.getText().toString());
        // 13,000 - 10% (1,300) = 11,700; 5% tax on 11,700 is 585; 11,700 + 585 = 12,350.
        assertEquals("12,350", co.totalView.getText().toString());

        PrintPesananActivity receipt = complete(co);
        // Each item started with 10: Kopi 10 - 2 = 8, Teh 10 - 1 = 9.
        assertEquals(8, stock("K1"));
        assertEquals(9, stock("T1"));
        assertEquals(2, rows((RecyclerView) receipt.findViewById(R.id.rv_fstruk)).size());
        assertTrue(text(receipt.getWindow().getDecorView(), R.id.tv_subtotal_fstruk).endsWith(" 13,000"));
        assertTrue(text(receipt.getWindow().getDecorView(), R.id.tv_diskon_fstruk).endsWith(" 1,300"));
        assertEquals("5%", text(receipt.getWindow().getDecorView(), R.id.tv_pajak_fstruk));
        assertTrue(text(receipt.getWindow().getDecorView(), R.id.tv_grandtotal_fstruk).endsWith(" 12,350"));
        assertEquals("Jl. Mawar 1", text(receipt.getWindow().getDecorView(), R.id.tv_alamat_fstruk));
    }

    @Test
    public void salesListShowsTodaysSaleWithItsTotal() {
        PenjualanActivity cart = cartWithTwoKopiOneTeh();
        CheckoutActivity co = checkout(cart);
        discountAndTax(co);
        complete(co);
        // A new cart is opened only to reach its menu; the sale itself is already stored.
        DaftarPenjualanActivity list = fromCartMenu(openCart(), R.id.mi_daftar, DaftarPenjualanActivity.class);
        assertTrue(list.tv_total_laporfrag.getText().toString().endsWith(" 12,350"));
        List<View> r = rows(list.rv_barang);
        assertEquals(1, r.size());
        assertTrue(text(r.get(0), R.id.tv_total_ldjual).endsWith(" 12,350"));
        // a period change shows that period's total alone
        list.loadSales();
        idle();
        // Reloading leaves the total at 12,350 rather than adding it again to 24,700.
        assertTrue(list.tv_total_laporfrag.getText().toString().endsWith(" 12,350"));
    }

    @Test
    public void tappingASaleWhileTheCartHasLinesDeletesTheCartAfterConfirm() {
        CheckoutActivity co = checkout(cartWithTwoKopiOneTeh());
        complete(co);
        // carts opened within one second share an id: give the sold order its own
        String sold = "S1";
        // Both tables are renamed so the detail lines stay with their order under the new id.
        new PosDatabaseHelper(ctx).getWritableDatabase().execSQL("UPDATE pesanan SET id_pesanan='S1'");
        new PosDatabaseHelper(ctx).getWritableDatabase().execSQL("UPDATE detailpesanan SET idpesanan_detailpesanan='S1'");
        PenjualanActivity cart = cartWithTwoKopiOneTeh();
        DaftarPenjualanActivity list = fromCartMenu(cart, R.id.mi_daftar, DaftarPenjualanActivity.class);
        rows(list.rv_barang).get(0).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The confirm button of the dialog shown while the cart still has lines.
        d.findViewById(R.id.btn_tambahmenu_ltpajak).performClick();
        // The open cart's lines are gone, and the receipt for the sold order opens next.
        assertEquals(0, lines(cart.orderId));
        Intent i = shadowOf(list).getNextStartedActivity();
        assertEquals(sold, i.getStringExtra("id"));
        assertEquals("penjualan", i.getStringExtra("tipe"));
        assertNotNull(Robolectric.buildActivity(PrintPesananActivity.class, i).setup().get());
    }

    @Test
    public void receiptSettingsHideTheAddressAndSetTheTexts() {
        StrukActivity s = fromCartMenu(openCart(), R.id.mi_struk, StrukActivity.class);
        // The address line is hidden while the receipt number stays shown.
        s.addressSwitch.setChecked(false);
        s.sizeEdit.setText("Nota");
        s.sentenceEdit.setText("Terima kasih");
        s.saveButton.performClick();
        assertEquals(ctx.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        PrintPesananActivity receipt = complete(checkout(cartWithTwoKopiOneTeh()));
        View v = receipt.getWindow().getDecorView();
        assertEquals(View.GONE, v.findViewById(R.id.tv_alamat_fstruk).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_nomor_fstruk).getVisibility());
        assertEquals("Nota", text(v, R.id.tv_namainvoice_fstruk));
        assertEquals("Terima kasih", text(v, R.id.tv_info_fstruk));
    }

    @Test
    public void emptyReceiptTextIsRefused() {
        StrukActivity s = fromCartMenu(openCart(), R.id.mi_struk, StrukActivity.class);
        s.sizeEdit.setText("");
        s.saveButton.performClick();
        // Saving with an empty text sets an error on the field instead.
        assertEquals(ctx.getString(R.string.cannot_empty), s.sizeEdit.getError().toString());
    }

    @Test
    public void checkoutWithAnEmptyCartAsksForGoods() {
        PenjualanActivity cart = openCart();
        // The cart is empty, so checkout shows a toast instead of starting a screen.
        cart.checkoutFab.performClick();
        assertEquals(ctx.getString(R.string.select_goods_first), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchKeepsTheCategoryFilter() {
        PenjualanActivity cart = openCart();
        assertEquals(2, rows(cart.itemsRecycler).size());
        // Sets the search state directly, as typing a query would, then reloads.
        cart.categoryId = 2;
        cart.isSearching = true;
        cart.searchQuery = "Kopi";
        cart.loadItems();
        idle();
        // No item is in category 2, so the query matches nothing there.
        assertEquals(0, rows(cart.itemsRecycler).size());
        cart.categoryId = 1;
        cart.loadItems();
        idle();
        // In category 1 only Kopi matches the query.
        assertEquals(1, rows(cart.itemsRecycler).size());
        // "Semua" (all categories) searches every category
        cart.categoryButtons[cart.selectedButtonIndex].performClick();
        idle();
        assertEquals(1, rows(cart.itemsRecycler).size());
    }

    @Test
    public void deletingACheckoutLineLowersTheSubtotal() {
        CheckoutActivity co = checkout(cartWithTwoKopiOneTeh());
        rows(co.checkoutList).get(0).findViewById(R.id.iv_delete).performClick();
        idle();
        assertEquals(1, rows(co.checkoutList).size());
        // Removing the Kopi line (10,000) leaves only Teh's 3,000.
        assertEquals("3,000", co.subtotalView.getText().toString());
    }
}
