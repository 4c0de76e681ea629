/*
 * Reads the JVM's available processor count once, when the class loads, and keeps it for later
 * use.
 */
package app.coroutines2;

public final class SystemConfig {
    public static final int AVAILABLE_PROCESSORS = Runtime.getRuntime().availableProcessors();
}
