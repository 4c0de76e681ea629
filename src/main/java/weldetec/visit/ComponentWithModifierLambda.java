/*
 * Restart body for one time slot. It keeps the slot, enabled flag, click callback and modifier,
 * and when Compose restarts the group it calls VisitTimeSlotItem again with them.
 */
package weldetec.visit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.order.WeldeTecOrderVisitDateItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComponentWithModifierLambda implements Function2 {
   public final WeldeTecOrderVisitDateItem.TimeSlot state;
   public final boolean enabled;
   public final Function0 onClick;
   /**
    * The field type is the Modifier companion, the empty modifier, so the replayed slot gets no
    * extra modifier chain.
    */
   public final Modifier.Companion modifier;

   public ComponentWithModifierLambda(WeldeTecOrderVisitDateItem.TimeSlot state, boolean enabled, Function0 onClick, Modifier.Companion modifier, int changed) {
      this.state = state;
      this.enabled = enabled;
      this.onClick = onClick;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      // Setting only bit 1 forces the slot to recompose instead of skipping on its earlier
      // comparison results.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      WeldeTecOrderVisitDateItem.TimeSlot state = this.state;
      Function0 onClick = this.onClick;
      Modifier.Companion modifier = this.modifier;
      WeldeTecVisitDateTimeContentKt.VisitTimeSlotItem(state, enabled, onClick, modifier, composer, flags, 0);
      return Unit.INSTANCE;
   }
}
