/*
 * Carries the suspended state of ResolvePostPinScreenUseCase.execute between resumptions, in its
 * result and label fields. On resume it stores the value and calls execute again with itself.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "ResolvePostPinScreenUseCase.kt",
   l = {13, 18},
   m = "execute",
   c = "com.example.app.feature.pin.domain.ResolvePostPinScreenUseCase"
)
public final class ResolvePostPinScreenContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ResolvePostPinScreenUseCase this$0;

   public ResolvePostPinScreenContinuation(ResolvePostPinScreenUseCase $receiver, ContinuationImpl $completion) {
      super($completion);
      this.this$0 = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Setting the sign bit marks this continuation as being resumed, so execute reuses it rather
      // than creating a new one.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.execute(this);
   }
}
