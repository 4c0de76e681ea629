/*
 * Continuation for RatingRepository.getRatingData that keeps the resumed result and a label. On
 * resume it sets the sign bit of label, following Kotlin's coroutine convention, and re-enters
 * getRatingData with 0 as its first argument and itself as the continuation.
 */
package rating2;

import my.beeline.hub.feature.rating.data.RatingRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "my.beeline.hub.feature.rating.data.RatingRepositoryImpl",
   f = "RatingRepository.kt",
   l = {34},
   m = "getRatingData"
)
public final class RatingDataContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final RatingRepository repository;

   public RatingDataContinuation(RatingRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.getRatingData(0, this);
   }
}
