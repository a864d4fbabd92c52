/*
 * Lowers the quantity in a stock-in entry field by one. The running count lives in a one-element
 * array shared with the increment listener.
 */
package app.stock.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.drasato.amdaposstock.R;

public final class StockInQuantityDecrementClickListener implements View.OnClickListener {
    public final EditText quantityField;
    public final int[] quantities;
    public final StockInFragment host;

    public StockInQuantityDecrementClickListener(StockInFragment host, EditText quantityField, int[] quantities) {
        this.host = host;
        this.quantityField = quantityField;
        this.quantities = quantities;
    }

    @Override
    public void onClick(View view) {
        EditText editText;
        String str;
        if (quantityField.getText().length() != 0) {
            int[] iArr = quantities;
            // The guard reads the shared count, not the text, so the two must agree. At a count of
            // 1 the toast shows and the field stays as it is; with text 5 and count 5 the field
            // becomes 4.
            if (iArr[0] < 2) {
                Toast.makeText(host.getActivity(), host.getActivity().getResources().getString(R.string.value_is_already_lowest), Toast.LENGTH_SHORT).show();
                return;
            }
            iArr[0] = Integer.parseInt(quantityField.getText().toString()) - 1;
            editText = quantityField;
            str = Integer.toString(iArr[0]);
        } else {
            // An empty field is reset to 1 instead of being decremented.
            quantities[0] = 1;
            editText = quantityField;
            str = Integer.toString(1);
        }
        editText.setText(str);
    }
}
