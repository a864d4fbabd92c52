/*
 * Click handler that opens RekapDataActivity, the same target as OpenRekapDataListener. The Intent
 * is built from the ReportFragment's activity and started through the fragment.
 */
package app.stock.ui;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.RekapDataActivity;

public final class OpenRekapListener implements View.OnClickListener {
    public final ReportFragment fragment;

    @Override
    public final void onClick(View view) {
        // getActivity() supplies the Context, so this relies on the fragment being attached when
        // the click arrives.
        Intent intent = new Intent(fragment.getActivity(), RekapDataActivity.class);
        fragment.startActivity(intent);
    }

    public OpenRekapListener(ReportFragment reportFragment) {
        this.fragment = reportFragment;
    }
}
