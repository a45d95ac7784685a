package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's query info callback. */
public interface c61 {
    void onResult(Object result);

    void onError(Throwable error);
}
