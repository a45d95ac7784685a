/*
 * Gives a duration and whether seeking within it is possible.
 */
package seeking;

public interface SeekInfo {
    long durationUs();

    boolean isSeekable();
}
