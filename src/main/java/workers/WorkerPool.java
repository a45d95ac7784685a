/*
 * One single-thread executor, so disk tasks run one at a time, in order.
 */
package workers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkerPool {
    public final ExecutorService diskWorker = Executors.newSingleThreadExecutor();
}
