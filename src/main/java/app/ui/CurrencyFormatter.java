package app.ui;

import android.content.Context;

import com.drasato.amdaposstock.R;

import java.util.Currency;
import java.util.Locale;

/**
 * Gives the currency symbol of the device's locale, or the app's own currency string when the locale has none.
 */
public final class CurrencyFormatter {
    public final Context context;

    public CurrencyFormatter(Context context) {
        this.context = context;
    }

    public final String getCurrencySymbol() {
        Locale locale = context.getResources().getConfiguration().locale;
        try {
            return Currency.getInstance(locale).getCurrencyCode();
        } catch (NullPointerException | IllegalArgumentException e) {
            return context.getResources().getString(R.string.currency);
        }
    }
}
