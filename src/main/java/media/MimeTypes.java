package media;

public final class MimeTypes {
    public static boolean isImage(String mimeType) {
        return mimeType.startsWith("image/");
    }
}
