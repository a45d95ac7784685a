package com.google.firebase.firestore;

import android.content.Context;

/** Stand-in for the Firestore instance: its context, database id and persistence key. */
public class FirebaseFirestore {
    public final Context context;
    public final String databaseId;
    public final String persistenceKey;

    public FirebaseFirestore(Context context, String databaseId, String persistenceKey) {
        this.context = context;
        this.databaseId = databaseId;
        this.persistenceKey = persistenceKey;
    }
}
