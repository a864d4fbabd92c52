/*
 * Opens the system share chooser with a plain-text message that holds the app's Play Store page
 * link, built from the running package name.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.PengaturanActivity;
import com.drasato.amdaposstock.R;

public final class ShareAppListener implements View.OnClickListener {
    public final PengaturanActivity activity;

    public ShareAppListener(PengaturanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "App link");
        // Because the link uses getPackageName, it points at whatever application id the running
        // build has.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Application Link : https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.share)));
    }
}
