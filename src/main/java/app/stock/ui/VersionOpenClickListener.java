/*
 * Starts VersionActivity from the report screen when clicked. The intent is built with the
 * ReportFragment's activity and launched through the fragment.
 */
package app.stock.ui;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.VersionActivity;

public final class VersionOpenClickListener implements View.OnClickListener {
    public final ReportFragment host;

    public VersionOpenClickListener(ReportFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.startActivity(new Intent(host.getActivity(), VersionActivity.class));
    }
}
