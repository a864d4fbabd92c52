package app.stock.ui;

import callbacks.ActionCallback;

public final class EmptyCallbackB implements ActionCallback {
    @Override
    public final void onFinished() {
        // Do nothing
    }
}
