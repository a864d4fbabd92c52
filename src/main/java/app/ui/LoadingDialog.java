/*
 * Shows a progress dialog with no title bar, built from the progress_dialog_view layout on a
 * transparent window background so only the layout itself is visible.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drasato.amdaposstock.R;

public final class LoadingDialog extends Dialog {
    // [HELPER] Dialog loading
    public LoadingDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView; Android throws if a
        // window feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.progress_dialog_view);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Back presses and outside taps cannot close it, so callers must call dismiss themselves
        // when their work ends.
        setCancelable(false);

        ProgressBar cp_pbar = findViewById(R.id.cp_pbar);
        TextView cp_title = findViewById(R.id.cp_title);
        ConstraintLayout cp_view = findViewById(R.id.cp_view);
        CardView cp_cardview = findViewById(R.id.cp_cardview);
        ConstraintLayout cp_bg_view = findViewById(R.id.cp_bg_view);
    }
}
