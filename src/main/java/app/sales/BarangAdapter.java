/*
 * Binds ProductItem entries to a product list row showing name, formatted price, image and a stock
 * figure. A tap on the row opens the product detail screen. Stock is recomputed on every bind with
 * SQLite sums over stokmasuk and stokkeluar. Those sums are filtered by filterType and
 * subvarianId, read from the static BarangFragment.instance, so a filter change shows only once
 * rows are rebound.
 */
package app.sales;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasato.amdaposstock.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.database.PosDatabaseHelper;
import app.stock.ui.BarangFragment;
import app.model.ProductItem;

public class BarangAdapter extends RecyclerView.Adapter<BarangAdapter.BarangViewHolder> {
    public final Context context;
    public final PosDatabaseHelper dbHelper;
    public ArrayList<ProductItem> items = new ArrayList<>();
    /**
     * A mode of 2 selects the listview_barang_main layout, and any other value uses
     * listview_barang. Both layouts must contain every view id the holder looks up.
     */
    public final int mode;

    public BarangAdapter(int mode, Context context, ArrayList<ProductItem> items) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        // One helper is created per adapter and reused for the readable database on every bind.
        this.dbHelper = new PosDatabaseHelper(context);
    }

    @Override
    public BarangViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.mode == 2) {
            return new BarangViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_barang_main, parent, false));
        }
        return new BarangViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_barang, parent, false));
    }

    @Override
    public void onBindViewHolder(BarangViewHolder holder, int position) {
        int stok;
        // With "#,##0.###" the integer part is grouped in thousands using the default locale's
        // symbols. For example, 1500000 prints as 1,500,000 under an English locale.
        DecimalFormat formatter = new DecimalFormat("#,##0.###");
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        ProductItem productItem = this.items.get(position);
        int harga = productItem.price;
        int stokKeluarSub = 0;
        // BarangFragment.instance must be non-null whenever a row binds, since all three filter
        // values are read from it.
        int varianId = BarangFragment.instance.varianId;
        int subvarianId = BarangFragment.instance.subvarianId;
        String filterType = BarangFragment.instance.filterType;
        String idBarang = productItem.id;
        int tampil_stok_masuk = 0;
        int tampil_stok_keluar = 0;
        int tampil_stok_sub = 0;
        // The "subvarian" branch limits both sums to barangvarian rows of the selected
        // subvarianId. For example, 10 units in and 3 out give a shown stock of 7.
        if (filterType.equals("subvarian")) {
            Cursor csrStokMasuk = db.rawQuery("SELECT SUM(IFNULL(qty_stokmasuk,0)) FROM stokmasuk LEFT JOIN barangvarian ON idbarangvarian_stokmasuk=id_barangvarian WHERE idbarang_barangvarian=? AND idsubvarian_barangvarian=" + String.valueOf(subvarianId) + ";", new String[]{String.valueOf(idBarang)});
            Cursor csrStokKeluar = db.rawQuery("SELECT SUM(IFNULL(qty_stokkeluar,0)) FROM stokkeluar LEFT JOIN barangvarian ON idbarang_stokkeluar=id_barangvarian WHERE idbarang_barangvarian=? AND idsubvarian_barangvarian=" + String.valueOf(subvarianId) + ";", new String[]{String.valueOf(idBarang)});
            // An aggregate query without GROUP BY returns one row even when nothing matches, so
            // this count check only guards the read.
            if (csrStokMasuk.getCount() != 0) {
                csrStokMasuk.moveToFirst();
                stok = csrStokMasuk.getInt(0);
            } else {
                stok = 0;
            }
            csrStokMasuk.close();
            if (csrStokKeluar.getCount() != 0) {
                csrStokKeluar.moveToFirst();
                stokKeluarSub = csrStokKeluar.getInt(0);
            }
            csrStokKeluar.close();
            tampil_stok_sub = stok - stokKeluarSub;
        } else if (filterType.equals("kategori")) {
            // The "kategori" branch and the final else run identical queries. Each totals all
            // barangvarian rows of the product, whatever their subvarian.
            Cursor csrStokMasuk = db.rawQuery("SELECT SUM(IFNULL(qty_stokmasuk,0)) FROM stokmasuk LEFT JOIN barangvarian ON idbarangvarian_stokmasuk=id_barangvarian LEFT JOIN subvarian ON idsubvarian_barangvarian=id_subvarian WHERE idbarang_barangvarian=?;", new String[]{String.valueOf(idBarang)});
            Cursor csrStokKeluar = db.rawQuery("SELECT SUM(IFNULL(qty_stokkeluar,0)) FROM stokkeluar LEFT JOIN barangvarian ON idbarang_stokkeluar=id_barangvarian LEFT JOIN subvarian ON idsubvarian_barangvarian=id_subvarian WHERE idbarang_barangvarian=?;", new String[]{String.valueOf(idBarang)});
            if (csrStokMasuk.getCount() != 0) {
                csrStokMasuk.moveToFirst();
                tampil_stok_masuk = csrStokMasuk.getInt(0);
            }
            csrStokMasuk.close();
            if (csrStokKeluar.getCount() != 0) {
                csrStokKeluar.moveToFirst();
                tampil_stok_keluar = csrStokKeluar.getInt(0);
            }
            csrStokKeluar.close();
            tampil_stok_sub = tampil_stok_masuk - tampil_stok_keluar;
        } else {
            Cursor csrStokMasuk = db.rawQuery("SELECT SUM(IFNULL(qty_stokmasuk,0)) FROM stokmasuk LEFT JOIN barangvarian ON idbarangvarian_stokmasuk=id_barangvarian LEFT JOIN subvarian ON idsubvarian_barangvarian=id_subvarian WHERE idbarang_barangvarian=?;", new String[]{String.valueOf(idBarang)});
            Cursor csrStokKeluar = db.rawQuery("SELECT SUM(IFNULL(qty_stokkeluar,0)) FROM stokkeluar LEFT JOIN barangvarian ON idbarang_stokkeluar=id_barangvarian LEFT JOIN subvarian ON idsubvarian_barangvarian=id_subvarian WHERE idbarang_barangvarian=?;", new String[]{String.valueOf(idBarang)});
            if (csrStokMasuk.getCount() != 0) {
                csrStokMasuk.moveToFirst();
                tampil_stok_masuk = csrStokMasuk.getInt(0);
            }
            csrStokMasuk.close();
            if (csrStokKeluar.getCount() != 0) {
                csrStokKeluar.moveToFirst();
                tampil_stok_keluar = csrStokKeluar.getInt(0);
            }
            csrStokKeluar.close();
            tampil_stok_sub = tampil_stok_masuk - tampil_stok_keluar;
        }
        holder.tvNama.setText(productItem.name);
        // For "subvarian" the holder shows tampil_stok_sub, because tampil_stok_masuk and
        // tampil_stok_keluar stay 0 in that branch. Other filters show masuk minus keluar, which
        // equals tampil_stok_sub there.
        holder.tvStokBarang.setText(filterType.equals("subvarian") ? Integer.toString(tampil_stok_sub) : Integer.toString(tampil_stok_masuk - tampil_stok_keluar));
        // The price text is the currency string, a dot, then the grouped number, e.g. the currency
        // string followed by ".25,000" for 25000.
        holder.tvHarga.setText(this.context.getString(R.string.currency) + "." + formatter.format((long) harga));
        // Stored image bytes are decoded on each bind. A null image falls back to the empty-photo
        // drawable, so a recycled holder never keeps an old picture.
        if (productItem.image != null) {
            byte[] imgFoto = productItem.image;
            holder.ivGambar.setImageBitmap(BitmapFactory.decodeByteArray(imgFoto, 0, imgFoto.length));
        } else {
            holder.ivGambar.setImageDrawable(this.context.getDrawable(R.drawable.ui_empty_photos));
        }
        // A new listener is set on every bind with this position's item, so recycled holders open
        // the product they currently show.
        holder.linearLayout.setOnClickListener(new ViewBarangClickListener(this, productItem));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static class BarangViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivGambar;
        public final LinearLayout linearLayout;
        public final TextView tvHarga;
        public final TextView tvNama;
        public final TextView tvStokBarang;

        public BarangViewHolder(View view) {
            super(view);
            // findViewById runs once per holder; the ids must exist in whichever layout
            // onCreateViewHolder inflated.
            this.linearLayout = (LinearLayout) view.findViewById(R.id.linearlayout);
            this.tvStokBarang = (TextView) view.findViewById(R.id.tv_stok_lbarang);
            this.tvHarga = (TextView) view.findViewById(R.id.tv_harga);
            this.tvNama = (TextView) view.findViewById(R.id.tv_nama);
            TextView tvTanggal = (TextView) view.findViewById(R.id.tv_tanggal);
            this.ivGambar = (ImageView) view.findViewById(R.id.iv_gambar);
        }
    }
}
