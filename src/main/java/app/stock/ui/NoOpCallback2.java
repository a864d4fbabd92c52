package app.stock.ui;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class NoOpCallback2 implements OnInitializationCompleteListener {
    public NoOpCallback2() {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
