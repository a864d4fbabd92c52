/*
 * Handles the stock-out screen's quantity minus button. It lowers the number in the text field by
 * one and stores the new value in slot 0 of the one-element array. It refuses to go below 1 and
 * shows a toast instead.
 */
package app.stock.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.drasato.amdaposstock.R;

public final class QuantityDecrementListener implements View.OnClickListener {
    public final StockOutFragment fragment;
    public final EditText quantityField;
    /**
     * Slot 0 holds the current quantity; the caller keeps the array, so it sees each change.
     */
    public final int[] quantities;

    public QuantityDecrementListener(StockOutFragment fragment, EditText quantityField, int[] quantities) {
        this.fragment = fragment;
        this.quantityField = quantityField;
        this.quantities = quantities;
    }

    @Override
    public final void onClick(View v) {
        String newValue;
        if (quantityField.getText().length() != 0) {
            // The limit is checked against the array, not the field: with slot 0 at 1 the toast
            // shows and nothing changes, while with slot 0 at 3 and the field at "3" both become
            // 2.
            if (quantities[0] < 2) {
                Toast.makeText(fragment.getActivity(),
                        fragment.getActivity().getResources().getString(R.string.value_is_already_lowest), Toast.LENGTH_SHORT).show();
                return;
            }
            quantities[0] = Integer.parseInt(quantityField.getText().toString()) - 1;
            newValue = Integer.toString(quantities[0]);
        } else {
            // An empty field resets both the array and the field to 1 instead of decrementing.
            quantities[0] = 1;
            newValue = Integer.toString(1);
        }
        quantityField.setText(newValue);
    }
}
