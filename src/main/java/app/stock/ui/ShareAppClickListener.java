/*
 * Shares a plain-text link to this app's Play Store page through the system chooser when clicked.
 * The link ends with the host activity's package name, so it follows the build's application id.
 * The chooser title comes from the share string resource.
 */
package app.stock.ui;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.R;

public final class ShareAppClickListener implements View.OnClickListener {
    public final ProFragment fragment;

    public ShareAppClickListener(ProFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "App link");
        // getActivity() returns null once the fragment is detached, so this line needs an attached
        // fragment.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Application Link : https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName());
        fragment.startActivity(Intent.createChooser(shareIntent, fragment.getResources().getString(R.string.share)));
    }
}
