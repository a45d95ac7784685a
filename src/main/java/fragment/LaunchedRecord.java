package fragment;

public final class LaunchedRecord {
    public final String who;
    public final int requestCode;

    public LaunchedRecord(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
