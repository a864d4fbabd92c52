/*
 * Handles the choice made in the store-logo source dialog. For each option it checks the matching
 * permission, records the chosen source on EditTokoActivity, and starts the camera or gallery
 * activity for a result.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.drasato.amdaposstock.EditTokoActivity;

import app.ui.PermissionChecker;

public final class ImagePickerDialogListener implements DialogInterface.OnClickListener {
    public final EditTokoActivity activity;

    public ImagePickerDialogListener(EditTokoActivity editTokoActivity) {
        this.activity = editTokoActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // 0 = take a photo with the camera, 1 = pick from the gallery
        switch (which) {
            // If the camera permission check fails, nothing starts and imageSource is left
            // unchanged.
            case 0: {
                EditTokoActivity cameraActivity = this.activity;
                PermissionChecker cameraChecker = new PermissionChecker(cameraActivity, "kamera");
                if (cameraChecker.checkPermission()) {
                    this.activity.imageSource = "kamera";
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The activity receives request code 101 for this capture and 102 for the
                    // gallery pick.
                    cameraActivity.startActivityForResult(intent, 101);
                }
                break;
            }

            case 1: {
                EditTokoActivity galleryActivity = this.activity;
                PermissionChecker galleryChecker = new PermissionChecker(galleryActivity, "galeri");
                if (galleryChecker.checkPermission()) {
                    this.activity.imageSource = "galeri";
                    // Picks from the shared external image store; any other which value matches no
                    // case and does nothing.
                    Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    galleryActivity.startActivityForResult(intent, 102);
                }
            }
        }

    }
}
