/*
 * Restart lambda that re-invokes the notification body composable with the stored item, selection
 * flag, click, select and dismiss callbacks, changed flags and mask.
 */
package chat.notifications.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.dashboard.Notification2;
import kotlin.Unit;

public final class NotificationItemActionLambda implements Function2 {
   public final Notification2 item;
   public final boolean selected;
   public final Function0 onClick;
   public final Function1 onSelect;
   public final Function1 onDismiss;
   public final int changedFlags;
   public final int mask;

   public NotificationItemActionLambda(Notification2 item, boolean selected, Function0 onClick, Function1 onSelect, Function1 onDismiss, int changedFlags, int mask) {
      this.item = item;
      this.selected = selected;
      this.onClick = onClick;
      this.onSelect = onSelect;
      this.onDismiss = onDismiss;
      this.changedFlags = changedFlags;
      this.mask = mask;
   }

   @Override
public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      // Setting the lowest bit of the stored flags, for example 8 becoming 9, precedes
      // updateChangedFlags, and the incoming changed argument is ignored.
      int changed = this.changedFlags | 1;
      changed = RecomposeScopeImplKt.updateChangedFlags(changed);
      // The argument order matches the constructor, so reordering either side swaps callbacks of
      // equal type without a compile error.
      NotificationItemKt.NotificationBody(this.item, this.selected, this.onClick, this.onSelect, this.onDismiss, composer, changed, this.mask);
      return Unit.INSTANCE;
   }
}
