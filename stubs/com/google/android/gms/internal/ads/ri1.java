package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's listener of query events. */
public interface ri1 {
    void u0(Object event);
}
