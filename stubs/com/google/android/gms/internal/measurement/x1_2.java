package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement task that sets a client's collection-enabled flag. */
public class x1_2 implements Runnable {
    private final n1_2 client;
    private final boolean enabled;

    public x1_2(n1_2 client, boolean enabled) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        client.collectionEnabled = enabled;
    }
}
