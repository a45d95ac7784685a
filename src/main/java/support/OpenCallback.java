package support;

import android.database.sqlite.SQLiteDatabase;

/** Creates and upgrades a database of its version; the caller gives it. */
public abstract class OpenCallback {
    public final int version;

    protected OpenCallback(int version) {
        this.version = version;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
