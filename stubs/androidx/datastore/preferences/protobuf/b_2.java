package androidx.datastore.preferences.protobuf;

/** Stand-in for the protobuf library's message base type: a message that a schema writes. */
public interface b_2 {
}
