package app.formatting;

import android.os.Parcel;

/**
 * Shared helpers the generated toString, SQL and Parcelable code calls to finish its text or write a
 * flagged value.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** Appends the value, then the suffix, and returns the whole text. */
    public static String concat(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        return concat(builder, value, suffix);
    }

    public static String appendField(StringBuilder builder, Object value, String suffix) {
        return concat(builder, value, suffix);
    }

    public static String appendParts(StringBuilder builder, Object value, String suffix) {
        return concat(builder, value, suffix);
    }

    public static String appendAll(StringBuilder builder, Object value, String suffix) {
        return concat(builder, value, suffix);
    }

    public static String build(StringBuilder builder, Object value, String suffix) {
        return concat(builder, value, suffix);
    }

    /** Builds the given text in a builder sized to its length. */
    public static String build(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }

    /** Writes the presence flag, then the value. */
    public static void writeFlaggedDouble(Parcel dest, int flag, double value) {
        dest.writeInt(flag);
        dest.writeDouble(value);
    }
}
