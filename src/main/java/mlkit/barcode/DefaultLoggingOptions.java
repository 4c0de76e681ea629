/*
 * LoggingOptions value with fixed defaults: library "common", firelog enabled, event type 1.
 * Equality compares the same three values through the getters, and hashCode mixes those same
 * values, so equal options hash alike.
 */
package mlkit.barcode;

import app.tasks.CrashReportingHelper;

public final class DefaultLoggingOptions extends LoggingOptions {
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    @Override
    public final int getFirelogEventType() {
        return this.firelogEventType;
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final boolean isEnableFirelog() {
        return this.enableFirelog;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any LoggingOptions implementation is accepted, not only this class, so two
        // implementations carrying the same three values compare equal.
        if (obj instanceof LoggingOptions) {
            LoggingOptions loggingOptions = (LoggingOptions) obj;
            // libraryName is never null here because the constructor sets it, but a null from the
            // other object's getter simply makes equals false.
            if (this.libraryName.equals(loggingOptions.getLibraryName()) && this.enableFirelog == loggingOptions.isEnableFirelog() && this.firelogEventType == loggingOptions.getFirelogEventType()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next value. The boolean uses Boolean's
        // hash constants, 1231 for true and 1237 for false, so the default options contribute
        // 1231.
        return ((((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ (true != this.enableFirelog ? 1237 : 1231)) * 1000003) ^ this.firelogEventType;
    }

    @Override
    public final String toString() {
        String str = this.libraryName;
        boolean z = this.enableFirelog;
        int i = this.firelogEventType;
        StringBuilder sb = new StringBuilder("MLKitLoggingOptions{libraryName=");
        sb.append(str);
        sb.append(", enableFirelog=");
        sb.append(z);
        sb.append(", firelogEventType=");
        return CrashReportingHelper.appendAndBuild(i, "}", sb);
    }

    public DefaultLoggingOptions() {
        this.libraryName = "common";
        this.enableFirelog = true;
        this.firelogEventType = 1;
    }
}
