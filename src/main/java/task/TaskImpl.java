/*
 * Keeps a task's result or failure, set at most once. finish and isComplete share the instance
 * lock, so a finish after completion returns false and leaves the first outcome.
 */
package task;

public final class TaskImpl {
    public Object result;
    public Exception failure;
    private boolean complete;

    public final synchronized boolean isComplete() {
        return complete;
    }

    /** Sets the outcome unless the task is complete already. */
    public final synchronized boolean finish(Object result, Exception failure) {
        if (complete) {
            return false;
        }
        this.result = result;
        this.failure = failure;
        complete = true;
        return true;
    }
}
