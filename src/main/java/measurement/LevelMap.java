package measurement;

/** Maps a log level, 1 to 5, to its writer: debug, error, warning, verbose, info. */
public final class LevelMap {
    public static final int[] levels = {1, 2, 3, 4, 5};
}
