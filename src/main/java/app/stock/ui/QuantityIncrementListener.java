/*
 * Handles a quantity plus button. It adds one to the number typed in the field and writes the
 * result to both the field and slot 0 of the one-element array, so "4" becomes 5 in both. An empty
 * field starts the count at 1.
 */
package app.stock.ui;

import android.view.View;
import android.widget.EditText;

public final class QuantityIncrementListener implements View.OnClickListener {
    public final EditText quantityField;
    public final int[] quantities;

    public QuantityIncrementListener(EditText quantityField, int[] quantities) {
        this.quantityField = quantityField;
        this.quantities = quantities;
    }

    @Override
    public final void onClick(View v) {
        String newValue;
        if (quantityField.getText().length() != 0) {
            quantities[0] = Integer.parseInt(quantityField.getText().toString()) + 1;
            newValue = Integer.toString(quantities[0]);
        } else {
            quantities[0] = 1;
            newValue = Integer.toString(1);
        }
        quantityField.setText(newValue);
    }
}
