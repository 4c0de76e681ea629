package app.camera2;

/**
 * The toString tail of the data classes: appends the last value and the closing text to the
 * builder and returns the whole string. The four names are the forms the callers use.
 */
public final class DispatchChecks {
    private DispatchChecks() {
    }

    public static String appendList(String suffix, StringBuilder sb, Object value) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendWithSuffix(String suffix, StringBuilder sb, Object value) {
        return appendList(suffix, sb, value);
    }

    public static String buildString(String suffix, StringBuilder sb, Object value) {
        return appendList(suffix, sb, value);
    }

    public static String join(String suffix, StringBuilder sb, Object value) {
        return appendList(suffix, sb, value);
    }
}
