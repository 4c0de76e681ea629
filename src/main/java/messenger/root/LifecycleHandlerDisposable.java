package messenger.root;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Same as the observer disposable but for the messenger's PauseObserver; dispose removes it from
 * the owner's lifecycle.
 */
public final class LifecycleHandlerDisposable implements DisposableEffectResult {
   public final LifecycleOwner lifecycleOwner;
   public final PauseObserver observer;

   public LifecycleHandlerDisposable(LifecycleOwner lifecycleOwner, PauseObserver observer) {
      this.lifecycleOwner = lifecycleOwner;
      this.observer = observer;
   }

   @Override
   public final void dispose() {
      Lifecycle lifecycle = this.lifecycleOwner.getLifecycle();
      lifecycle.removeObserver(this.observer);
   }
}
