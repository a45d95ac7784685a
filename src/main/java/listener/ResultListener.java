package listener;

public interface ResultListener {
    void onResult(Object result);

    void onError(Throwable error);
}
