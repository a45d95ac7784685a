/*
 * Makes an open helper for a given database configuration.
 */
package sqlite;

public interface HelperFactory {
    OpenHelper createConfiguration(Configuration configuration);
}
