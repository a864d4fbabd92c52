/*
 * Handles the button shown after an order is printed or exported. For a sale, whose orderType is
 * "penjualan", it may show an interstitial ad and then opens the main screen with a finished-order
 * toast. Any other order type just closes this screen.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.billing.BillingManager;

import com.drasato.amdaposstock.MainActivity;
import com.drasato.amdaposstock.PrintPesananActivity;
import com.drasato.amdaposstock.R;

/**
 * Navigate after an order print/export action.
 */
public class PrintPesananNavigationListener implements View.OnClickListener {

    public final PrintPesananActivity activity;

    /**
     * Create next action listener for order print/export.
     *
     * @param activity order print screen
     */
    public PrintPesananNavigationListener(PrintPesananActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PrintPesananActivity pesananActivity = activity;
        if (pesananActivity.orderType.equals("penjualan")) {
            // The ad shows only when one is loaded and the pro purchase is not active; otherwise
            // only a debug line is logged.
            if (pesananActivity.interstitialAd != null && !BillingManager.isProActive(pesananActivity.getApplicationContext())) {
                pesananActivity.interstitialAd.show(pesananActivity);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
            // The main screen starts right after the ad show call, whether or not an ad was shown,
            // and this screen is not finished on this path.
            pesananActivity.startActivity(new Intent(pesananActivity, MainActivity.class));
            Toast.makeText(pesananActivity, pesananActivity.getResources().getString(R.string.order_finished), Toast.LENGTH_SHORT).show();
        } else {
            pesananActivity.finish();
        }
    }
}
