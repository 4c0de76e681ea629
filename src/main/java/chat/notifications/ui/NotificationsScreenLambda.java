/*
 * Composable content lambda for the notifications screen: on each run it reads the current value
 * of the captured holder as a view state and hands it, with the view model, to the screen update
 * composable. The group is skipped when the composer allows it.
 */
package chat.notifications.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.h0_2;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import my.beeline.hub.menu.chat.ui.notifications.NotificationsViewModel;

public final class NotificationsScreenLambda implements Function2 {
   public final NotificationsViewModel state;
   public final h0_2 selectedState;

   public NotificationsScreenLambda(NotificationsViewModel state, h0_2 selectedState) {
      this.state = state;
      this.selectedState = selectedState;
   }

   @Override
public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      // Skipping happens only when the low two bits of the changed mask are 2 and the composer
      // reports it may skip.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(371595535, changed, -1, "my.beeline.hub.menu.chat.ui.notifications.composeElements.NotificationsComposeScreen.<anonymous> (NotificationsComposeScreen.kt:40)");
         }
         // The value is read again on every run rather than captured once, so each recomposition
         // passes the latest view state; a value of another type throws ClassCastException.
         NotificationsViewModel.ViewState viewState = (NotificationsViewModel.ViewState) this.selectedState.getValue();
         // The third argument is always null and the flags always 0 here.
         NotificationsComposeScreenKt.update(this.state, viewState, null, composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
      return Unit.INSTANCE;
   }
}
