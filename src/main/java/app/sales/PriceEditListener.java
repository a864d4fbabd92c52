/*
 * Saves a new selling price for one subvariant of the goods item shown by the host adapter, then
 * refreshes the item details screen and closes the edit dialog.
 */
package app.sales;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.drasato.amdaposstock.LihatBarangActivity;
import com.drasato.amdaposstock.R;

import app.database.PosDatabaseHelper;

public final class PriceEditListener implements View.OnClickListener{
    public final SubvariantStockAdapter host;
    public final EditText input;
    public final int subvariantId;
    public final Dialog dialog;

    public PriceEditListener(SubvariantStockAdapter host, EditText input, int subvariantId, Dialog dialog) {
        this.host = host;
        this.input = input;
        this.subvariantId = subvariantId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // An empty field shows an error on the input and leaves the dialog open, and nothing is
        // written.
        if(input.getText().length() == 0) input.setError(host.context.getResources().getString(R.string.cannot_empty));
        else{
            // Integer.parseInt throws on text that is not a whole number or that exceeds the int
            // range, such as "2500000000".
            int hrg = Integer.parseInt(input.getText().toString());
            host.dbHelper = new PosDatabaseHelper(host.context);
            SQLiteDatabase db = host.dbHelper.getReadableDatabase();
            // Bound parameters target the one row for this goods id and subvariant id.
            db.execSQL("UPDATE barangvarian SET hargajual_barangvarian=? WHERE idbarang_barangvarian=? AND idsubvarian_barangvarian=?;", new Object[]{hrg, host.goodsId, subvariantId});
            Context context = host.context;
            Toast.makeText(context,context.getResources().getString(R.string.saved), Toast.LENGTH_SHORT).show();
            LihatBarangActivity.activeInstance.loadBarangDetails();
            dialog.dismiss();
        }
    }
}
