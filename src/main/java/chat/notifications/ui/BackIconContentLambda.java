/*
 * Draws the leading icon of the notifications top bar as a composable content lambda, holding the
 * current view state captured at creation. On each composition it either skips the group or emits
 * an icon whose image follows the selection-mode flag, with tracing around the work.
 */
package chat.notifications.ui;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import designsystem.icon.IconKt;
import notifications2.NotificationsViewModel;

public final class BackIconContentLambda implements Function2 {
  public final NotificationsViewModel.ViewState uiState;

  public BackIconContentLambda(NotificationsViewModel.ViewState viewState) {
    this.uiState = viewState;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Unit result;
    int changed = ((Number) changedArg).intValue();
    Composer composer = (Composer) composerArg;
    // When the low two bits of the changed mask equal 2 and the composer reports it may skip, the
    // whole group is skipped and no icon is emitted.
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1225044638, changed, -1, "my.beeline.hub.menu.chat.ui.notifications.composeElements.NotificationsScreenTopBar.<anonymous>.<anonymous> (NotificationsComposeScreen.kt:122)");
      }

      // the icon depends on whether the screen is in selection mode
      IconKt.Icon("backIcon", null, null, PainterResources_androidKt.painterResource(this.uiState.isSelectionMode ? 2131231362 : 2131231162, composer, 0), 0L, composer, 6, 22);
      // Tracing is ended only if it is still in progress, pairing with the start call above.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }

    result = Unit.INSTANCE;
    return result;
  }
}
