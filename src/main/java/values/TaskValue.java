package values;

/** A value that a task completes with. */
public class TaskValue {
}
