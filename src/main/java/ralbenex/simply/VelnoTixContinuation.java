/*
 * Coroutine continuation for VelnoTixUseCase.execute that stores the result handed back on resume;
 * the annotation supplies debug metadata. On resume it sets the sign bit of label, the Kotlin
 * convention for marking a reused continuation, and calls execute again with this same object.
 */
package ralbenex.simply;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import my.beeline.hub.ui.beeline_pay_services.velnotix.domain.VelnoTixUseCase;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "my.beeline.hub.ui.velviViaServices.velnotix.domain.VelnoTixUseCase",
   f = "VelnoTixUseCase.kt",
   l = {22},
   m = "execute"
)
public final class VelnoTixContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final VelnoTixUseCase useCase;

   public VelnoTixContinuation(VelnoTixUseCase useCase, ContinuationImpl completion) {
      super(completion);
      this.useCase = useCase;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.useCase.execute(this);
   }
}
