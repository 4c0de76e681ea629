/*
 * Restart body for VisitDateItems. It keeps the state, weight, index and content lambda, and when
 * Compose restarts the group it calls VisitDateItems again with them. The changed flags are set to
 * 1 to force recomposition, and no argument is defaulted.
 */
package weldetec.visit;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WeightLambda implements Function2 {
   public final VisitDateTime.State state;
   public final float weight;
   public final int index;
   public final Function1 content;

   public WeightLambda(VisitDateTime.State state, float weight, int index, Function1 content, int changed) {
      this.state = state;
      this.weight = weight;
      this.index = index;
      this.content = content;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      int index = this.index;
      Function1 content = this.content;
      WeldeTecVisitDateTimeContentKt.VisitDateItems(state, weight, index, content, composer, flags, 0);
      return Unit.INSTANCE;
   }
}
