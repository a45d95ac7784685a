/*
 * Checked exception for store failures, such as a persistence clear that fails.
 */
package store;

public final class StoreException extends Exception {
    public StoreException(String message) {
        super(message);
    }
}
