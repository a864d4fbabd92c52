package app.ui;

import android.widget.EditText;

import java.util.StringTokenizer;

public final class AmountEditField {

    public final EditText editText;

    public AmountEditField(EditText editText) {
        this.editText = editText;
    }

    /**
     * This method use to add thousand separator and
     * decimal separator as per EditText value change
     */
    public static String formatAmount(String amount) {
        String str = "";
        String last = "";

        // split into the part before and the part after the . (dot)
        StringTokenizer st = new StringTokenizer(amount, ".");
        if (st.countTokens() > 1) {
            str = st.nextToken();
            last = st.nextToken();
        } else {
            str = amount;
        }
        int len = str.length() - 1;
        int ctr = 0;
        String temp = "";
        // keep a trailing dot
        if (str.charAt(str.length() - 1) == '.') {
            len = str.length() - 2;
            temp += ".";
        }

        // set thousand separator using comma
        for (; len >= 0; len--) {
            if (ctr == 3) {
                temp = "," + temp;
                ctr = 0;
            }
            temp = str.charAt(len) + temp;
            ctr++;
        }

        // if there are two values, concatenate them using dot(.)
        if (last.length() > 0) {
            temp = temp + "." + last;
        }

        return temp;
    }
}
