package measurement;

import android.util.Log;

/** Writers by level; monitored and not-local entries go to tags of their own. */
public final class Logger {
    public final LogWriter debug;
    public final LogWriter verbose;
    public final LogWriter info;
    public final LogWriter error;
    public final LogWriter errorMonitored;
    public final LogWriter errorNotMonitored;
    public final LogWriter warning;
    public final LogWriter warningMonitored;
    public final LogWriter warningNotMonitored;

    public Logger(String tag) {
        debug = new LogWriter(Log.DEBUG, tag);
        verbose = new LogWriter(Log.VERBOSE, tag);
        info = new LogWriter(Log.INFO, tag);
        error = new LogWriter(Log.ERROR, tag + ".local");
        errorMonitored = new LogWriter(Log.ERROR, tag + ".monitored");
        errorNotMonitored = new LogWriter(Log.ERROR, tag);
        warning = new LogWriter(Log.WARN, tag + ".local");
        warningMonitored = new LogWriter(Log.WARN, tag + ".monitored");
        warningNotMonitored = new LogWriter(Log.WARN, tag);
    }
}
