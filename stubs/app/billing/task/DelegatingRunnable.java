// Stand-in for the Mobile Ads SDK runnable that runs a BackgroundTask (kind 1): it notes the worker thread, then runs it.
package app.billing.task;

import ads.screen.BackgroundTask;

public final class DelegatingRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public DelegatingRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            BackgroundTask task = (BackgroundTask) target;
            BackgroundTask.setThread(task, Thread.currentThread());
            task.execute();
        }
    }
}
