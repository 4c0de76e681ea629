/*
 * Abstract contract exposing a library name, an event type and an enable flag.
 */
package app.barcode.codec;

public abstract class LoggingOptions {

    abstract public int getFirelogEventType();

    abstract public String getLibraryName();

    abstract public boolean isEnableFirelog();
}
