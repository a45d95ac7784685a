package loading;

public final class SeekableSource {
    /** Told when a prepared source's duration or seekability changes; the caller gives it. */
    public interface Listener {
        void onInfoChanged(long durationUs, boolean seekable, boolean unbounded);
    }

    public final Listener listener;
    public seeking.SeekInfo seekInfo;
    public Object streamHeader;
    public long durationUs;
    public boolean hasLength;
    public boolean unbounded;
    public int dataType;
    public boolean prepared;

    public SeekableSource(Listener listener) {
        this.listener = listener;
    }

    public final void maybeFinishPrepare() {
        if (seekInfo != null) {
            prepared = true;
        }
    }
}
