package core;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The player's queue of listener events not yet sent, each with its flag. */
public final class ListenerQueue {
    public final List<Map.Entry<Integer, ListenerCall>> pending = new ArrayList<>();

    public final synchronized void queueEvent(int flag, ListenerCall call) {
        pending.add(new AbstractMap.SimpleImmutableEntry<>(flag, call));
    }
}
