package com.google.firebase.firestore;

import android.content.Context;

/** Stand-in for the Firestore instance: its context (b), database id (c) and persistence key (d). */
public class FirebaseFirestore {
    public final Context b;
    public final String c;
    public final String d;

    public FirebaseFirestore(Context b, String c, String d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
