package activity;

public interface ResultCallback {
    void onActivityResult(Object result);
}
