package app.tasks;

/** What a session is acquired for; the caller gives it. */
public interface SessionSource {
}
