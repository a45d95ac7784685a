package store;

/** An event of the store, sent to the registered sink as it is. */
public final class StoreEvent {
}
