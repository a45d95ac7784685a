/*
 * Owns a task and completes it; setResult turns finish's false, on a task already complete, into
 * an IllegalStateException.
 */
package task;

public class TaskSource {
    public final TaskImpl task = new TaskImpl();

    public final void setResult(Object result) {
        finishOrThrow(result, null);
    }

    protected final void finishOrThrow(Object result, Exception failure) {
        if (!task.finish(result, failure)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
