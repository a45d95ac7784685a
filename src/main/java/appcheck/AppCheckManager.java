package appcheck;

public final class AppCheckManager {
    public final TokenStorage storage;
    public AppCheckToken cachedToken;

    public AppCheckManager(TokenStorage storage) {
        this.storage = storage;
    }
}
