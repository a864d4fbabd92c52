/*
 * Lists subvariants by name. Each row shows how many barangvarian rows reference the subvariant
 * through idsubvarian_barangvarian, queried on each bind. Tapping a row opens the edit dialog in
 * SubvariantEditClickListener; its save path reaches this adapter's context and replaces dbHelper
 * before writing.
 */
package app.sales;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.PosDatabaseHelper;
import com.drasato.amdaposstock.R;
import app.model.Subvariant;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class SubvariantAdapter extends RecyclerView.Adapter {

    public final Context context;
    public ArrayList<Subvariant> items = new ArrayList<>();
    /**
     * Not final because SubvariantSaveListener assigns a new helper here when saving.
     */
    public PosDatabaseHelper dbHelper;

    public SubvariantAdapter(Context context, ArrayList<Subvariant> list) {
        this.context = context;
        this.items = list;
        this.dbHelper = new PosDatabaseHelper(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_subvarian, parent, false);

        return new SubvariantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SubvariantViewHolder holder = (SubvariantViewHolder) viewHolder;
        DecimalFormat formatter = new DecimalFormat("#,##0.###");
        String stok;

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Subvariant item = items.get(position);
        int id = item.id;
        String label = item.name;

        // Counts linking rows, not quantities: a subvariant used by four goods entries shows "4"
        // whatever their stock is.
        String query = "SELECT * FROM barangvarian WHERE idsubvarian_barangvarian=" + id + ";";
        Cursor cursor = db.rawQuery(query, null);

        int count = cursor.getCount();
        cursor.close();

        stok = Integer.toString(count);

        holder.stockText.setText(stok);
        holder.nameText.setText(label);

        // A new listener per bind carries the subvariant now at this position.
        SubvariantEditClickListener editClickListener = new SubvariantEditClickListener(this, item);
        holder.layout.setOnClickListener(editClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class SubvariantViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView stockText;
        public final LinearLayout layout;

        public SubvariantViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.linearlayout);
            nameText = view.findViewById(R.id.tv_nama_lvarian);
            stockText = view.findViewById(R.id.tv_stok_lvarian);
        }
    }
}
