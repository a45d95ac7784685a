package androidx.datastore.preferences.protobuf;

/** Stand-in for the protobuf library's byte string: the bytes in a. */
public class i_2 {
    public final byte[] a;

    public i_2(byte[] a) {
        this.a = a;
    }
}
