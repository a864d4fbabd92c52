package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.RestoreActivity;
import menuview.ContextMenuInflater;
import menuwidget.MenuPopup;

public final class ListItemLongPressMenuListener implements AdapterView.OnItemLongClickListener {
  public final RestoreActivity activity;

  public ListItemLongPressMenuListener(RestoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onItemLongClick(
      AdapterView<?> parent, View view, int position, long id
  ) {
    MenuPopup popup = new MenuPopup(activity, activity.fileListView);
    new ContextMenuInflater(activity).inflate(R.menu.delete, popup.menu);
    popup.callback = new FileDeleteTarget(this, position);
    androidx.appcompat.view.menu.MenuPopupHelper helper = popup.helper;
    if (!helper.b()) {
      if (helper.f == null) {
        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
      }
      helper.d(0, 0, false, false);
    }

    return false;
  }

  // Popup menu callback for one list entry; keeps the position of the file to delete.
  public static final class FileDeleteTarget implements MenuPopup.MenuPopupCallback {
    public final ListItemLongPressMenuListener outer;
    public final int position;

    public FileDeleteTarget(ListItemLongPressMenuListener outer, int position) {
      this.outer = outer;
      this.position = position;
    }
  }
}
