/*
 * Restart lambda that re-invokes the notification item shimmer with a stored modifier, weight,
 * changed flags and default mask.
 */
package chat.notifications.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FloatContentLambda implements Function2 {
   public final Modifier modifier;
   public final float weight;
   public final int changedFlags;
   public final int mask;

   public FloatContentLambda(float weight, int changedFlags, int mask, Modifier modifier) {
      this.modifier = modifier;
      this.weight = weight;
      this.changedFlags = changedFlags;
      this.mask = mask;
   }

   @Override
public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      // The lowest bit is set on the stored flags before updateChangedFlags adjusts them; example:
      // stored flags 6 become 7.
      int changed = this.changedFlags | 1;
      changed = RecomposeScopeImplKt.updateChangedFlags(changed);
      // The stored mask is passed through unchanged as the last argument.
      NotificationItemKt.NotificationItemShimmer(this.modifier, this.weight, composer, changed, this.mask);
      return Unit.INSTANCE;
   }
}
