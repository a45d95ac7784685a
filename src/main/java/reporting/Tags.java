/*
 * Builds a log tag by putting Reports. before the name.
 */
package reporting;

public final class Tags {
    public static String tag(String name) {
        return "Reports." + name;
    }
}
