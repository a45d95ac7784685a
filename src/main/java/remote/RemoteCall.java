package remote;

public interface RemoteCall {
    void callService(gms.ApiClient client, Object source);
}
