package player;

public final class PlayerCore {
    public final analytics.AnalyticsCollector analyticsCollector = new analytics.AnalyticsCollector();
    public final core.ListenerQueue listeners = new core.ListenerQueue();
    public media.OutputInfo outputInfo;
}
