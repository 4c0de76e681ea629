/*
 * On each start or resume of the new chat screen, rechecks READ_CONTACTS and writes the result
 * into the view model's isActive state; other lifecycle events do nothing. When the permission is
 * held it also calls onBackClicked on the view model and dismisses the permission dialog if it is
 * attached. LifecycleObserverDisposable is what detaches it from the lifecycle.
 */
package newchat;

import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

import my.beeline.hub.feature.messenger.ui.newchat.NewChatActivity;

public final class ContactsPermissionObserver implements LifecycleEventObserver {
    public final NewChatActivity activity;

    public ContactsPermissionObserver(NewChatActivity newChatActivity) {
        this.activity = newChatActivity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        boolean z = true;
        switch (event) {
            case ON_START:
            case ON_RESUME:
                int i2 = NewChatActivity.REQUEST_NONE;
                NewChatActivity newChatActivity = this.activity;
                // checkSelfPermission returns 0 only when the permission is granted, so any other
                // value leaves z false.
                if (ContextCompat.checkSelfPermission(newChatActivity, "android.permission.READ_CONTACTS") != 0) {
                    z = false;
                }
                ((MutableState) ((ContactsViewModel) newChatActivity.lazyHandler.getValue()).isActive).setValue(z);
                if (z) {
                    ((ContactsViewModel) newChatActivity.lazyHandler.getValue()).onBackClicked();
                    // isAdded guards the dismiss, so it runs only while the dialog fragment is
                    // attached.
                    if (((DialogFragment) newChatActivity.permissionDialog.getValue()).isAdded()) {
                        ((DialogFragment) newChatActivity.permissionDialog.getValue()).dismiss();
                    }
                }
                break;
            default:
                break;
        }
    }
}
