/*
 * Handles the image-source choice dialog of TambahResellerActivity: item 0 starts the camera and
 * item 1 the gallery picker, each only after PermissionChecker confirms the matching permission,
 * and records the chosen source in imageSource.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import app.ui.PermissionChecker;
import com.drasato.amdaposstock.TambahResellerActivity;

public final class ResellerImageChoiceListener implements DialogInterface.OnClickListener {
  public final TambahResellerActivity targetActivity;

  public ResellerImageChoiceListener(TambahResellerActivity activity) {
    this.targetActivity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    TambahResellerActivity activity = this.targetActivity;

    if (which == 0) {
      PermissionChecker cameraPermissionChecker = new PermissionChecker(activity, "kamera");

      // If the check fails nothing is launched and imageSource keeps its previous value.
      if (cameraPermissionChecker.checkPermission()) {
        activity.imageSource = "kamera";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 101 is used for the camera and 102 for the gallery, so onActivityResult can
        // tell the two results apart.
        activity.startActivityForResult(intent, 101);
      }
    } else if (which == 1) {
      PermissionChecker galleryPermissionChecker = new PermissionChecker(activity, "galeri");

      if (galleryPermissionChecker.checkPermission()) {
        activity.imageSource = "galeri";
        Intent intent = new Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        );
        activity.startActivityForResult(intent, 102);
      }
    }
  }
}
