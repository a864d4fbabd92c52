/*
 * RecyclerView adapter that lists resellers with name, phone and photo, choosing one of two row
 * layouts for the whole list. Each bind reads the reseller at that position and runs a count query
 * on barang for the reseller id through the shared dbHelper. It then decodes the stored image
 * bytes and attaches two listeners: the row opens the reseller's detail screen and the contact
 * text starts dialing. Both listeners hold this adapter to reach its context.
 */
package app.sales;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import app.model.Reseller;

import com.drasato.amdaposstock.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class ResellerAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final PosDatabaseHelper dbHelper;
    public ArrayList<Reseller> items = new ArrayList<>();
    /**
     * Layout selector fixed at construction: 2 picks listview_reseller2, and any other value picks
     * listview_reseller.
     */
    public final int viewType;

    public ResellerAdapter(int viewType, Context context, ArrayList arrayList) {
        this.context = context;
        this.items = arrayList;
        this.viewType = viewType;
        this.dbHelper = new PosDatabaseHelper(context);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The per-call type argument is not consulted, so every row in one adapter uses the same
        // layout.
        if (this.viewType == 2) {
            return new ResellerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_reseller2, viewGroup, false));
        }
        return new ResellerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_reseller, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ResellerViewHolder holder = (ResellerViewHolder) viewHolder;

        new DecimalFormat("#,##0.###");
        // Obtained on every bind from the helper created in the constructor.
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        final Reseller reseller = this.items.get(position);
        // The count is computed but not shown
        Cursor countCursor = db.rawQuery("SELECT * FROM barang WHERE idkategori_barang=" + reseller.id + ";", null);
        countCursor.getCount();
        countCursor.close();

        holder.nameText.setText(reseller.name);
        holder.phoneText.setText(reseller.phone);

        final byte[] image = reseller.image;
        // The image must be non-null, since its length is read. Bytes that do not decode give a
        // null bitmap, which leaves the view without an image.
        Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
        holder.photoView.setImageBitmap(bitmap);

        holder.row.setOnClickListener(new ResellerDetailClickListener(this, reseller));
        holder.contactText.setOnClickListener(new DialClickListener(this, reseller));
    }

    public static final class ResellerViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout row;
        public final TextView contactText;
        public final TextView phoneText;
        public final TextView nameText;
        public final ImageView photoView;

        /**
         * Looks up the row's views once per inflated row, so binds reuse them; both reseller
         * layouts must contain these ids.
         */
        public ResellerViewHolder(View view) {
            super(view);
            this.row = (LinearLayout) view.findViewById(R.id.linearlayout);
            this.contactText = (TextView) view.findViewById(R.id.tv_hubungi);
            this.phoneText = (TextView) view.findViewById(R.id.tv_telpon);
            this.nameText = (TextView) view.findViewById(R.id.tv_nama);

            TextView dateText = (TextView) view.findViewById(R.id.tv_tanggal);

            this.photoView = (ImageView) view.findViewById(R.id.iv_gambar);
        }
    }
}
