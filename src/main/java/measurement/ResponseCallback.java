package measurement;

import java.util.Map;

public interface ResponseCallback {
    void logEntry(String url, int status, Throwable error, byte[] body, Map headers);
}
