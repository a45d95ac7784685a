/*
 * Holds the sink that a stream handler sends store events to.
 */
package store;

public final class Registration {
    public final channel.EventSink sink;

    public Registration(channel.EventSink sink) {
        this.sink = sink;
    }
}
