/*
 * Restart lambda that re-invokes the full notification item composable with the stored item,
 * enabled and selected flags, and its four callbacks.
 */
package chat.notifications.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.dashboard.Notification2;
import kotlin.Unit;

public final class NotificationItemContentLambda implements Function2 {
   public final Notification2 item;
   public final boolean enabled;
   public final boolean selected;
   public final Function0 onClick;
   public final Function1 onSelect;
   public final Function1 onDismiss;
   public final Function1 onAction;

   public NotificationItemContentLambda(Notification2 item, boolean enabled, boolean selected, Function0 onClick, Function1 onSelect, Function1 onDismiss, Function1 onAction, int changed) {
      this.item = item;
      this.enabled = enabled;
      this.selected = selected;
      this.onClick = onClick;
      this.onSelect = onSelect;
      this.onDismiss = onDismiss;
      this.onAction = onAction;
   }

   @Override
public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      // The flags passed on are always 9 before updateChangedFlags adjusts them, whatever the
      // caller supplied, and the incoming changed argument is ignored.
      int changed = 9;
      changed = RecomposeScopeImplKt.updateChangedFlags(changed);
      // onSelect, onDismiss and onAction share the type Function1, so their order here must match
      // the callee's parameter order.
      NotificationItemKt.NotificationItem(this.item, this.enabled, this.selected, this.onClick, this.onSelect, this.onDismiss, this.onAction, composer, changed);
      return Unit.INSTANCE;
   }
}
