/*
 * Detaches a LifecycleCallbackObserver from its owner's lifecycle when the enclosing Compose
 * disposable effect ends.
 */
package messenger.root;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
   public final LifecycleOwner lifecycleOwner;
   public final LifecycleCallbackObserver observer;

   public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, LifecycleCallbackObserver observer) {
      this.lifecycleOwner = lifecycleOwner;
      this.observer = observer;
   }

   @Override
   public final void dispose() {
      // The lifecycle is fetched from the owner at dispose time rather than captured earlier, so
      // removal targets whatever lifecycle the owner reports then.
      Lifecycle lifecycle = this.lifecycleOwner.getLifecycle();
      lifecycle.removeObserver(this.observer);
   }
}
