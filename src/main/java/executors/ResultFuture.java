package executors;

import java.util.concurrent.CompletableFuture;

public final class ResultFuture<T> extends CompletableFuture<T> {
    public final void fail(Exception exception) {
        completeExceptionally(exception);
    }
}
