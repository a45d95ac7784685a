package inject;

public interface ProviderHandler {
    void handle(Provider provider);
}
