package app.stock.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment
        extends Fragment {
    @Override
    public void x(Bundle b) { super.x(b); }
}
