/*
 * Immutable LoggingOptions value holding a library name and an event type, with the enable flag
 * fixed on. Equality accepts any LoggingOptions implementation whose three getters return matching
 * values, and hashCode mixes the same three fields.
 */
package app.barcode.codec;

public final class MLKitLoggingOptions extends LoggingOptions {
    public final String libraryName;
    public final int firelogEventType;
    public final boolean enableFirelog;

    /**
     * enableFirelog is always set to true here; libraryName must be non-null, because equals and
     * hashCode both dereference it.
     */
    public MLKitLoggingOptions(String str, int firelogEventType) {
        this.libraryName = str;
        this.enableFirelog = true;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public final int getFirelogEventType() {
        return firelogEventType;
    }

    @Override
    public final String getLibraryName() {
        return libraryName;
    }

    @Override
    public final boolean isEnableFirelog() {
        return enableFirelog;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LoggingOptions) {
            LoggingOptions loggingOptions = (LoggingOptions) obj;
            String library = loggingOptions.getLibraryName();
            if (this.libraryName.equals(library) &&
                    this.enableFirelog == loggingOptions.isEnableFirelog() &&
                    this.firelogEventType == loggingOptions.getFirelogEventType()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Since * binds tighter than ^, the result is ((((nameHash ^ 1000003) * 1000003) ^ flag) *
        // 1000003) ^ eventType, where flag is 1231 for true and 1237 for false, the same values
        // Boolean.hashCode uses; with the flag always true, 1231 is mixed in.
        int hashCode = (libraryName.hashCode() ^ 1000003) * 1000003;
        int firelogOption = true != enableFirelog ? 1237 : 1231;
        return (hashCode ^ firelogOption) * 1000003 ^ firelogEventType;
    }

    @Override
    public final String toString() {
        return "MLKitLoggingOptions{libraryName=" + libraryName +
                ", enableFirelog=" + enableFirelog +
                ", firelogEventType=" + firelogEventType +
                "}";
    }
}
