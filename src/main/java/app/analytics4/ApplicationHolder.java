/*
 * Holds one Application reference, set at construction and exposed as a final field.
 */
package app.analytics4;

import android.app.Application;

public final class ApplicationHolder {
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
