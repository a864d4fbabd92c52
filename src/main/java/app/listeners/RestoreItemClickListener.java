package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.database.PosDatabaseHelper;
import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.RestoreActivity;

/**
 * Action to perform when the user make click over an item of the files
 * of backup list view.
 */
public final class RestoreItemClickListener implements AdapterView.OnItemClickListener{

    /**
     * Activity that render the backup files list view.
     */
    public final RestoreActivity activity;

    /**
     * Creates the listener for the given activity.
     * @param activity activity that lists the backup files.
     */
    public RestoreItemClickListener(RestoreActivity activity) {
        this.activity = activity;
    }

    /**
     * Display the confirmation dialog after the user click on a backup file.
     * @param parent backup files list view.
     * @param view clicked view.
     * @param position position of the clicked view.
     * @param id id of the clicked view.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        RestoreActivity activity = this.activity;

        // show the confirmation dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.drawable.ui_logo);
        builder.setTitle(activity.getResources().getString(R.string.confirm));
        builder.setMessage(activity.getResources().getString(R.string.restore_will_replace));

        String no = activity.getResources().getString(R.string.cancel);
        CancelDialogListener cancelListener = new CancelDialogListener();
        builder.setNegativeButton(no, cancelListener);

        String yes = activity.getResources().getString(R.string.restore);
        DialogInterface.OnClickListener restoreListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                try {
                    activity.databaseHelper = new PosDatabaseHelper(activity);
                    activity.databaseHelper.restoreDatabase(activity, activity.backupFiles[position].getPath());
                } catch (Exception e) {
                    String copy = activity.getResources().getString(R.string.restore_failed);
                    activity.getResources().getColor(R.color.red1);
                    activity.getResources().getColor(R.color.icons);

                    Toast.makeText(activity, copy, Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        };
        builder.setPositiveButton(yes, restoreListener);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
