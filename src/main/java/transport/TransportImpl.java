/*
 * Holds the backend and priority context a transport sends with.
 */
package transport;

public final class TransportImpl {
    public final PriorityContext context;

    public TransportImpl(PriorityContext context) {
        this.context = context;
    }
}
