package transport;

/** The backend that reports go to, with the priority to send them at. */
public final class PriorityContext {
    public final String backend;
    public final priorities.Priority priority;

    public PriorityContext(String backend, priorities.Priority priority) {
        this.backend = backend;
        this.priority = priority;
    }

    public final PriorityContext withPriority(priorities.Priority priority) {
        return new PriorityContext(backend, priority);
    }
}
