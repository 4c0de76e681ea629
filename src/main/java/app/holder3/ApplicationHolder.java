/*
 * Holds a single Android Application reference in a public final field so other code can read it.
 */
package app.holder3;

import android.app.Application;

public final class ApplicationHolder {
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
