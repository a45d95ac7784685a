/*
 * A process-wide singleton whose uploader records each upload made through it.
 */
package transport;

public final class TransportHost {
    private static final TransportHost INSTANCE = new TransportHost();
    public final Uploader uploader = new Uploader();

    public static TransportHost getInstance() {
        return INSTANCE;
    }
}
