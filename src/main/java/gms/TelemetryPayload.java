package gms;

import android.os.Parcel;

public final class TelemetryPayload {
    public final int version;

    public TelemetryPayload(int version) {
        this.version = version;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = util.ParcelWriter.beginHeader(parcel, 20293);
        parcel.writeInt(version);
        util.ParcelWriter.finishHeader(parcel, start);
    }
}
