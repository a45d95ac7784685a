package reporting;

import java.util.concurrent.ConcurrentHashMap;

/** Reporting flags by name. */
public final class FlagStore extends ConcurrentHashMap<String, Boolean> {
}
