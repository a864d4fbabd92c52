package app.stock.ui;

import callbacks.ActionCallback;

public final class EmptyCallbackA implements ActionCallback {
    @Override
    public final void onFinished() {
        // Do nothing
    }
}
