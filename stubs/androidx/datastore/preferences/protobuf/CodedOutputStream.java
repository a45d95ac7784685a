package androidx.datastore.preferences.protobuf;

import app.wrapper.MultiTypeWrapper;

import java.io.IOException;

/**
 * Stand-in for the coded output stream of AndroidX's copy of the protobuf library, whose wrapper
 * and schema writer only its own package may use: it writes protobuf wire format through
 * protobuf-javalite's CodedOutputStream. wrapper is the field writer over it.
 */
public class CodedOutputStream {
    private final com.google.protobuf.CodedOutputStream out;
    public MultiTypeWrapper wrapper;

    public CodedOutputStream(com.google.protobuf.CodedOutputStream out) {
        this.out = out;
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        out.writeBool(fieldNumber, value);
    }

    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        out.writeByteArray(fieldNumber, value.bytes);
    }

    public void writeFixed32(int fieldNumber, int value) throws IOException {
        out.writeFixed32(fieldNumber, value);
    }

    public void writeFixed64(int fieldNumber, long value) throws IOException {
        out.writeFixed64(fieldNumber, value);
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        out.writeInt32(fieldNumber, value);
    }

    /** Writes the message length-delimited, its body from the schema. */
    public void writeMessage(int fieldNumber, MessageLite message, Schema schema) throws IOException {
        com.google.protobuf.ByteString.Output body = com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream bodyStream = com.google.protobuf.CodedOutputStream.newInstance(body);
        schema.writeTo(message, new MultiTypeWrapper(new CodedOutputStream(bodyStream)));
        bodyStream.flush();
        out.writeBytes(fieldNumber, body.toByteString());
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        out.writeTag(fieldNumber, wireType);
    }

    public void writeUInt32(int fieldNumber, int value) throws IOException {
        out.writeUInt32(fieldNumber, value);
    }

    public void writeUInt64(int fieldNumber, long value) throws IOException {
        out.writeUInt64(fieldNumber, value);
    }
}
