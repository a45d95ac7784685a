package appset;

import android.os.IBinder;

/** Requests app set info from the remote service; Play services can't be had, so the caller gives its binder. */
public final class AppSetClient extends gms.BaseClient {
    public AppSetClient(IBinder remote) {
        super(new AppSetServiceProxy(remote));
    }
}
