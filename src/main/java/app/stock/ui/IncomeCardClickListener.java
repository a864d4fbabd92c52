/*
 * Opens LaporanKeuntunganActivity when the attached view is tapped, building an explicit intent
 * with the fragment's host activity as context and starting it through the fragment.
 */
package app.stock.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.drasato.amdaposstock.LaporanKeuntunganActivity;

public final class IncomeCardClickListener implements View.OnClickListener {
    public final ReportFragment fragment;

    public IncomeCardClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity context = fragment.getActivity();
        // An explicit class intent, so no extras or flags are passed along.
        Intent intent = new Intent(context, LaporanKeuntunganActivity.class);
        fragment.startActivity(intent);
    }
}
