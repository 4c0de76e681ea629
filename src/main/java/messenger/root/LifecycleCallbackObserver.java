/*
 * Runs lifecycle callbacks held in Compose state: ON_START and ON_RESUME both invoke the function
 * in onStart, ON_PAUSE invokes the one in onPause, and every other event is ignored. The state is
 * read when each event arrives, so replacing the stored function takes effect from the next event.
 */
package messenger.root;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleCallbackObserver implements LifecycleEventObserver {
   public final MutableState onStart;
   public final MutableState onPause;

   public LifecycleCallbackObserver(MutableState onStart, MutableState onPause) {
      this.onStart = onStart;
      this.onPause = onPause;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      // Each stored value must be a Function0, or the cast fails when its event arrives.
      switch (event) {
      case ON_START:
      case ON_RESUME:
         ((Function0) this.onStart.getValue()).invoke();
         return;
      case ON_PAUSE:
         ((Function0) this.onPause.getValue()).invoke();
         return;
      default:
         return;
      }
   }
}
