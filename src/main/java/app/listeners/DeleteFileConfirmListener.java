/*
 * Removes the backup file chosen in RestoreActivity by running rm -r on its absolute path in a
 * child process, then closes the dialog and recreates the activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.RestoreActivity;

import java.io.IOException;

public final class DeleteFileConfirmListener implements DialogInterface.OnClickListener {
  public final ListItemLongPressMenuListener.FileDeleteTarget target;

  public DeleteFileConfirmListener(ListItemLongPressMenuListener.FileDeleteTarget target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    ListItemLongPressMenuListener.FileDeleteTarget fileTarget = this.target;

    // The path is looked up at click time from the activity's backupFiles array by the stored list
    // position.
    String[] rm = {
        "rm", "-r",
        fileTarget.outer.activity.backupFiles[fileTarget.position].getAbsolutePath()
    };
    Runtime run = Runtime.getRuntime();

    try {
      // waitFor blocks until the process exits, so recreation happens after removal; the error
      // toast appears only when exec or waitFor throws.
      run.exec(rm).waitFor();
    } catch (IOException | InterruptedException e11) {
      RestoreActivity restoreActivity = fileTarget.outer.activity;
      String message = fileTarget.outer.activity.getResources().getString(R.string.something_wrong);

      fileTarget.outer.activity.getResources().getColor(R.color.red1);
      fileTarget.outer.activity.getResources().getColor(R.color.icons);
      Toast.makeText(restoreActivity, message, Toast.LENGTH_SHORT).show();
    }

    // The dialog is dismissed and the activity recreated on both success and failure.
    dialog.dismiss();
    // reload the list without the deleted file
    fileTarget.outer.activity.recreate();
  }
}
