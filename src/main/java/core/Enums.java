package core;

public final class Enums {
    public static int ordinal(Enum value) {
        return value.ordinal();
    }
}
