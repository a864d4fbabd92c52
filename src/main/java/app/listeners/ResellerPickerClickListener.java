/*
 * Opens the reseller chooser for checkout. It loads every reseller id and name into parallel
 * arrays on CheckoutActivity and lists the names. It then wires the search box, item taps and back
 * button to listeners that share the same open database and dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.drasato.amdaposstock.CheckoutActivity;
import com.drasato.amdaposstock.R;

public final class ResellerPickerClickListener implements View.OnClickListener {
    public final CheckoutActivity activity;

    public ResellerPickerClickListener(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override
    public final void onClick(View view) {

        final Dialog dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_pilih_reseller);
        SearchView search = (SearchView) dialog.findViewById(R.id.sv_cari_lbarang);
        Button back = (Button) dialog.findViewById(R.id.btn_kembali_lpdiskon);
        LinearLayout emptyLayout = (LinearLayout) dialog.findViewById(R.id.ll_kosong);
        LinearLayout progress = (LinearLayout) dialog.findViewById(R.id.ll_progress);
        ListView resellerList = (ListView) dialog.findViewById(R.id.lv_lpmitra);
        TextView title = (TextView) dialog.findViewById(R.id.tv_nama_lpdiskon);
        // The progress layout starts hidden and is shown only while rows are copied.
        progress.setVisibility(View.GONE);

        SQLiteDatabase db = this.activity.dbHelper.getReadableDatabase();
        Cursor cur = db.rawQuery("SELECT id_reseller,nama_reseller FROM reseller;", null);
        // nameList is always replaced, with length zero when there are no resellers.
        this.activity.nameList = new String[cur.getCount()];

        if (cur.getCount() != 0) {
            // resellerIds[i] and nameList[i] come from the same row, so index i of one matches
            // index i of the other.
            this.activity.resellerIds = new int[cur.getCount()];
            emptyLayout.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);

            for (int i = 0; i < cur.getCount(); i++) {
                cur.moveToPosition(i);
                this.activity.resellerIds[i] = cur.getInt(0);
                this.activity.nameList[i] = cur.getString(1);
            }

            resellerList.setAdapter(new ArrayAdapter(this.activity, android.R.layout.simple_list_item_1, activity.nameList));
            progress.setVisibility(View.GONE);
        } else {
            // With no resellers the empty layout shows, no adapter is set, and resellerIds holds a
            // single 0.
            emptyLayout.setVisibility(View.VISIBLE);
            this.activity.resellerIds = new int[1];
            this.activity.resellerIds[0] = 0;
        }
        cur.close();

        // The database stays open here because the search and pick listeners receive it.
        search.setOnQueryTextListener(new CheckoutResellerSearchListener(activity, resellerList, db, emptyLayout, progress));
        resellerList.setOnItemClickListener(
                new ResellerPickListener(activity, db, dialog));
        back.setOnClickListener(new ResellerDialogDismissListener(dialog));
        dialog.show();
    }
}
