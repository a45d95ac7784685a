package fragment;

import java.util.ArrayDeque;

public final class FragmentController {
    /** Launched requests, oldest first. */
    public final ArrayDeque<LaunchedRecord> launchedIntents = new ArrayDeque<>();
    public final lookup.PageStore store = new lookup.PageStore();
}
