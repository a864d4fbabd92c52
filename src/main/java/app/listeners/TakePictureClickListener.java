/*
 * Shows a list dialog on TambahBarangActivity asking for the picture source, with camera first and
 * gallery second, and passes the user's choice to ImageSourceListener.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.TambahBarangActivity;

public final class TakePictureClickListener implements View.OnClickListener {
    public final TambahBarangActivity tambahActivity;

    public TakePictureClickListener(TambahBarangActivity tambahActivity) {
        this.tambahActivity = tambahActivity;
    }

    @Override
    public void onClick(View v) {
        // Order matters: ImageSourceListener treats index 0 as camera and index 1 as gallery.
        CharSequence[] options = new CharSequence[]{
                tambahActivity.getResources().getString(R.string.camera),
                tambahActivity.getResources().getString(R.string.gallery)
        };

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(tambahActivity)
                .setTitle(tambahActivity.getResources().getString(R.string.take_picture))
                .setItems(options, new ImageSourceListener(tambahActivity));
        dialogBuilder.create();
        dialogBuilder.show();
    }
}
