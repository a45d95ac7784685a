package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's result event: a type and its value. */
public class o30 {
    public final int a;
    public final Object b;

    public o30(int a, Object b) {
        this.a = a;
        this.b = b;
    }
}
