package gms;

import android.os.Parcel;

import java.util.List;

public final class TelemetryPayload {
    public final int version;
    public final List<String> methods;

    public TelemetryPayload(int version, List<String> methods) {
        this.version = version;
        this.methods = methods;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = util.ParcelWriter.beginHeader(parcel, 20293);
        parcel.writeInt(version);
        parcel.writeStringList(methods);
        util.ParcelWriter.finishHeader(parcel, start);
    }
}
