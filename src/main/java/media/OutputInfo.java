package media;

/** Information about the player's output, handed to listeners as it is. */
public final class OutputInfo {
}
