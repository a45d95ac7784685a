package support;

import java.util.List;

/** Takes log entries at a level. */
public interface Listener {
    void dispatchCallback(int level, String message, List args, boolean monitored, boolean local);
}
