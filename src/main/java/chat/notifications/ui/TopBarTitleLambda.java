/*
 * Composable content lambda for the top bar title: it draws the title text from the view state
 * captured at construction, or skips when the composer allows it.
 */
package chat.notifications.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.text.TextKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import notifications2.NotificationsViewModel;

public final class TopBarTitleLambda implements Function2 {
  public final NotificationsViewModel.ViewState uiState;

  public TopBarTitleLambda(NotificationsViewModel.ViewState viewState) {
    this.uiState = viewState;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int changed = ((Number) changedArg).intValue();
    Composer composer = (Composer) composerArg;
    // Nothing is drawn when the low two bits of the changed mask are 2 and the composer reports it
    // may skip.
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(2107700992, changed, -1, "my.beeline.hub.menu.chat.ui.notifications.composeElements.NotificationsScreenTopBar.<anonymous> (NotificationsComposeScreen.kt:116)");
      }
      // The title comes from the captured state, so a new title needs a new lambda built with the
      // updated view state.
      String title = this.uiState.title;
      TextKt.Text(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
              null, composer, 0, 0, 131070);
      // The trace is ended only when tracing is still in progress, pairing with the start above.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }

    Unit result = Unit.INSTANCE;
    return result;
  }
}
