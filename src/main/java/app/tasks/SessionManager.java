package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class SessionManager {
    public final Looper looper;
    public final Handler handler;
    public final Set<HandlerReleaser> releasers = new HashSet<>();
    public int activeCount;

    public SessionManager(Looper looper) {
        this.looper = looper;
        this.handler = new Handler(looper);
    }

    public final Session acquireSession(Looper looper, SessionSource source, media.TrackFormat format, boolean retrying) {
        return new Session(source, format);
    }
}
