/*
 * Checks the report screens against two sales written straight into the SQLite tables, in the form
 * the cart and checkout leave them. The sales are read through the main screen's report tab, the
 * profit report, the sales report list and the four recap tabs. All seeded dates fall in the
 * current month, so the default period and a "this month" pick include them. AsyncTasks run inline
 * and the main looper is idled by hand, so each assertion sees finished loads.
 */
package com.drasato.amdaposstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.stock.ui.ReportFragment;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The report tab, the profit report, the sales report list and the recaps. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * "yyyy-MM" of today is the prefix of every seeded date. Days 01 and 02 exist in every month.
     */
    private final String month = new SimpleDateFormat("yyyy-MM").format(new Date());
    private SQLiteDatabase db;

    /**
     * Kaos (Baju, base 1000, sale 1500) and Jins (Celana, base 2000, sale 3000); stock in Kaos 2@1000 + 3@1200,
     * Jins 4@2000. Two finished sales, written as the cart and checkout write them: day 01 2 Kaos Merah (3000),
     * day 02 1 Jins S (3000) + 1 Kaos Hijau (1500) for the customer Ani.
     */
    @Before
    public void twoSalesThisMonth() {
        // AsyncTasks run inline so report queries finish before the checks.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        db = new PosDatabaseHelper(ctx).getWritableDatabase();
        // Category ids 1 and 2 are the seeded Baju and Celana categories the assertions name.
        db.execSQL("INSERT INTO barang(id_barang,nama_barang,idkategori_barang,keterangan_barang,hargadasar_barang,hargajual_barang) VALUES('B1','Kaos',1,'',1000,1500),('B2','Jins',2,'',2000,3000)");
        // seeded sub-variants: 1 Hijau, 2 Merah (Warna); 5 S (Ukuran)
        db.execSQL("INSERT INTO barangvarian(id_barangvarian,idbarang_barangvarian,idsubvarian_barangvarian,hargajual_barangvarian,keterangan_barangvarian) VALUES(1,'B1',2,1500,''),(2,'B2',5,3000,''),(3,'B1',1,1500,'')");
        // Stock in: variant 1 gets 2 at 1000 and variant 3 gets 3 at 1200, so Kaos has 5 units.
        // Variant 2 gets 4 at 2000 for Jins.
        db.execSQL("INSERT INTO stokmasuk(tanggal_stokmasuk,jam_stokmasuk,idbarangvarian_stokmasuk,qty_stokmasuk,hargadasar_stokmasuk,keterangan_stokmasuk) VALUES('" + month + "-01','08:00:00',1,2,1000,''),('" + month + "-01','08:00:00',3,3,1200,''),('" + month + "-01','08:00:00',2,4,2000,'')");
        // Each lines row is {barangvarian id, qty, subtotal}, and the matching names row is {item,
        // category, variant, sub-variant}. Both arrays must have the same length and order.
        sale("20000101100000", month + "-01", 1, "", new int[][]{{1, 2, 3000}}, new String[][]{{"Kaos", "Baju", "Warna", "Merah"}});
        sale("20000102100000", month + "-02", 1, "Ani", new int[][]{{2, 1, 3000}, {3, 1, 1500}},
                new String[][]{{"Jins", "Celana", "Ukuran", "S"}, {"Kaos", "Baju", "Warna", "Hijau"}});
    }

    /** pesanan + detailpesanan as the cart leaves them, penjualan + detailpenjualan + stokkeluar as checkout writes them. */
    private void sale(String id, String date, int queue, String customer, int[][] lines, String[][] names) {
        // A positional insert: the row must match pesanan's column order, and it is marked
        // 'selesai'.
        db.execSQL("INSERT INTO pesanan VALUES(?,?,'10:00:00',?,0,0,0,0,'selesai')", new Object[]{id, date, queue});
        // Same positional form for penjualan, with the customer name last but one. An empty name
        // forms its own group in the customer recap.
        db.execSQL("INSERT INTO penjualan VALUES(?,?,'10:00:00',?,0,0,?,0)", new Object[]{id, date, queue, customer});
        for (int i = 0; i < lines.length; i++) {
            // The line's id goes in as idbarang_detailpesanan, and it is a barangvarian id, not an
            // item code.
            db.execSQL("INSERT INTO detailpesanan(idpesanan_detailpesanan,idbarang_detailpesanan,qty_detailpesanan,subtotal_detailpesanan) VALUES(?,?,?,?)",
                    new Object[]{id, lines[i][0], lines[i][1], lines[i][2]});
            // detailpenjualan keeps the names as text, and the reports group and label by these
            // strings.
            ContentValues v = new ContentValues();
            v.put("idpenjualan_detailpenjualan", id);
            v.put("barang_detailpenjualan", names[i][0]);
            v.put("kategori_detailpenjualan", names[i][1]);
            v.put("varian_detailpenjualan", names[i][2]);
            v.put("subvarian_detailpenjualan", names[i][3]);
            v.put("qty_detailpenjualan", lines[i][1]);
            v.put("subtotal_detailpenjualan", lines[i][2]);
            db.insert("detailpenjualan", null, v);
            // A stokkeluar row per line, with the same barangvarian id, date and qty, lets the
            // stock value subtract the sold units.
            db.execSQL("INSERT INTO stokkeluar(idbarang_stokkeluar,tanggal_stokkeluar,jam_stokkeluar,qty_stokkeluar,keterangan_stokkeluar) VALUES(?,?,'10:00:00',?,'rahasia123')",
                    new Object[]{lines[i][0], date, lines[i][1]});
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so a dialog opened by the last click is shown and is the latest one.
     */
    private static Dialog latest() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private MainActivity main;

    /** The app's main screen, its bottom navigation's report tab. */
    private ReportFragment reportTab() {
        // Each call builds a new MainActivity and switches its bottom navigation to the report
        // tab. The returned fragment comes from ReportFragment.instance, after checking that
        // fl_main holds a ReportFragment.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((BottomNavigationView) main.findViewById(R.id.bnv_main)).setSelectedItemId(R.id.nav_report);
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof ReportFragment);
        return ReportFragment.instance;
    }

    /**
     * The report links start their screens from the main activity, so the intent is taken from
     * `main`. It is checked against `type` and then used to build the screen.
     */
    private <T extends Activity> T open(Class<T> type, View link) {
        link.performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, i).setup().get();
        idle();
        return a;
    }

    /** The period dialog's monthly row, then this month in the month list. */
    private static void pickThisMonth(View periodText) {
        periodText.performClick();
        latest().findViewById(R.id.ll_bulanan_lplaporan).performClick();
        ListView months = latest().findViewById(R.id.lv_bulan);
        assertEquals(12, months.getAdapter().getCount());
        int m = Calendar.getInstance().get(Calendar.MONTH);
        months.performItemClick(null, m, m);
        idle();
    }

    /**
     * Measures and lays out the list at a fixed 1000×8000 px so every row exists as a child, then
     * returns the children top to bottom.
     */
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

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Reads the first pie data set as "label=value" pairs separated by spaces, with values
     * truncated to int.
     */
    private static String pie(ReportFragment f) {
        IPieDataSet set = f.categoryPieChart.getData().getDataSetByIndex(0);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < set.getEntryCount(); i++) {
            b.append(set.getEntryForIndex(i).getLabel()).append('=').append((int) set.getEntryForIndex(i).getValue()).append(' ');
        }
        return b.toString().trim();
    }

    @Test
    public void reportTabShowsDailySalesSharesAndStockValue() {
        ReportFragment f = reportTab();
        LineData line = f.salesLineChart.getData();
        // One entry per day: 31 are expected. Entry 0 is day 01 (3000), entry 1 is day 02 (3000 +
        // 1500 = 4500), and entry 2 (day 03) has no sales.
        assertEquals(31, line.getDataSetByIndex(0).getEntryCount());
        assertEquals(3000f, line.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        assertEquals(4500f, line.getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
        assertEquals(0f, line.getDataSetByIndex(0).getEntryForIndex(2).getY(), 0f);

        // By category name from detailpenjualan: Baju = 3000 + 1500 = 4500 and Celana = 3000. The
        // centre text ends with their total, 7,500.
        assertEquals("Baju=4500 Celana=3000", pie(f));
        assertTrue(f.categoryPieChart.getCenterText().toString().endsWith(" 7,500"));

        f.variantRadio.performClick();
        idle();
        // By variant: Ukuran = 3000 (Jins S), and Warna = 3000 + 1500 = 4500.
        assertEquals("Ukuran=3000 Warna=4500", pie(f));
        // Clicking the first cell of the variant grid breaks the pie down into that variant's
        // sub-variants. Here that is Warna: Hijau 1500 and Merah 3000.
        f.variantGrid.getAdapter().getView(0, null, f.variantGrid).performClick();
        idle();
        assertEquals("Hijau=1500 Merah=3000", pie(f));

        // Kaos: 2x1000 + 3x1200 in, 3 out at the average 1100 (2300); Jins: 4x2000 in, 1 out at 2000 (6000)
        String value = ((TextView) f.getView().findViewById(R.id.tv_modal_laporan)).getText().toString();
        // The quantity 5 is units left: Kaos 5 in minus 3 out, plus Jins 4 in minus 1 out.
        assertTrue(value, value.endsWith(" 8,300 (" + ctx.getString(R.string.qty) + ": 5)"));
    }

    @Test
    public void profitReportListsEachItemsProfitAndTotal() {
        ReportFragment f = reportTab();
        LaporanKeuntunganActivity p = open(LaporanKeuntunganActivity.class, f.profitLinkText);
        pickThisMonth(p.periodText);
        List<View> r = rows(p.itemList);
        // One row per item sold in the month.
        assertEquals(2, r.size());
        // (sale - base) x quantity, per item sold in the month (grouped by name: Jins, Kaos)
        assertEquals("B2 1 2,000 3,000 1,000", text(r.get(0), R.id.tv_kode) + " " + text(r.get(0), R.id.tv_qty) + " "
                + text(r.get(0), R.id.tv_dasar) + " " + text(r.get(0), R.id.tv_jual) + " " + text(r.get(0), R.id.tv_total));
        // Kaos: (1500 - 1000) × 3 sold = 1,500.
        assertEquals("1,500", text(r.get(1), R.id.tv_total));
        // Total profit = Jins 1,000 + Kaos 1,500 = 2,500.
        assertTrue(p.totalText.getText().toString().endsWith("2,500"));
    }

    @Test
    public void salesReportListsBothOrdersAndOpensTheReceipt() {
        ReportFragment f = reportTab();
        DaftarPenjualanLaporanActivity s = open(DaftarPenjualanLaporanActivity.class, f.salesLinkText);
        pickThisMonth(s.tv_periode_daftar);
        // Both orders together: 3000 + 4500 = 7,500.
        assertTrue(s.tv_total_laporfrag.getText().toString().endsWith(" 7,500"));
        List<View> r = rows(s.rv_barang);
        assertEquals(2, r.size());
        // The test does not fix row order, so it picks the row whose item text holds "1x Jins(S)".
        // That order's other line must then be "1x Kaos(Hijau)".
        View second = text(r.get(0), R.id.tv_barang_ldjual).contains("1x Jins(S)") ? r.get(0) : r.get(1);
        assertTrue(text(second, R.id.tv_barang_ldjual).contains("1x Kaos(Hijau)"));
        // Tapping an order starts PrintPesananActivity with the order id and tipe "laporan".
        second.performClick();
        Intent receipt = shadowOf(s).getNextStartedActivity();
        assertEquals(PrintPesananActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals("20000102100000", receipt.getStringExtra("id"));
        assertEquals("laporan", receipt.getStringExtra("tipe"));
    }

    @Test
    public void eachRecapTabListsItsGroupsWithTotals() {
        ReportFragment f = reportTab();
        RekapDataActivity r = open(RekapDataActivity.class, f.rekapLinkText);
        TabLayout tabs = r.findViewById(R.id.sliding_tabs);
        // Expected rows for the four tabs in order: by item, by sub-variant, by category and by
        // customer, each row as "name qty total". The first customer label is empty, so its row
        // starts with a space.
        String[] expected = {"Jins 1 3,000|Kaos 3 4,500", "Hijau 1 1,500|Merah 2 3,000|S 1 3,000",
                "Baju 3 4,500|Celana 1 3,000", " 2 3,000|Ani 2 4,500"};
        for (int t = 0; t < 4; t++) {
            tabs.getTabAt(t).select();
            idle();
            // Each tab's page is the view of the adapter's fragment at that position. It is read
            // after selecting the tab and idling.
            View page = r.adapter.getItem(t).getView();
            StringBuilder b = new StringBuilder();
            for (View row : rows(page.findViewById(R.id.rv_rekapbarang))) {
                b.append(b.length() == 0 ? "" : "|").append(text(row, R.id.tv_barang_lvrekap)).append(' ')
                        .append(text(row, R.id.tv_qty_lvrekap)).append(' ').append(text(row, R.id.tv_total_lvrekap));
            }
            assertEquals(expected[t], b.toString());
            // Every tab shows the same footer: 4 units (2 + 1 + 1) and 7,500.
            assertEquals("4", text(page, R.id.tv_qty_lyrtotal));
            assertTrue(text(page, R.id.tv_total_lyrtotal).endsWith("7,500"));
        }
    }

    @Test
    public void aPeriodWithNoSalesShowsTheEmptyView() {
        // Only the sales tables are emptied, so the reports have no sales in the period.
        db.execSQL("DELETE FROM detailpenjualan");
        db.execSQL("DELETE FROM penjualan");
        ReportFragment f = reportTab();
        // With no sales the category pie's centre text is "empty" followed by "category".
        assertEquals(ctx.getString(R.string.empty) + " " + ctx.getString(R.string.category), f.categoryPieChart.getCenterText().toString());
        // The recap screen is reached here through rekapCard, and its first tab shows its empty
        // view.
        RekapDataActivity r = open(RekapDataActivity.class, f.rekapCard);
        assertEquals(View.VISIBLE, r.adapter.getItem(0).getView().findViewById(R.id.ll_kosong).getVisibility());
    }
}
