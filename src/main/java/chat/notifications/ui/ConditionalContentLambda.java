/*
 * Restart lambda that re-invokes one of two composables with a stored payload, chosen by an
 * integer kind. Kind 0 renders a time label from a String; any other kind renders a tariff shimmer
 * from a Modifier.
 */
package chat.notifications.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import ui.dashboard.components.DashboardNewTariffBlockKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ConditionalContentLambda implements Function2 {
   public final int kind;
   public final Object payload;

   public ConditionalContentLambda(int changedFlags, int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
public final Object invoke(Object composerArg, Object changedArg) {
      // The payload is cast according to kind, so a kind and payload of mismatched types throws
      // ClassCastException.
      switch (this.kind) {
         case 0:
            Composer composer = (Composer) composerArg;
            ((Number) changedArg).intValue();
            // The incoming changed value is discarded; the flags always start at 1 before
            // updateChangedFlags adjusts them.
            int changed = 1;
            changed = RecomposeScopeImplKt.updateChangedFlags(changed);
            TimeLabelKt.TimeLabel((String) this.payload, composer, changed);
            return Unit.INSTANCE;
         default:
            composer = (Composer) composerArg;
            ((Number) changedArg).intValue();
            changed = 1;
            changed = RecomposeScopeImplKt.updateChangedFlags(changed);
            // Every kind other than 0 lands here, not just 1.
            DashboardNewTariffBlockKt.TariffShimmer((Modifier) this.payload, composer, changed);
            return Unit.INSTANCE;
      }
   }
}
