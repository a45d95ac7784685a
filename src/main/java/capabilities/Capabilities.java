package capabilities;

public final class Capabilities {
    /** Combines format, adaptive, tunneling and hardware support into one int. */
    public static int create(int format, int adaptive, int tunneling, int hardware) {
        return format | adaptive | tunneling | hardware;
    }
}
