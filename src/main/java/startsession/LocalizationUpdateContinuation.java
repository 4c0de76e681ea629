/*
 * Continuation for the execute step: on resume it saves the result, sets the top bit of label, and
 * hands itself back to updater.update.
 */
package startsession;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "my.beeline.hub.feature.splash.impl.domain.UpdateLocalizationCacheUseCase",
   f = "UpdateLocalizationCacheUseCase.kt",
   l = {14},
   m = "execute"
)
public final class LocalizationUpdateContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final LocalizationCacheUpdater updater;

   public LocalizationUpdateContinuation(LocalizationCacheUpdater updater, ContinuationImpl completion) {
      super(completion);
      this.updater = updater;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing Integer.MIN_VALUE sets only the sign bit, leaving any lower label bits as they
      // were.
      this.label |= Integer.MIN_VALUE;
      return this.updater.update(this);
   }
}
