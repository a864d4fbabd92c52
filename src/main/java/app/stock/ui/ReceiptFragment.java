/*
 * Builds the receipt view for one order whose id arrives in the fragment arguments. onCreateView
 * reads the shop details, receipt display settings and the order's date, time and number from the
 * local database, then fills the header views. It then starts ReceiptDetailLoadTask for the item
 * rows and calls updateTotals. updateTotals reopens the database to look up the order's tax
 * percent, reseller and discount percent, computes discount, tax and grand total from the total
 * field, shows them and copies them into PrintPesananActivity.instance. Each method closes its
 * database before touching the views.
 */
package app.stock.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.vallevex.ReceiptDetailLoadTask;
import app.ui.CurrencyFormatter;

import com.drasato.amdaposstock.PrintPesananActivity;
import com.drasato.amdaposstock.R;

import java.text.DecimalFormat;

public class ReceiptFragment
        extends BaseFragment {
    /**
     * Points at the latest instance whose view was created.
     */
    public static ReceiptFragment current;

    public TextView waktuText, namaInvoiceText, alamatText, nomorText,
            nomorTransaksiText, infoText, grandTotalText, pajakValText, diskonText,
            subtotalText, resellerText;
    public RecyclerView produkList;
    public LinearLayout pajakLayout;
    public ImageView logoImage;

    /**
     * Subtotal that updateTotals bases every amount on; onCreateView sets it to 0 before
     * updateTotals first reads it.
     */
    public int  total;
    /**
     * Order id from the arguments, used as the key for the pesanan row and the detailpesanan rows.
     */
    public String idTransaksi;
    /**
     * Groups thousands and keeps up to three decimals, so 1234567 prints as 1,234,567, using the
     * default locale's symbols.
     */
    public DecimalFormat df;

    public ReceiptFragment() {}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_struk, container, false);
        ReceiptFragment.current = this;
        infoText = (TextView) rootView.findViewById(R.id.tv_info_fstruk);
        grandTotalText = (TextView) rootView.findViewById(R.id.tv_grandtotal_fstruk);
        pajakLayout = (LinearLayout) rootView.findViewById(R.id.ll_pajak_fstruk);
        pajakValText = (TextView) rootView.findViewById(R.id.tv_pajak_fstruk);
        subtotalText = (TextView) rootView.findViewById(R.id.tv_subtotal_fstruk);
        produkList = (RecyclerView) rootView.findViewById(R.id.rv_fstruk);
        waktuText = (TextView) rootView.findViewById(R.id.tv_waktu_fstruk);
        nomorTransaksiText = (TextView) rootView.findViewById(R.id.tv_idtransaksi_fstruk);
        namaInvoiceText = (TextView) rootView.findViewById(R.id.tv_namainvoice_fstruk);
        alamatText = (TextView) rootView.findViewById(R.id.tv_alamat_fstruk);
        nomorText = (TextView) rootView.findViewById(R.id.tv_nomor_fstruk);
        logoImage = (ImageView) rootView.findViewById(R.id.iv_logo);
        diskonText = (TextView) rootView.findViewById(R.id.tv_diskon_fstruk);
        resellerText = (TextView) rootView.findViewById(R.id.tv_reseller_fstruk);

        df = new DecimalFormat("#,##0.###");

        Bundle bundle = getArguments();
        // The arguments must exist and carry the order id under "id"; with no arguments, getString
        // is called on null and throws.
        idTransaksi = bundle.getString("id");

        SQLiteDatabase db = new PosDatabaseHelper(getActivity()).getReadableDatabase();

        // These defaults stay in place when the matching settings rows are missing.
        String infoStruk = "", phone = "", alamatStruk = "", namaInvoice = "";
        byte[] logo = null;
        // Address and phone are shown unless a settings row says otherwise.
        int tampilAlamat = 1, tampilTelpon = 1;
        total=0;
        // The shop row with id 1 supplies the address (column 2), phone (column 3) and logo blob
        // (column 4).
        Cursor crsrToko = db.rawQuery("SELECT * FROM toko WHERE id_toko=1;", null);
        if (crsrToko.getCount() != 0) {
            crsrToko.moveToFirst();
            crsrToko.getString(1);
            alamatStruk = crsrToko.getString(2);
            phone = crsrToko.getString(3);
            logo = crsrToko.getBlob(4);
        }
        crsrToko.close();
        // The receipt settings row with id 1 holds the show-address and show-phone flags in
        // columns 1 and 2, namaInvoice in column 4 and infoStruk in column 5.
        Cursor crsrStruk = db.rawQuery("SELECT * FROM struk WHERE id_struk=1;", null);
        if (crsrStruk.getCount() != 0) {
            crsrStruk.moveToFirst();
            tampilAlamat = crsrStruk.getInt(1);
            tampilTelpon = crsrStruk.getInt(2);
            crsrStruk.getInt(3);
            namaInvoice = crsrStruk.getString(4);
            infoStruk = crsrStruk.getString(5);
        }
        crsrStruk.close();
        // The id is bound as a parameter; columns 1 to 3 are read as the date, time and order
        // number.
        Cursor crsrPesanan = db.rawQuery("SELECT * FROM pesanan WHERE id_pesanan=?",
                new String[]{String.valueOf(idTransaksi)});
        String waktu = ""; int nomorTransaksi = 0;
        if (crsrPesanan.getCount() != 0) {
            crsrPesanan.moveToFirst();
            String tanggalTransaksi  = crsrPesanan.getString(1);
            String jamTransaksi  = crsrPesanan.getString(2);
            nomorTransaksi  = crsrPesanan.getInt(3);
            crsrPesanan.getInt(4);
            crsrPesanan.getInt(5);
            crsrPesanan.getInt(6);
            crsrPesanan.getInt(7);
            crsrPesanan.getString(8);
            // Assumes the stored date starts with yyyy-MM-dd and reorders it to dd/MM/yyyy
            // followed by the time; a shorter string makes substring throw.
            waktu = tanggalTransaksi.substring(8,10)+"/"+tanggalTransaksi.substring(5,7)+"/"+tanggalTransaksi.substring(0,4)+" "+jamTransaksi;
        }
        crsrPesanan.close();
        db.close();
        // The tax row starts hidden; updateTotals decides whether to show it.
        pajakLayout.setVisibility(View.GONE);
        nomorText.setText(phone);
        alamatText.setText(alamatStruk);
        // Only a flag value of exactly 1 shows the line; any other value hides it.
        nomorText.setVisibility(tampilTelpon == 1 ? View.VISIBLE : View.GONE);
        alamatText.setVisibility(tampilAlamat == 1 ? View.VISIBLE : View.GONE);

        Bitmap bitmap;
        // A null blob throws on .length and lands in the catch, so the bundled ui_logo drawable is
        // shown instead.
        try {
            bitmap = BitmapFactory.decodeByteArray(logo, 0, logo.length);
            logoImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            logoImage.setImageResource(R.drawable.ui_logo);
        }
        nomorTransaksiText.setText(" : #" + nomorTransaksi);

        namaInvoiceText.setText(namaInvoice);
        waktuText.setText(waktu);
        infoText.setText(infoStruk);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        produkList.setLayoutManager(manager);
        produkList.setHasFixedSize(true);
        // Matches detail rows on the same order id; ReceiptDetailLoadTask runs this query text and
        // fills produkList.
        String detailQuery="SELECT * FROM detailpesanan WHERE idpesanan_detailpesanan='"+idTransaksi+"';";

        ReceiptDetailLoadTask listLoadTask = new ReceiptDetailLoadTask(getActivity(),produkList, detailQuery);
        listLoadTask.execute();

        // Runs right after the task is started. It opens its own connection, because the one above
        // is already closed.
        updateTotals();
        return rootView;
    }

    // Recomputes discount, tax and grand total and hands them to the print screen
    public final void updateTotals() {
        getActivity().getResources().getString(R.string.no);
        // The reseller name and the tax-state word fall back to the "nothing" string.
        String namareseller = getActivity().getResources().getString(R.string.nothing);
        String diskonval = getActivity().getResources().getString(R.string.nothing);
        SQLiteDatabase db = new PosDatabaseHelper(getActivity()).getReadableDatabase();
        Cursor crsrPesanan = db.rawQuery("SELECT * FROM pesanan WHERE id_pesanan=?",
                new String[]{String.valueOf(idTransaksi)});
        // All three stay 0 when the order row is missing, which gives no tax and no discount.
        int tipeDiskon=0;
        int pajak=0;
        int idresellerdb=0;
        if (crsrPesanan.getCount() != 0) {
            crsrPesanan.moveToFirst();
            // Column 4 holds the discount row id here; it is replaced below by that row's
            // percentage.
            tipeDiskon = crsrPesanan.getInt(4);
            pajak = crsrPesanan.getInt(5);
            idresellerdb = crsrPesanan.getInt(6);
        }
        crsrPesanan.close();

        // Looks up the reseller name in column 1 by the order's reseller id; with no match the
        // fallback name stays.
        Cursor crsrreseller = db.rawQuery("SELECT * FROM reseller WHERE id_reseller="+idresellerdb+";", null);
        if (crsrreseller.getCount() != 0) {
            crsrreseller.moveToFirst();
            namareseller = crsrreseller.getString(1);
        }
        crsrreseller.close();

        Cursor crsrdiskon = db.rawQuery("SELECT * FROM diskon WHERE id_diskon="+tipeDiskon+";", null);
        if (crsrdiskon.getCount() != 0) {
            crsrdiskon.moveToFirst();
            crsrdiskon.getString(1);
            // Column 2 of the discount row is the percentage applied below; a missing row means a
            // 0% discount.
            tipeDiskon = crsrdiskon.getInt(2);
        } else {
            tipeDiskon = 0;
        }
        crsrdiskon.close();
        db.close();
        // Integer math truncates, so a total of 999 with 5% gives 49 (4995 / 100).
        int diskon = total * tipeDiskon / 100;
        int grandtotal=0;
        // A tax percent of 0 hides the tax row and leaves the grand total as total minus discount.
        if(pajak == 0){
            pajakLayout.setVisibility(View.GONE);
            pajakValText.setText(getActivity().getResources().getString(R.string.no));
            grandtotal = total - diskon;
            diskonval = "mati";
        }else{
            pajakValText.setText(getActivity().getResources().getString(R.string.active));
            pajakLayout.setVisibility(View.VISIBLE);
            // With total 100000, tax 10 and discount 5: diskon is 5000, so the grand total is
            // 100000 + 10000 - 5000 = 105000.
            grandtotal = total + (total * pajak/100)-diskon;
            diskonval = "hidup";
        }


        // The currency symbol is prefixed to each amount, separated by a space.
        CurrencyFormatter rupiah = new CurrencyFormatter(getActivity());
        resellerText.setText(namareseller);
        subtotalText.setText(rupiah.getCurrencySymbol()+" "+df.format(total));
        diskonText.setText(rupiah.getCurrencySymbol()+" "+df.format(diskon));
        // Shows the tax as a plain percentage, such as "10%", replacing the no/active text set
        // above.
        pajakValText.setText(df.format(pajak)+"%");
        grandTotalText.setText(rupiah.getCurrencySymbol()+" "+df.format(grandtotal));

        // PrintPesananActivity.instance must already be set, or these writes throw; the print
        // screen receives the same numbers shown here.
        PrintPesananActivity.instance.grandTotal=grandtotal;
        // Tax is recomputed with the same truncating division, so it matches the amount added into
        // the grand total.
        PrintPesananActivity.instance.taxAmount=total * pajak / 100;
        PrintPesananActivity.instance.discount=diskon;
        // "mati" when no tax applies and "hidup" otherwise, copied as is.
        PrintPesananActivity.instance.extraValue=diskonval;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
