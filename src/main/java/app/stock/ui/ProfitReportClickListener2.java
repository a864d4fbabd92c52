package app.stock.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.drasato.amdaposstock.LaporanKeuntunganActivity;

public final class ProfitReportClickListener2 implements View.OnClickListener {
    public final ReportFragment profitFragment;

    public ProfitReportClickListener2(ReportFragment profitFragment) {
        this.profitFragment = profitFragment;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity context = profitFragment.getActivity();
        Intent intent = new Intent(context, LaporanKeuntunganActivity.class);
        profitFragment.startActivity(intent);
    }
}
