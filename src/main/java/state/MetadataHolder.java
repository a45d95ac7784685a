package state;

import java.util.concurrent.atomic.AtomicMarkableReference;

/** A metadata value, marked while it waits to be written to the store under key. */
public final class MetadataHolder {
    public final AtomicMarkableReference<String> reference = new AtomicMarkableReference<>(null, false);
    public final workers.WorkerPool workers;
    public final metadata.MetadataStore store;
    public final String key;

    public MetadataHolder(workers.WorkerPool workers, metadata.MetadataStore store, String key) {
        this.workers = workers;
        this.store = store;
        this.key = key;
    }
}
