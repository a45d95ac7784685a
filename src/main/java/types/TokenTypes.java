package types;

public enum TokenTypes {
    DEFAULT_APP_CHECK_TOKEN,
    UNKNOWN_APP_CHECK_TOKEN;

    /** Throws IllegalArgumentException for a name that is no token type. */
    public static TokenTypes parse(String name) {
        return valueOf(name);
    }
}
