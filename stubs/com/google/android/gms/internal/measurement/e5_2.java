package com.google.android.gms.internal.measurement;

/** Stand-in for the Play services callback that carries the player's output listener in Y. */
public class e5_2 {
    public final Object Y;

    public e5_2(Object Y) {
        this.Y = Y;
    }
}
