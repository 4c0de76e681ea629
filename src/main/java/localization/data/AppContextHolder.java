/*
 * Keeps the Application instance it is given, exposed as a final field.
 */
package localization.data;

import android.app.Application;

public final class AppContextHolder {
    public final Application application;

    public AppContextHolder(Application application) {
        this.application = application;
    }
}
