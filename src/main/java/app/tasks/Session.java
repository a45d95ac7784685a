package app.tasks;

public final class Session implements Releasable {
    public final SessionSource source;
    public final media.TrackFormat format;
    public boolean released;

    public Session(SessionSource source, media.TrackFormat format) {
        this.source = source;
        this.format = format;
    }

    @Override
    public final void release() {
        released = true;
    }
}
