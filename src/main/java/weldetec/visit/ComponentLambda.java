/*
 * Restart body for one visit date item. It keeps the arguments VisitDateItem was called with, and
 * when Compose re-runs the group it calls VisitDateItem again with them and the supplied composer.
 */
package weldetec.visit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.order.WeldeTecOrderVisitDateItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComponentLambda implements Function2 {
   public final WeldeTecOrderVisitDateItem state;
   public final boolean enabled;
   public final Function0 onClick;
   public final Modifier modifier;

   public ComponentLambda(WeldeTecOrderVisitDateItem state, boolean enabled, Function0 onClick, Modifier modifier, int changed) {
      this.state = state;
      this.enabled = enabled;
      this.onClick = onClick;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      // The value 1 sets the lowest changed bit, which Compose treats as a forced recomposition
      // rather than a skippable one.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      WeldeTecOrderVisitDateItem state = this.state;
      Function0 onClick = this.onClick;
      Modifier modifier = this.modifier;
      // The final 0 is the defaults mask, so every argument is passed as supplied and none takes
      // its default.
      WeldeTecVisitDateTimeContentKt.VisitDateItem(state, enabled, onClick, modifier, composer, flags, 0);
      return Unit.INSTANCE;
   }
}
