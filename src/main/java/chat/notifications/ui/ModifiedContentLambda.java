/*
 * Restart lambda that re-invokes one of two composables taking a payload and a modifier, chosen by
 * an integer kind. Kind 0 draws the notification spotlight from a NotificationSelectionInfo; any
 * other kind draws discount text from a String.
 */
package chat.notifications.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import my.beeline.hub.ui.tariff.component.PriceBlockKt;

public final class ModifiedContentLambda implements Function2 {
   public final int kind;
   public final Object payload;
   public final Modifier.Companion modifier;
   public final int changedFlags;

   public ModifiedContentLambda(Object payload, Modifier.Companion modifier, int changedFlags, int kind) {
      this.kind = kind;
      this.payload = payload;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
public final Object invoke(Object composerArg, Object changedArg) {
      int changed;
      // The payload cast follows the kind, so pairing kind 0 with a non-NotificationSelectionInfo
      // payload, or another kind with a non-String, throws ClassCastException.
      switch (this.kind) {
         case 0:
            Composer composer = (Composer) composerArg;
            ((Number) changedArg).intValue();
            // The stored flags get their lowest bit set, for example 4 becomes 5, before
            // updateChangedFlags.
            changed = this.changedFlags | 1;
            changed = RecomposeScopeImplKt.updateChangedFlags(changed);
            // The trailing 0 is the default mask passed to the callee.
            ActionsLayoutKt.NotificationSpotlight((NotificationSelectionInfo) this.payload, this.modifier, composer, changed, 0);
            return Unit.INSTANCE;
         default:
            composer = (Composer) composerArg;
            ((Number) changedArg).intValue();
            changed = this.changedFlags | 1;
            changed = RecomposeScopeImplKt.updateChangedFlags(changed);
            PriceBlockKt.DiscountText((String) this.payload, this.modifier, composer, changed, 0);
            return Unit.INSTANCE;
      }
   }
}
