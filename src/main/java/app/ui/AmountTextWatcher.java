/*
 * Reformats an amount field after every edit. It detaches itself and turns a leading dot into "0."
 * or clears a leading zero. It then strips commas, rewrites the text with thousands separators
 * through AmountEditField.formatAmount, moves the cursor to the end and reattaches.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class AmountTextWatcher implements TextWatcher {

    public final AmountEditField holder;

    public AmountTextWatcher(AmountEditField holder) {
        this.holder = holder;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int st, int co, int af) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int st, int b, int c) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        try {
            // Detaching first keeps the setText calls below from calling this method again
            // recursively.
            holder.editText.removeTextChangedListener(this);
            final String input = holder.editText.getText().toString();
            if (input != null && !input.equals("")) {
                // A leading dot becomes "0.", and a leading zero not followed by a dot clears the
                // field.
                if (input.startsWith(".")) {
                    holder.editText.setText("0.");
                }
                if (input.startsWith("0") && !input.startsWith("0.")) {
                    holder.editText.setText("");

                }
                String str = holder.editText.getText().toString().replaceAll(",", "");
                if (!input.equals("")) {
                    // Example: "1,2345" loses its comma to become "12345" and is shown as
                    // "12,345".
                    holder.editText.setText(AmountEditField.formatAmount(str));
                }
                // Each setText puts the cursor at the start, so it is moved back to the end for
                // further typing.
                holder.editText.setSelection(holder.editText.getText().toString().length());
            }
            holder.editText.addTextChangedListener(this);
        } catch (final Exception e) {
            e.printStackTrace();
            // Reattaching here keeps the watcher active after any failure inside the block.
            holder.editText.addTextChangedListener(this);
        }
    }
}
