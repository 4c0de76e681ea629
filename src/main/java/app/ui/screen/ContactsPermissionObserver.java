/*
 * Keeps a Compose MutableState in step with the READ_CONTACTS grant. As a lifecycle observer it
 * re-queries the permission on start and resume, then writes true or false into the shared state,
 * which recomposes whatever reads it. ContactsObserverDisposable removes it again.
 */
package app.ui.screen;

import android.content.Context;

import android.content.pm.PackageManager;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.core.content.ContextCompat;

public final class ContactsPermissionObserver implements LifecycleEventObserver {
    public final Context context;
    /**
     * Holds a Boolean. Nothing in this class reads it; its starting value comes from whoever
     * created it.
     */
    public final MutableState permissionGranted;

    public ContactsPermissionObserver(Context context, MutableState permissionGranted) {
        this.context = context;
        this.permissionGranted = permissionGranted;
    }

    // Re-checks the contacts permission each time the owner starts or resumes.
    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        boolean checkSelfPermission;
        switch (event) {
            case ON_START:
            case ON_RESUME:
                // Any result other than PERMISSION_GRANTED is stored as
                // false.
                if (ContextCompat.checkSelfPermission(this.context, "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
                    checkSelfPermission = false;
                } else {
                    checkSelfPermission = true;
                }
                this.permissionGranted.setValue(checkSelfPermission);
                break;
            // All other events leave the state untouched. So a grant changed while the owner is
            // paused only shows after the next start or resume.
            default:
        }
    }
}
