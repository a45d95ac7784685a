package androidx.datastore.preferences.protobuf;

import app.wrapper.MultiTypeWrapper;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Stand-in for the protobuf library's coded output stream, which this build renames: it writes
 * protobuf wire format through protobuf-javalite's CodedOutputStream. c is the field writer over it.
 */
public class p_2 {
    private final CodedOutputStream out;
    public MultiTypeWrapper c;

    public p_2(CodedOutputStream out) {
        this.out = out;
    }

    public void G(int fieldNumber, boolean value) throws IOException {
        out.writeBool(fieldNumber, value);
    }

    public void I(int fieldNumber, i_2 value) throws IOException {
        out.writeByteArray(fieldNumber, value.a);
    }

    public void K(int fieldNumber, int value) throws IOException {
        out.writeFixed32(fieldNumber, value);
    }

    public void M(int fieldNumber, long value) throws IOException {
        out.writeFixed64(fieldNumber, value);
    }

    public void O(int fieldNumber, int value) throws IOException {
        out.writeInt32(fieldNumber, value);
    }

    /** Writes the message length-delimited, its body from the schema. */
    public void Q(int fieldNumber, b_2 message, k1_2 schema) throws IOException {
        ByteString.Output body = ByteString.newOutput();
        CodedOutputStream bodyStream = CodedOutputStream.newInstance(body);
        schema.i(message, new MultiTypeWrapper(new p_2(bodyStream)));
        bodyStream.flush();
        out.writeBytes(fieldNumber, body.toByteString());
    }

    public void U(int fieldNumber, int wireType) throws IOException {
        out.writeTag(fieldNumber, wireType);
    }

    public void V(int fieldNumber, int value) throws IOException {
        out.writeUInt32(fieldNumber, value);
    }

    public void X(int fieldNumber, long value) throws IOException {
        out.writeUInt64(fieldNumber, value);
    }
}
