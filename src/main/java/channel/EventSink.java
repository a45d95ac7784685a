package channel;

public interface EventSink {
    void send(store.StoreEvent event);
}
