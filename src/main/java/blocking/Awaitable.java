package blocking;

public interface Awaitable {
    void waitAndRethrow();
}
