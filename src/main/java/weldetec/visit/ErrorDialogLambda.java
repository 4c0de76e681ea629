/*
 * Restart body shared by three composables and chosen by variant. Variant 0 calls
 * VisitDateTimeError again with a localization, a modifier and a callback. Variant 1 calls
 * showDismissDialog again with two strings and a callback. Any other value calls TariffCard again.
 * The four-argument constructor fixes variant 2, the tariff card. The first and second fields are
 * untyped, so each branch casts them to the types its call needs. Pairing a variant with arguments
 * of other types fails with ClassCastException.
 */
package weldetec.visit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import my.beeline.hub.ui.dashboard.domain.TariffModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import payment.ui.PaymentSimpleDialogKt;
import ui.dashboard.components.DashboardTariffBlockKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ErrorDialogLambda implements Function2 {
   /**
    * Any value other than 0 or 1, including a negative one, falls to the TariffCard branch.
    */
   public final int variant;
   public final Object first;
   public final Object second;
   public final Function0 callback;
   /**
    * These are the changed flags from the original call, which each branch replays.
    */
   public final int changed;

   public ErrorDialogLambda(Function0 callback, TariffModel first, Modifier second, int changed) {
      this.variant = 2;
      this.callback = callback;
      this.first = first;
      this.second = second;
      this.changed = changed;
   }

   public ErrorDialogLambda(int changed, int variant, Object first, Object second, Function0 callback) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.callback = callback;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      int variant = this.variant;
      Composer composer = (Composer) o;
      switch (variant) {
         case 0: {
            // OR-ing 1 into the saved flags forces the restart to recompose while keeping the
            // remaining bits from the original call.
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            Modifier modifier = (Modifier) this.second;
            Function0 callback = this.callback;
            WeldeTecVisitDateTimeContentKt.VisitDateTimeError((VisitDateTime.State.Localization) this.first, modifier, callback, composer, flags);
            return Unit.INSTANCE;
         }
         case 1: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            PaymentSimpleDialogKt.showDismissDialog((String) this.first, (String) this.second, this.callback, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            TariffModel tariff = (TariffModel) this.first;
            Modifier modifier = (Modifier) this.second;
            DashboardTariffBlockKt.TariffCard(this.callback, tariff, modifier, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
