package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ads SDK's query listener; ads are not rebuilt: it keeps each event u0 hands it. */
public class p70 implements ri1 {
    public final List<Object> events = new ArrayList<>();

    @Override
    public void u0(Object event) {
        events.add(event);
    }
}
