package diagnostics;

public interface DiagnosticsCallback {
    void setResult(int code, Object data);

    void logProfileCompressed();
}
