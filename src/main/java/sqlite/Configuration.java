/*
 * Pairs a database name with the callback that creates and upgrades it.
 */
package sqlite;

public final class Configuration {
    public final String name;
    public final support.OpenCallback callback;

    public Configuration(String name, support.OpenCallback callback) {
        this.name = name;
        this.callback = callback;
    }
}
