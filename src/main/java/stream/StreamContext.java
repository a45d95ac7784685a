/*
 * Gives stream code the playlist tracker it works with.
 */
package stream;

public final class StreamContext {
    public final playlists.PlaylistTracker tracker;

    public StreamContext(playlists.PlaylistTracker tracker) {
        this.tracker = tracker;
    }
}
