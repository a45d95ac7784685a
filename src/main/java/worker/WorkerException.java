/*
 * Unchecked failure of worker code, kept by a worker thread rather than thrown.
 */
package worker;

public final class WorkerException extends RuntimeException {
    public WorkerException(String message) {
        super(message);
    }
}
