/*
 * Records System.nanoTime once when the class initializes and defines an int flag constant of 0.
 */
package app.timing;

public final class TimingConstants {
    public static final long START_NANOS = System.nanoTime();
    public static final int UNSET_FLAG = 0;
}
