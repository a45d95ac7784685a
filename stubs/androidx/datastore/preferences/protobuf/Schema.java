package androidx.datastore.preferences.protobuf;

import app.wrapper.MultiTypeWrapper;

import java.io.IOException;

/** Stand-in for the protobuf library's message schema: writeTo writes a message's fields to a writer. */
public interface Schema {
    void writeTo(MessageLite message, MultiTypeWrapper writer) throws IOException;
}
