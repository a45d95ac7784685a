/*
 * Keeps the registration whose sink gets store events; it is null until assigned.
 */
package store;

public final class StreamHandler {
    public Registration registration;
}
