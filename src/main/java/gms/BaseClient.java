package gms;

/** A client bound to its remote service. */
public abstract class BaseClient implements ApiClient {
    private final Object service;

    protected BaseClient(Object service) {
        this.service = service;
    }

    public final Object getService() {
        return service;
    }
}
