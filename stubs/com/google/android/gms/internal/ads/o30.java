package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's result event: a type and its value. */
public class o30 {
    public final int type;
    public final Object value;

    public o30(int type, Object value) {
        this.type = type;
        this.value = value;
    }
}
