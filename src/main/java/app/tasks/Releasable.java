package app.tasks;

public interface Releasable {
    void release();
}
