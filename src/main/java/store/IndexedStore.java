package store;

import java.util.ArrayList;

/** Items kept by index. */
public final class IndexedStore extends ArrayList<Object> {
    public IndexedStore(int capacity) {
        super(capacity);
    }
}
