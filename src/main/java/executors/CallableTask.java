package executors;

public final class CallableTask {
    public final ResultFuture future = new ResultFuture<>();
}
