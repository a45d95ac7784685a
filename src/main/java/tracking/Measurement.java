/*
 * Holds the client whose collection flag the tracking settings change.
 */
package tracking;

public final class Measurement {
    public final com.google.android.gms.internal.measurement.n1_2 client;

    public Measurement(com.google.android.gms.internal.measurement.n1_2 client) {
        this.client = client;
    }
}
