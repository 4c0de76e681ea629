/*
 * Abstract contract for naming a library, enabling firelog, and giving its event type.
 */
package mlkit.barcode;

public abstract class LoggingOptions {
    public abstract int getFirelogEventType();

    public abstract String getLibraryName();

    public abstract boolean isEnableFirelog();
}
