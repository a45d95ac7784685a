package consumers;

public interface TokenConsumer {
    void accept(String token);
}
