/*
 * Drives deletion of backup files listed in RestoreActivity in three steps: a long press shows a
 * popup built from the delete menu, choosing an item opens a confirmation naming the file, and the
 * dialog's buttons go to DeleteFileCancelListener or DeleteFileConfirmListener. The pressed
 * position is carried in a FileDeleteTarget through to the confirm handler.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.RestoreActivity;
import android.view.MenuItem;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

public final class ListItemLongPressMenuListener implements AdapterView.OnItemLongClickListener {
  public final RestoreActivity activity;

  public ListItemLongPressMenuListener(RestoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onItemLongClick(
      AdapterView<?> parent, View view, int position, long id
  ) {
    // The popup is anchored to the whole fileListView, not to the pressed row view.
    PopupMenu popup = new PopupMenu(activity, activity.fileListView);
    activity.getMenuInflater().inflate(R.menu.delete, popup.getMenu());
    popup.setOnMenuItemClickListener(new FileDeleteTarget(this, position));
    popup.show();

    // Returning false reports the long press as not consumed, so the list may still run its
    // default long-press handling.
    return false;
  }

  // Popup menu callback for one list entry; keeps the position of the file to delete.
  public static final class FileDeleteTarget implements PopupMenu.OnMenuItemClickListener {
    public final ListItemLongPressMenuListener outer;
    /**
     * Index into backupFiles taken at long press and read again on confirm, so the array must not
     * change in between.
     */
    public final int position;

    public FileDeleteTarget(ListItemLongPressMenuListener outer, int position) {
      this.outer = outer;
      this.position = position;
    }

    // Asks before the file is deleted (DeleteFileConfirmListener).
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
      RestoreActivity activity = outer.activity;
      new AlertDialog.Builder(activity)
          .setIcon(R.drawable.ui_logo)
          .setTitle(activity.getResources().getString(R.string.confirm))
          .setMessage(activity.getResources().getString(R.string.delete) + " " + activity.backupFiles[position].getName() + "?")
          .setNegativeButton(activity.getResources().getString(R.string.cancel), new DeleteFileCancelListener(this))
          .setPositiveButton(activity.getResources().getString(R.string.delete), new DeleteFileConfirmListener(this))
          .show();
      // Any popup item leads to the confirmation because the item is not inspected; true marks the
      // click handled.
      return true;
    }
  }
}
