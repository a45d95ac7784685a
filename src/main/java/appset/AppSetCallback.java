package appset;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/** The binder that the service answers through: call 1 carries the app set id, which completes the source. */
public final class AppSetCallback extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.appset.internal.IAppSetIdCallback";
    private final task.TaskSource source;

    public AppSetCallback(task.TaskSource source) {
        this.source = source;
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        source.setResult(data.readString());
        return true;
    }
}
