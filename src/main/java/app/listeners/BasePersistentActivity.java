/*
 * Abstract BaseActivity subclass whose final two-argument onCreate only forwards to the
 * superclass, so subclasses cannot override that overload.
 */
package app.listeners;

import android.os.Bundle;
import android.os.PersistableBundle;

import app.base.BaseActivity;

public abstract class BasePersistentActivity extends BaseActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

}
