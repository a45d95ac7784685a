package androidx.datastore.preferences.protobuf;

import app.wrapper.MultiTypeWrapper;

import java.io.IOException;

/** Stand-in for the protobuf library's message schema: i writes a message's fields to a writer. */
public interface k1_2 {
    void i(b_2 message, MultiTypeWrapper writer) throws IOException;
}
