package events;

public final class SettingEvent {
    public final Object setting;

    public SettingEvent(Object setting) {
        this.setting = setting;
    }
}
