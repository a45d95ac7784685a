package androidx.datastore.preferences.protobuf;

/** Stand-in for the protobuf library's message: one that a schema writes. */
public interface MessageLite {
}
