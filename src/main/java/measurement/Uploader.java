package measurement;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the measurement upload, whose server can't be had: keeps each response. */
public final class Uploader {
    public final List<Object[]> responses = new CopyOnWriteArrayList<>();

    public final void onResponse(String url, int status, Throwable error, byte[] body, Map headers) {
        responses.add(new Object[] {url, status, error, body, headers});
    }
}
