package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's error event: a message, a type and a code. */
public class o0_2 {
    public final String a;
    public final int b;
    public final int c;

    public o0_2(String a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
