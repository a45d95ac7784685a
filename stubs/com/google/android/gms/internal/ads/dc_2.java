package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for Play services' binder proxy base: the remote binder (Y) and its interface token (Z). */
public class dc_2 implements IInterface {
    public final IBinder Y;
    public final String Z;

    public dc_2(IBinder Y, String Z) {
        this.Y = Y;
        this.Z = Z;
    }

    @Override
    public IBinder asBinder() {
        return Y;
    }
}
