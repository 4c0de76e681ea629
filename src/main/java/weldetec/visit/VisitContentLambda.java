/*
 * Holds every argument of one WeldeTecVisitDateTimeContent call, so a restart replays it with the
 * new composer.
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

/**
 * Re-enters WeldeTecVisitDateTimeContent with the captured arguments when Compose restarts
 * that group.
 */
public final class VisitContentLambda implements Function2 {
   public final VisitDateTime.State state;
   public final OrderDateFormatter visitInfo;
   public final Modifier modifier;
   public final Function0 onDateChange;
   public final Function1 onTimeChange;
   public final Function1 onError;
   public final Function0 onRetry;
   public final Function0 onSubmit;
   /**
    * This is the default-argument mask from the original call. It is replayed unchanged, so
    * arguments defaulted then are defaulted again.
    */
   public final int defaults;

   public VisitContentLambda(VisitDateTime.State state, OrderDateFormatter visitInfo, Modifier modifier, Function0 onDateChange, Function1 onTimeChange, Function1 onError, Function0 onRetry, Function0 onSubmit, int changed, int defaults) {
      this.state = state;
      this.visitInfo = visitInfo;
      this.modifier = modifier;
      this.onDateChange = onDateChange;
      this.onTimeChange = onTimeChange;
      this.onError = onError;
      this.onRetry = onRetry;
      this.onSubmit = onSubmit;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      // The changed value is built from 1 alone, which forces the content to recompose rather than
      // skip.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      Function0 onSubmit = this.onSubmit;
      int defaults = this.defaults;
      // The three Function1 callbacks are passed through untyped, so their argument types are
      // checked only by the callee.
      WeldeTecVisitDateTimeContentKt.WeldeTecVisitDateTimeContent(state, visitInfo, modifier, onDateChange, onTimeChange, onError, onRetry, onSubmit, composer, flags, defaults);
      return Unit.INSTANCE;
   }
}
