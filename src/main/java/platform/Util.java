package platform;

public final class Util {
    public static int sdkInt = Platform.sdkInt;
}
