package measurement;

import android.util.Log;

/** Logs to android.util.Log at its priority, the message followed by its arguments. */
public final class LogWriter {
    public final int priority;
    public final String tag;

    public LogWriter(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    public final void logMessage(String message) {
        Log.println(priority, tag, message);
    }

    public final void logWithArg(Object arg, String message) {
        logMessage(message + ": " + arg);
    }

    public final void logWithArgs(Object arg1, Object arg2, String message) {
        logMessage(message + ": " + arg1 + ", " + arg2);
    }

    public final void logFormatted(String message, Object arg1, Object arg2, Object arg3) {
        logMessage(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
