/*
 * Shares the receipt image. After the write permission check it saves the receipt through
 * PrintPesananActivity.saveReceipt, then offers the resulting file to other apps as a JPEG through
 * a chooser.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import app.ui.PermissionChecker;
import com.drasato.amdaposstock.PrintPesananActivity;
import com.drasato.amdaposstock.R;

/**
 * Saves the receipt image, then offers it to other apps.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final PrintPesananActivity activity;

    public ShareClickListener(PrintPesananActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!(new PermissionChecker(activity, "write")).checkPermission()) {
            return;
        }
        PrintPesananActivity.saveReceipt(activity);
        // Saving may leave no file, so sharing stops silently when receiptFile is null or does not
        // exist.
        if (activity.receiptFile == null || !activity.receiptFile.exists()) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", activity.receiptFile);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // The FileProvider content URI needs this read grant so that the receiving app can open
        // the image.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(share, activity.getResources().getString(R.string.share)));
    }
}
