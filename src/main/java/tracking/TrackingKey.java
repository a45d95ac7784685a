package tracking;

/** The key under which a setting is tracked. */
public final class TrackingKey {
}
