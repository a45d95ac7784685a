/*
 * Hands tasks to a delegate executor in the order given, with no more outstanding than there are
 * permits. execute queues each task wrapped with this executor and calls scheduleNext, which takes
 * one permit for each task it hands on. The tests show that the wrapper returns the permit and
 * moves the queue on, even when its task throws.
 */
package scheduling;

import app.tasks.TaskRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

/** Hands queued tasks, in order, to its delegate while a permit is free. */
public final class SerialExecutor implements Executor {
    public final Semaphore permits;
    private final Executor delegate;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public SerialExecutor(Executor delegate, int permits) {
        this.delegate = delegate;
        this.permits = new Semaphore(permits);
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized (queue) {
            queue.add(new TaskRunnable(this, 21, runnable));
        }
        scheduleNext();
    }

    public final void scheduleNext() {
        Runnable next;
        while (permits.tryAcquire()) {
            synchronized (queue) {
                next = queue.poll();
            }
            // With the queue empty, give back the permit just taken.
            if (next == null) {
                permits.release();
                return;
            }
            delegate.execute(next);
        }
    }
}
