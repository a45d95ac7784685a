package analytics;

import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnalyticsCollector {
    /** Receives each event that the collector dispatches; the caller adds it. */
    public interface Listener {
        void onEvent(EventTime eventTime, int eventId, Object event);
    }

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public final EventTime currentEventTime() {
        return new EventTime(SystemClock.elapsedRealtime());
    }

    public final void dispatch(EventTime eventTime, int eventId, Object event) {
        for (Listener listener : listeners) {
            listener.onEvent(eventTime, eventId, event);
        }
    }
}
