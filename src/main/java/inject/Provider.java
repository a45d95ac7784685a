package inject;

public interface Provider {
    Object provide();
}
