/*
 * Immutable pair of a ChangePasswordViewModel and an Android Context, both stored as given.
 */
package app.network;

import android.content.Context;

public final class ServiceContext {
    public final ChangePasswordViewModel factory;
    public final Context context;

    public ServiceContext(ChangePasswordViewModel factory, Context context) {
        this.factory = factory;
        this.context = context;
    }
}
