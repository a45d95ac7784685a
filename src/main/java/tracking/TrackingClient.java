package tracking;

public final class TrackingClient {
    /** The shared client; set by whoever creates it. */
    public static TrackingClient instance;
    public final Measurement measurement;

    public TrackingClient(Measurement measurement) {
        this.measurement = measurement;
    }
}
