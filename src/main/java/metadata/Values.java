package metadata;

public final class Values {
    /** Trims the value and cuts it to limit characters; null stays null. */
    public static String sanitize(int limit, String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.length() > limit ? trimmed.substring(0, limit) : trimmed;
    }
}
