package components;

public final class DeferredProvider {
    public static final inject.Provider EMPTY = () -> null;
    public inject.ProviderHandler handler;
    public inject.Provider provider = EMPTY;

    public DeferredProvider(inject.ProviderHandler handler) {
        this.handler = handler;
    }
}
