package local;

import android.content.Context;

public final class Persistence {
    /** Deletes the local database of that database id and persistence key. */
    public static void clear(Context context, String databaseId, String persistenceKey) throws store.StoreException {
        String name = "firestore." + persistenceKey + "." + databaseId;
        if (context.getDatabasePath(name).exists() && !context.deleteDatabase(name)) {
            throw new store.StoreException("Failed to clear persistence: " + name);
        }
    }
}
