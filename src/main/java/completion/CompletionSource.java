package completion;

public final class CompletionSource extends task.TaskSource {
    public final void complete(Object result) {
        setResult(result);
    }

    public final void fail(Exception failure) {
        finishOrThrow(null, failure);
    }

    /** Completes with the value unless complete already. */
    public final boolean offer(values.TaskValue value) {
        return task.finish(value, null);
    }
}
