/*
 * Opens the Google Play subscriptions page through an ACTION_VIEW intent when clicked, so
 * subscriptions are managed outside the app by whatever handles that URL.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.drasato.amdaposstock.VersionActivity;

public final class OpenSubscriptionsListener implements View.OnClickListener {
    public final VersionActivity activity;

    public OpenSubscriptionsListener(VersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = Uri.parse("http://play.google.com/store/account/subscriptions");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
