/*
 * Common Fragment base for these screens; its onCreate only forwards to the superclass.
 */
package app.stock.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment
        extends Fragment {
    @Override
    public void onCreate(Bundle b) { super.onCreate(b); }
}
