/*
 * Lifecycle observer that calls the messenger repository's onPause when the owner pauses and
 * ignores every other event.
 */
package messenger.root;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import messenger.root2.DefaultMessengerComponent;

public final class PauseObserver implements LifecycleEventObserver {
    public final DefaultMessengerComponent $state;

    public PauseObserver(DefaultMessengerComponent defaultMessengerComponent) {
        this.$state = defaultMessengerComponent;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // event must not be null, because a Java switch on a null enum throws
        // NullPointerException.
        switch (event) {
            case ON_PAUSE:
                this.$state.getStore().messengerRepository.onPause();
                break;
            default:
                break;
        }
    }
}
