/*
 * One on-off flag, carried by setting events to the tracking client.
 */
package settings;

public final class CollectionSetting {
    public final boolean enabled;

    public CollectionSetting(boolean enabled) {
        this.enabled = enabled;
    }
}
