/*
 * Pairs a millisecond time with a fixed flag; both fields stay mutable, even on the shared UNSET
 * instance.
 */
package app.wrapper;

public final class TimeMarker {
    public static final TimeMarker UNSET = new TimeMarker(-9223372036854775807L, false);
    public boolean fixed;
    public long timeMillis;

    public TimeMarker(long timeMillis, boolean fixed) {
        this.fixed = fixed;
        this.timeMillis = timeMillis;
    }
}
