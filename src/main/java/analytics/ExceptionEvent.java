package analytics;

public final class ExceptionEvent {
    public final EventTime eventTime;
    public final Exception exception;
    public final int type;

    public ExceptionEvent(EventTime eventTime, Exception exception, int type) {
        this.eventTime = eventTime;
        this.exception = exception;
        this.type = type;
    }
}
