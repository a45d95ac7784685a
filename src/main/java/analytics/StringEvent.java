package analytics;

public final class StringEvent {
    public final EventTime eventTime;
    public final String value;
    public final int type;

    public StringEvent(EventTime eventTime, String value, int type) {
        this.eventTime = eventTime;
        this.value = value;
        this.type = type;
    }
}
