package measurement;

public final class MeasurementHost {
    private final Logger logger;

    public MeasurementHost(Logger logger) {
        this.logger = logger;
    }

    public final Logger getLogger() {
        return logger;
    }
}
