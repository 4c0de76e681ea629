/*
 * Composable content lambda that draws a fixed icon whose tint depends on whether the delete
 * button is active in the captured view state. It reads the tint colour from the theme's app
 * colours through the composer, wraps each lookup in a replace group and optional trace, and then
 * emits the icon. If the composer reports it can skip, nothing is read or drawn.
 */
package chat.notifications.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import app.theme.colors.MainColors;
import kotlin.Unit;
import designsystem.icon.IconKt;
import helper.ComposeUpdater;
import notifications2.NotificationsViewModel;
import res.ImageResources;
import support.MessageFormatter;
import theme.AppThemeKt;

public final class BackIconTintContent implements Function2 {
  public final NotificationsViewModel.ViewState uiState;

  public BackIconTintContent(NotificationsViewModel.ViewState viewState) {
    this.uiState = viewState;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    long tint;
    int changed = ((Number) changedArg).intValue();
    Composer composer = (Composer) composerArg;
    // Skipping happens only when the low two bits of the changed mask are 2 and the composer
    // allows skipping.
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1343437868, changed, -1, "my.beeline.hub.menu.chat.ui.notifications.composeElements.NotificationsScreenTopBar.<anonymous>.<anonymous> (NotificationsComposeScreen.kt:143)");
      }

      // Picks the tint: an inactive delete button takes the paragraph label colour, an active one
      // takes the action colours' disabled default colour.
      if (!this.uiState.isDeleteButtonActive) {
        if (this.uiState.isDeleteButtonActive) {
          throw MessageFormatter.noBranchMatched(composer, 1741367050);
        }

        // Each branch starts its own group with a distinct key, so the two tint lookups keep
        // separate positions in the composition.
        if (ComposeUpdater.startGroupAndIsTracing(1741372573, composer, -570432651)) {
          ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
        }

        // Consuming the composition local ties this lambda to the theme colours, so a theme change
        // recomposes it with the new tint.
        tint = ((MainColors) composer.consume(AppThemeKt.getLocalAppColors())).getLabel().getParagraph();
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }

        // Both branches close two replace groups before the icon is emitted, keeping the group
        // nesting identical whichever branch runs.
        composer.endReplaceGroup();
        composer.endReplaceGroup();
      } else {
        if (ComposeUpdater.startGroupAndIsTracing(1741370299, composer, -570432651)) {
          ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
        }

        // Example: with isDeleteButtonActive true, the tint is the disabled default colour rather
        // than the paragraph colour.
        tint = ((MainColors) composer.consume(AppThemeKt.getLocalAppColors())).getAction().disabledColor.defaultColor;
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }

        composer.endReplaceGroup();
        composer.endReplaceGroup();
      }

      // The tint chosen above is passed explicitly, while the image resource stays the same in
      // both states.
      IconKt.Icon("backIcon", null, null, ImageResources.painterResource(2131231891, composer, 0), tint, composer, 6, 6);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }

    Unit result = Unit.INSTANCE;
    return result;
  }
}
