package transport;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the upload to the report backend, a server that can't be had: keeps each request. */
public final class Uploader {
    public final List<PriorityContext> uploads = new CopyOnWriteArrayList<>();

    public final void upload(PriorityContext context, int attempt) {
        uploads.add(context);
    }
}
