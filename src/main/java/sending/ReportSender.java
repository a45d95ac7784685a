/*
 * Holds the transport that forced report sends upload through.
 */
package sending;

public final class ReportSender {
    public final transport.TransportImpl transport;

    public ReportSender(transport.TransportImpl transport) {
        this.transport = transport;
    }
}
