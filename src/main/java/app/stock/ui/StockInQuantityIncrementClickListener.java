/*
 * Raises the stock-in quantity field by one and stores the new value in the first slot of the
 * array shared with the decrement listener.
 */
package app.stock.ui;

import android.view.View;
import android.widget.EditText;

public final class StockInQuantityIncrementClickListener implements View.OnClickListener {
    public final EditText quantityField;
    public final int[] quantities;

    public StockInQuantityIncrementClickListener(EditText quantityField, int[] quantities) {
        this.quantityField = quantityField;
        this.quantities = quantities;
    }

    @Override
    public void onClick(View view) {
        String str;
        // Text 3 becomes 4, and an empty field starts at 1. Any non-empty text must parse as an
        // int.
        if (quantityField.getText().length() != 0) {
            quantities[0] = Integer.parseInt(quantityField.getText().toString()) + 1;
            str = Integer.toString(quantities[0]);
        } else {
            quantities[0] = 1;
            str = Integer.toString(1);
        }
        quantityField.setText(str);
    }
}
