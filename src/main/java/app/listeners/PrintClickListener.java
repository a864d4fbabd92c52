/*
 * Prints the current order's receipt from PrintPesananActivity when the bound view is clicked. It
 * first shows an interstitial ad if one is loaded and the pro purchase is inactive. It then builds
 * a PrinterHelper from the activity's order id and amounts plus the Bluetooth service held by
 * PenjualanActivity's static instance.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.billing.BillingManager;
import app.ui.PrinterHelper;
import com.drasato.amdaposstock.PenjualanActivity;
import com.drasato.amdaposstock.PrintPesananActivity;
import com.drasato.amdaposstock.R;

public final class PrintClickListener implements View.OnClickListener {
    public final PrintPesananActivity printActivity;

    public PrintClickListener(PrintPesananActivity printActivity) {
        this.printActivity = printActivity;
    }

    @Override
    public void onClick(View view) {
        if (printActivity.interstitialAd != null && !BillingManager.isProActive(printActivity.getApplicationContext())) {
            printActivity.interstitialAd.show(printActivity);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

        // PenjualanActivity.instance must already be set, because its bluetoothService is read
        // here before the try block.
        PrinterHelper printerHelper = new PrinterHelper(printActivity, printActivity.orderId, printActivity.grandTotal, printActivity.taxAmount, printActivity.discount, printActivity.extraValue, PenjualanActivity.instance.bluetoothService);
        try {
            printerHelper.printReceipt();
        } catch (Exception e) {
            String message = printActivity.getResources().getString(R.string.nothing_printer_detection);
            printActivity.getResources().getColor(R.color.red1);
            printActivity.getResources().getColor(R.color.icons);
            Toast.makeText(printActivity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
