/*
 * Restart body for VisitDateTimeContent. It keeps the state, the formatter, the back, date, time
 * and submit callbacks, the modifier and the original changed flags. On restart it calls
 * VisitDateTimeContent again with them and the new composer.
 */
package weldetec.visit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.fixedorder.data.OrderDateFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class VisitSectionLambda implements Function2 {
   public final VisitDateTime.State state;
   public final OrderDateFormatter visitInfo;
   public final Function0 onBack;
   public final Function1 onDateChange;
   public final Function1 onTimeChange;
   public final Function0 onSubmit;
   public final Modifier modifier;
   public final int changed;

   public VisitSectionLambda(VisitDateTime.State state, OrderDateFormatter visitInfo, Function0 onBack, Function1 onDateChange, Function1 onTimeChange, Function0 onSubmit, Modifier modifier, int changed) {
      this.state = state;
      this.visitInfo = visitInfo;
      this.onBack = onBack;
      this.onDateChange = onDateChange;
      this.onTimeChange = onTimeChange;
      this.onSubmit = onSubmit;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      // OR-ing 1 into the saved flags forces recomposition while keeping the other bits from the
      // first call. The defaults mask passed below is 0, so no argument falls back to its default.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      Function0 onSubmit = this.onSubmit;
      Modifier modifier = this.modifier;
      WeldeTecVisitDateTimeContentKt.VisitDateTimeContent(state, visitInfo, onBack, onDateChange, onTimeChange, onSubmit, modifier, composer, flags, 0);
      return Unit.INSTANCE;
   }
}
