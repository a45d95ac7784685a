package reporting;

public final class ReportingController {
    public final ReportingSession session;

    public ReportingController(ReportingSession session) {
        this.session = session;
    }
}
