/*
 * Handles the choice made in the picture-source list on TambahBarangActivity: index 0 takes a
 * camera photo and index 1 picks from the gallery. Each path first asks PermissionChecker. Only
 * when that returns true does it record the source in cameraSource and start the matching activity
 * for a result. Any other index does nothing.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import app.ui.PermissionChecker;
import com.drasato.amdaposstock.TambahBarangActivity;

public final class ImageSourceListener implements DialogInterface.OnClickListener {
    public final TambahBarangActivity tambahActivity;

    public ImageSourceListener(TambahBarangActivity tambahActivity) {
        this.tambahActivity = tambahActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                if (new PermissionChecker(tambahActivity, "kamera").checkPermission()) {
                    tambahActivity.cameraSource = "kamera";

                    Intent pickImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Request code 101 marks a camera result and 102 a gallery result, so the
                    // activity's result callback can tell them apart.
                    tambahActivity.startActivityForResult(pickImageIntent, 101);
                }
                break;
            case 1:
                if (new PermissionChecker(tambahActivity, "galeri").checkPermission()) {
                    tambahActivity.cameraSource = "galeri";

                    Intent pickImageIntent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    tambahActivity.startActivityForResult(pickImageIntent, 102);
                }
                break;
        }
    }
}
