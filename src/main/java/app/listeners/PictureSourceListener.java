/*
 * Asks where a store picture should come from by showing a titled dialog with two choices, camera
 * then gallery. ImagePickerDialogListener handles the chosen item.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.drasato.amdaposstock.EditTokoActivity;
import com.drasato.amdaposstock.R;

public final class PictureSourceListener implements View.OnClickListener {
    public final EditTokoActivity activity;

    public PictureSourceListener(EditTokoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CharSequence[] options = new CharSequence[]{activity.getResources().getString(R.string.camera), activity.getResources().getString(R.string.gallery)};
        // Option order matters, because the item listener receives index 0 for camera and 1 for
        // gallery.
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.take_picture)).setItems(options, new ImagePickerDialogListener(activity));
        pictureDialog.create();
        pictureDialog.show();
    }
}
