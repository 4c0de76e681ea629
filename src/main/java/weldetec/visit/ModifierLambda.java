/*
 * Restart body for VisitDateTimeLoading. It keeps the modifier and the original changed flags, and
 * when Compose restarts the group it calls the loading composable again. OR-ing 1 into the flags
 * forces recomposition.
 */
package weldetec.visit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifierLambda implements Function2 {
   public final Modifier modifier;
   public final int changed;

   public ModifierLambda(Modifier modifier, int changed) {
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      WeldeTecVisitDateTimeContentKt.VisitDateTimeLoading(modifier, composer, flags, 0);
      return Unit.INSTANCE;
   }
}
