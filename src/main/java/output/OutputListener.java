package output;

/** Listens to a player's output. */
public interface OutputListener {
}
