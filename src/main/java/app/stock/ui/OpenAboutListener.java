/*
 * Click handler that opens TentangActivity. The Intent is built from the activity hosting the
 * given ProFragment, and the fragment's own startActivity launches it.
 */
package app.stock.ui;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.TentangActivity;

public final class OpenAboutListener implements View.OnClickListener {
    public final ProFragment fragment;

    @Override
    public final void onClick(View view) {
        // getActivity() supplies the Context, so this relies on the fragment being attached when
        // the click arrives.
        Intent intent = new Intent(fragment.getActivity(), TentangActivity.class);
        fragment.startActivity(intent);
    }

    public OpenAboutListener(ProFragment proFragment) {
        this.fragment = proFragment;
    }
}
