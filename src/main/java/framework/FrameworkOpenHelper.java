package framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/** Opens the named database, in the no-backup directory when asked, and lets the callback create it. */
public final class FrameworkOpenHelper extends SQLiteOpenHelper implements sqlite.OpenHelper {
    private final support.OpenCallback callback;

    public FrameworkOpenHelper(Context context, String name, support.OpenCallback callback, boolean noBackup) {
        super(context, noBackup ? new File(context.getNoBackupFilesDir(), name).getPath() : name, null, callback.version);
        this.callback = callback;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }
}
