/*
 * Restart lambda that re-invokes the notifications layout composable with a stored flow, view
 * model, content lambda, modifier, and enabled and visible flags.
 */
package chat.notifications.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import veldetia.ReadOnlySharedFlow;
import my.beeline.hub.menu.chat.ui.notifications.NotificationsViewModel;

public final class NotificationsContentLambda implements Function2 {
   public final ReadOnlySharedFlow model;
   public final NotificationsViewModel state;
   public final Function2 content;
   public final Modifier.Companion modifier;
   public final boolean enabled;
   public final boolean visible;

   /**
    * The changed argument is accepted but not stored; the restart always uses fixed flags.
    */
   public NotificationsContentLambda(ReadOnlySharedFlow model, NotificationsViewModel state, Function2 content, Modifier.Companion modifier, boolean enabled, boolean visible, int changed) {
      this.model = model;
      this.state = state;
      this.content = content;
      this.modifier = modifier;
      this.enabled = enabled;
      this.visible = visible;
   }

   @Override
public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      // The flags always start at 1 before updateChangedFlags, independent of both the constructor
      // and the incoming changed value.
      int changed = 1;
      changed = RecomposeScopeImplKt.updateChangedFlags(changed);
      // enabled and visible are passed in that order, after the modifier, matching how the
      // constructor stored them.
      NotificationLayoutKt.NotificationsLayout(this.model, this.state, this.content, this.modifier, this.enabled, this.visible, composer, changed);
      return Unit.INSTANCE;
   }
}
