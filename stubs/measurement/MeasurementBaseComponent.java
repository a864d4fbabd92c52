// Stand-in for a Firebase measurement internal: a component that runs its work on the measurement task queue.
package measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MeasurementBaseComponent {
    private TaskQueue taskQueue;

    /** Sets up the task queue on first use. */
    public synchronized void ensureInitialized() {
        if (taskQueue == null) {
            taskQueue = new TaskQueue();
        }
    }

    public TaskQueue getTaskQueue() {
        ensureInitialized();
        return taskQueue;
    }

    /** One worker thread that runs queued work in order. */
    public static class TaskQueue {
        private Thread worker;
        private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> worker = new Thread(runnable, "Measurement Worker"));

        public void enqueue(Runnable task) {
            executor.execute(task);
        }

        public void assertOnThread() {
            if (Thread.currentThread() != worker) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }
}
