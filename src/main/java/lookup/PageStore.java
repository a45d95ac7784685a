package lookup;

import java.util.HashMap;

/** Pages by who. */
public final class PageStore extends HashMap<String, fragment.Page> {
    public final fragment.Page findByWho(String who) {
        return get(who);
    }
}
