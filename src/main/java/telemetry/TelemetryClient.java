package telemetry;

import android.os.IBinder;

/** Sends telemetry to the remote service; Play services can't be had, so the caller gives its binder. */
public final class TelemetryClient extends gms.BaseClient {
    public TelemetryClient(IBinder remote) {
        super(new TelemetryServiceProxy(remote));
    }
}
