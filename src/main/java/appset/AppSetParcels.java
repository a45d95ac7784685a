package appset;

public final class AppSetParcels {
    public static int flags;
}
