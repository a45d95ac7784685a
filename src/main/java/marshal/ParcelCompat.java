package marshal;

public final class ParcelCompat {
    public static int flags;
}
