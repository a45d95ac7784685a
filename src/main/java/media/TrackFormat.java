package media;

/** The format of a track that a session is acquired for. */
public final class TrackFormat {
}
