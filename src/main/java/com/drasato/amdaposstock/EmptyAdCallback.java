package com.drasato.amdaposstock;

import initialization.ActionCallback;

public final class EmptyAdCallback implements ActionCallback {
    @Override
    public final void onComplete() {}
}
