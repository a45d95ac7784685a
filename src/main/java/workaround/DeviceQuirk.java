/*
 * A quirk that carries one data object of any type.
 */
package workaround;

public class DeviceQuirk implements quirks.Quirk {
    public final Object data;

    public DeviceQuirk(Object data) {
        this.data = data;
    }
}
