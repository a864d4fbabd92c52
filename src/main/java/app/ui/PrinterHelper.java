/*
 * Formats one order's receipt and sends it to a printer stream. printReceipt first calls
 * loadReceiptData, which fills fields with store details, receipt settings, the order row and its
 * detail rows read from the local database. It then writes the header, one block per item, the
 * discount, tax and total lines, the order header and the footer. Text goes out through printLine,
 * which first sends size and alignment bytes, and through justifyLine, which pads a left and a
 * right text into one 31-character line. Every write goes to the stream given to the constructor,
 * in call order.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.PosDatabaseHelper;
import app.model.DetailRow;
import app.printer.PrinterCommands;

import com.drasato.amdaposstock.PrintPesananActivity;
import com.drasato.amdaposstock.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class PrinterHelper extends Activity {
    public final Context context;
    public final String orderId;
    public final int total;
    public final int tax;
    public final int discount;
    public final String orderStatus;
    /**
     * Every printLine and printNewLine call writes here, so it must be non-null before
     * printReceipt runs.
     */
    public PrinterOutput printer = null;
    public String orderHeader;
    public String storeName;
    public String storeCity;
    public String storePhone;
    public String footerText;
    /**
     * Read from the struk table; only the value 1 turns on the matching address or phone line.
     */
    public int showAddress;
    public int showPhone;
    /**
     * loadReceiptData overwrites this from orderStatus after reading it from struk, so the struk
     * column value never reaches printReceipt.
     */
    public int taxEnabled;
    /**
     * Rebuilt on every loadReceiptData call, and empty when the order has no detail rows.
     */
    public ArrayList<DetailRow> items;
    public String orderDate;
    public String customerName;

    /**
     * [HELPER] Gabungkan teks kiri dan kanan dalam satu baris, dipisah spasi
     * */
    public static String justifyLine(String leftText, String rightText) {
        String print;
        String mergedText = leftText + rightText;
        int length = mergedText.length();
        // Under 31 characters the gap is filled with spaces: left abc and right xyz make 6
        // characters plus 25 spaces, a line of 31. At 31 or more characters the two texts are
        // joined with no gap.
        if (length < 31) {
            String padding = "";
            int spasi = 31 - (leftText.length() + rightText.length());
            char [] arrCh = new char[spasi];
            // A new char array holds only null characters, and the replace turns each one into a
            // space.
            padding = new String(arrCh).replace("\0", " ");
            print = leftText + padding + rightText;
        } else {
            print = mergedText;
        }
        return print;
    }

    // [HELPER] Cetak struk
    public final void printReceipt() {
        // Dapatkan data
        loadReceiptData();

        // Groups thousands and keeps up to three decimals, using the default locale's symbols;
        // 15000 becomes 15,000 where the locale groups with commas.
        DecimalFormat dfu = new DecimalFormat("#,##0.###");
        CurrencyFormatter currencyFormatter = new CurrencyFormatter(context);

        PosDatabaseHelper helper = new PosDatabaseHelper(context);
        // A second database handle, opened after loadReceiptData has closed its own, serves the
        // per-item name lookups below.
        SQLiteDatabase database = helper.getReadableDatabase();

        // Sends the same bytes that printLine sends for font size 0, before any text goes out.
        printer.write(new byte[]{27,33,0});

        // printLine(ukuran font, perataan, teks)
        printLine(5, 1, "" + storeName + "");
        if (showAddress == 1) {
            printLine(0, 1, "" + storeCity + "");
        }
        // storePhone must not be null here, because isEmpty on null throws.
        if (!storePhone.isEmpty() && showPhone == 1) {
            printLine(0, 1, "" + context.getResources().getString(R.string.phone) + ": " + storePhone + "");
        }
        printNewLine();

        // Tanggal dan pelanggan
        String leftText = orderDate.substring(0, 10);
        // orderDate, cut to its first ten characters just above, must hold at least ten characters
        // or substring throws StringIndexOutOfBoundsException.
        String rightText = customerName;
        String mergedText = justifyLine(leftText, rightText);
        printLine(0, 1, "" + mergedText + "");
        printLine(0, 1, "--------------------------------");

        /**
         *  Barang Pesanan
         * */
        for (int i = 0; i < items.size(); i++) {
            // Harga
            String hrg = context.getString(R.string.currency) + " " + dfu.format(items.get(i).subtotal);

            // Deskripsi
            String nama = "";
            String subvarian = "";
            // Looks up the variant row by the item's variantId. Column 1 of that row gives the
            // product id and column 2 the subvariant id used in the next two queries.
            @SuppressLint("Recycle") Cursor queryBarangVarian = database.rawQuery(
                    "SELECT * FROM barangvarian WHERE id_barangvarian=" + items.get(i).variantId + ";", null);
            if (queryBarangVarian.getCount() != 0) {

                queryBarangVarian.moveToFirst();
                String id_barang = queryBarangVarian.getString(1);
                int id_subvarian = queryBarangVarian.getInt(2);
                queryBarangVarian.getInt(3);

                @SuppressLint("Recycle") Cursor querySubVarian = database.rawQuery("SELECT * FROM subvarian WHERE id_subvarian=" + id_subvarian + ";", null);
                if (querySubVarian.getCount() != 0) {
                    querySubVarian.moveToFirst();
                    subvarian = querySubVarian.getString(1);
                }
                // The description is built only when the barang row exists. Without a variant or
                // product row it stays empty and only the price prints.
                @SuppressLint("Recycle") Cursor queryBarang = database.rawQuery("SELECT * FROM barang WHERE id_barang='" + id_barang + "';", null);
                if (queryBarang.getCount() != 0) {
                    queryBarang.moveToFirst();
                    nama = queryBarang.getString(1);

                    // For example, quantity 2, name Tea and subvariant Large give 2x Tea(Large).
                    nama = items.get(i).qty+"x "+nama+"("+subvarian+")";
                }
            }
            int limit = 32; // Jumlah karakter per baris
            // When name and price together exceed 32 characters, the name prints left-aligned and
            // the price right-aligned on its own line. Otherwise justifyLine puts both on one
            // centred line; at exactly 31 or 32 characters they are joined with no space.
            if ((nama.length() + hrg.length()) > limit) {
                printLine(0, 0, "" + nama + "");

                printLine(0, 2, "" + hrg + "");
            } else {
                String mgdText = justifyLine(nama, hrg);
                printLine(0, 1, "" + mgdText + "");
            }
            printNewLine();
        }
        database.close();
        printLine(0, 1, "--------------------------------");

        String dsc, ppn, ttl;

        /**
         *  Discount and total
         **/
        if (discount != 0) {
            // The discount line prints only when discount is nonzero. The totals use the
            // formatter's symbol, while item prices use the currency string resource.
            dsc = context.getResources().getString(R.string.discount);
            String discountText = currencyFormatter.getCurrencySymbol() + " " + dfu.format(discount);
            mergedText = justifyLine(dsc, discountText);
            printLine(0, 1, "" + mergedText + "");
        }

        // Because taxEnabled comes from orderStatus, every status except mati prints a tax line
        // before the total. The total line itself is the same in both branches.
        if (this.taxEnabled == 1) {
            ppn = context.getResources().getString(R.string.tax);
            String taxText = currencyFormatter.getCurrencySymbol() + " " + dfu.format(tax);
            String ppnText = justifyLine(ppn, taxText);
            printLine(0, 1, "" + ppnText + "");
            ttl = context.getResources().getString(R.string.total);
            String tmb = currencyFormatter.getCurrencySymbol() + " " + dfu.format(total);
            mergedText = justifyLine(ttl, tmb);
            printLine(0, 1, "" + mergedText + "");
        } else {
            ttl = context.getResources().getString(R.string.total);
            String tmb = currencyFormatter.getCurrencySymbol() + " " + dfu.format(total);
            mergedText = justifyLine(ttl, tmb);
            printLine(0, 1, "" + mergedText + "");
        }
        printNewLine();
        printLine(0, 1, "" + orderHeader + "");

        printLine(0, 1, "--------------------------------");
        printLine(0, 1, "" + footerText + "");
        printLine(0, 1, "======");

        printNewLine();printNewLine();printNewLine();
    }
    // [HELPER] Konstruktor
    public PrinterHelper(PrintPesananActivity context, String orderId, int total, int tax, int discount, String status, PrinterOutput outputStream) {
        super();
        this.context = context;
        this.orderId = orderId;
        this.total = total;
        this.tax = tax;
        this.discount = discount;
        this.orderStatus = status;
        this.printer = outputStream;
    }

    // [HELPER] Ambil data saat memuat data
    public final void loadReceiptData() {
        // A fresh list on each call stops items from building up when the data is loaded more than
        // once.
        items = new ArrayList<>();

        PosDatabaseHelper helper = new PosDatabaseHelper(context);
        SQLiteDatabase database = helper.getReadableDatabase();

        /**
         * Perusahaan
         *
         */
        storeName = context.getString(R.string.app_name);
        storeCity = "Makassar";
        storePhone = "081234567890";

        Cursor queryToko = database.rawQuery("SELECT * FROM toko;", null);
        if (queryToko.getCount() != 0) {
            queryToko.moveToFirst();
            // Only the first toko row is read, with columns 1 to 3 taken as name, city and phone.
            storeName = queryToko.getString(1);
            storeCity = queryToko.getString(2);
            storePhone = queryToko.getString(3);
        }
        queryToko.close();

        /**
         * Pengaturan struk
         *
         */
        Cursor cStruk = database.rawQuery("SELECT * FROM struk;", null);
        // The result of moveToFirst is not checked, so the struk table must contain a row or the
        // getInt calls below throw.
        cStruk.moveToFirst();

        showAddress = cStruk.getInt(1);
        showPhone = cStruk.getInt(2);
        taxEnabled = cStruk.getInt(3);
        String pesanan = cStruk.getString(4);
        String footer = cStruk.getString(5);
        cStruk.close();

        /**
         * Pesanan
         */
        // The order id is passed as a bound argument, and the order row must exist for the column
        // reads that follow.
        Cursor cPesanan = database.rawQuery("SELECT * FROM pesanan WHERE id_pesanan=?;", new String[]{orderId});
        cPesanan.moveToFirst();
        orderDate = cPesanan.getString(1);
        customerName = cPesanan.getString(2);

        // Column 3 is the order number that appears after # in orderHeader.
        int nomor = cPesanan.getInt(3);
        cPesanan.close();

        /**
         * Detail Pesanan
         */
        Cursor detailPesanan = database.rawQuery("SELECT * FROM detailpesanan WHERE idpesanan_detailpesanan=?;", new String[]{orderId});
        if (detailPesanan.getCount() != 0) {
            items.clear();

            // A new cursor sits before the first row, so moveToNext visits every row, the first
            // one included.
            while (detailPesanan.moveToNext()) {
                int idDetail = detailPesanan.getInt(0);
                int idVarian = detailPesanan.getInt(2);
                int jumlah = detailPesanan.getInt(3);
                int harga = detailPesanan.getInt(4);

                // Columns 0, 2, 3 and 4 are passed with orderId in second place. printReceipt
                // later reads variantId, quantity and price from these rows.
                DetailRow detailRow = new DetailRow(idDetail, orderId, idVarian, jumlah, harga);
                items.add(detailRow);
            }
        }
        // Closes this call's handle; printReceipt opens its own handle afterwards.
        database.close();

        this.taxEnabled = orderStatus.equals("mati") ? 0 : 1;
        // For example, a pesanan label of Order and number 7 give Order : #7.
        this.orderHeader = pesanan + " : #" + nomor;
        this.footerText = footer;
    }

    // [HELPER] Cetak satu baris dengan ukuran font dan perataan
    public final void printLine(int fontSize, int printMode, String text) {
        byte[] fontSizeNormal = new byte[]{27, 33, 0};
        byte[] fontSizeBig = new byte[]{27, 33, 21};
        byte[] fontSizeMedium = new byte[]{27, 33, 8};
        byte[] fontSizeWidth = new byte[]{27, 33, 32};
        byte[] fontSizeHeight = new byte[]{27, 33, 16};
        byte[] fontSizeTitle = new byte[]{27, 33, 23};

        // Mengatur font
        switch (fontSize) {
            case 4: {
                this.printer.write(fontSizeBig);
                break;
            }
            case 1: {
                this.printer.write(fontSizeMedium);
                break;
            }
            case 0: {
                this.printer.write(fontSizeNormal);
                break;
            }
            case 2: {
                this.printer.write(fontSizeWidth);
                break;
            }
            case 3: {
                this.printer.write(fontSizeHeight);
                break;
            }
            case 5: {
                this.printer.write(fontSizeTitle);
                break;
            }
        }

        // Mengatur perataan
        switch (printMode) {
            case 1: {
                this.printer.write(PrinterCommands.ALIGN_CENTER);
                break;
            }
            case 0: {
                this.printer.write(PrinterCommands.ALIGN_LEFT);
                break;
            }
            case 2: {
                this.printer.write(PrinterCommands.ALIGN_RIGHT);
                break;
            }
        }

        // getBytes encodes with the platform default charset, and a trailing byte 10 follows the
        // text.
        this.printer.write(text.getBytes());
        this.printer.write(PrinterCommands.LINE_FEED);
    }

    /**
     * [HELPER] Tambah baris saat proses cetak berjalan
     * */
    public final void printNewLine() {
        // Writes PrinterCommands.LINE_FEED on its own, with no size or alignment bytes, to space
        // out the receipt blocks.
        this.printer.write(PrinterCommands.LINE_FEED);
    }
}
