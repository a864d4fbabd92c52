package app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: an AppCompatActivity (the host of the app's fragments, toolbars and dialogs).
 */
public abstract class BaseActivity extends AppCompatActivity {
}
