package androidx.datastore.preferences.protobuf;

/** Stand-in for the protobuf library's byte string: its bytes. */
public class ByteString {
    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }
}
