/*
 * Holds one static method that takes no arguments and does nothing.
 */
package app.lambda;

public final class PlaceholderHelper {
    public static void noOp() {
    }
}
