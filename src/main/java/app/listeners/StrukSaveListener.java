/*
 * Handles the save button on the invoice settings screen. It checks that the size and sentence
 * fields are not empty, then writes both to the single struk row with id 1. It then may show an
 * interstitial ad and shows a saved toast.
 */
package app.listeners;

import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.billing.BillingManager;
import app.database.PosDatabaseHelper;

import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.StrukActivity;

/**
 * Save invoice setting.
 */
public class StrukSaveListener implements View.OnClickListener {

    public final StrukActivity activity;

    /**
     * Create save listener for invoice settings screen.
     *
     * @param activity invoice settings screen
     */
    public StrukSaveListener(StrukActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StrukActivity strukActivity = activity;
        String size = strukActivity.sizeEdit.getText().toString();
        String sentence = strukActivity.sentenceEdit.getText().toString();
        // Only the first empty field gets an error, checked in the order size then sentence, and
        // nothing is written unless both are filled.
        if (size.isEmpty()) {
            strukActivity.sizeEdit.setError(strukActivity.getResources().getString(R.string.cannot_empty));
        } else if (sentence.isEmpty()) {
            strukActivity.sentenceEdit.setError(strukActivity.getResources().getString(R.string.cannot_empty));
        } else {
            strukActivity.databaseHelper = new PosDatabaseHelper(strukActivity);
            SQLiteDatabase db = strukActivity.databaseHelper.getReadableDatabase();
            // The size text goes into namainvoice_struk and the sentence into footer_struk as
            // bound arguments; only the row with id_struk 1 changes, and nothing happens if that
            // row is absent.
            db.execSQL("UPDATE struk SET namainvoice_struk=?,footer_struk=? WHERE id_struk=1;", new Object[]{size, sentence});

            // The ad shows only when one is loaded and the pro purchase is not active, after the
            // update has already run.
            if (strukActivity.interstitialAd != null && !BillingManager.isProActive(strukActivity.getApplicationContext())) {
                strukActivity.interstitialAd.show(strukActivity);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
            // A missing string resource is caught and its stack trace printed, so the settings are
            // still saved but no toast appears.
            try {
                String text = strukActivity.getResources().getString(R.string.saved);
                strukActivity.getResources().getColor(R.color.green);
                strukActivity.getResources().getColor(R.color.icons);

                Toast.makeText(strukActivity, text, Toast.LENGTH_SHORT).show();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
