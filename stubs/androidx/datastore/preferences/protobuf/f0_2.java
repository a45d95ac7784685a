package androidx.datastore.preferences.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for the protobuf library's internal constants: a is UTF-8. */
public class f0_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
