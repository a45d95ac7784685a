package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's error event: a message, a type and a code. */
public class o0_2 {
    public final String message;
    public final int type;
    public final int code;

    public o0_2(String message, int type, int code) {
        this.message = message;
        this.type = type;
        this.code = code;
    }
}
