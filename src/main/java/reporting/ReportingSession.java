/*
 * Carries the metadata holder that reporting code reaches through a session.
 */
package reporting;

public final class ReportingSession {
    public final state.MetadataHolder metadata;

    public ReportingSession(state.MetadataHolder metadata) {
        this.metadata = metadata;
    }
}
