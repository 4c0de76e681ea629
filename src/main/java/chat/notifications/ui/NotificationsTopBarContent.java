/*
 * Composable content lambda for the top bar's navigation slot: it remembers a back callback tied
 * to the view model and draws an icon button whose icon comes from a nested BackIconContentLambda.
 * The view state is captured at construction and passed to that nested lambda.
 */
package chat.notifications.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import roaming.ui.ActionRunner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import designsystem.buttons.InitiumIconButtonKt;
import notifications2.NotificationsViewModel;

public final class NotificationsTopBarContent implements Function2 {
  public final NotificationsViewModel viewModel;
  public final NotificationsViewModel.ViewState uiState;

  public NotificationsTopBarContent(NotificationsViewModel.ViewState viewState,
      NotificationsViewModel notificationsViewModel) {
    this.viewModel = notificationsViewModel;
    this.uiState = viewState;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int changed = ((Number) changedArg).intValue();
    Composer composer = (Composer) composerArg;
    // The skip check uses the low two bits of the changed mask and the composer's skipping flag,
    // as in the other lambdas here.
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(27117314, changed, -1, "my.beeline.hub.menu.chat.ui.notifications.composeElements.NotificationsScreenTopBar.<anonymous> (NotificationsComposeScreen.kt:119)");
      }

      // The replace group scopes the remembered slot, so the cached callback keeps its position
      // across recompositions.
      composer.startReplaceGroup(5004770);
      NotificationsViewModel model = this.viewModel;
      // changed records whether the view model instance differs from the last composition; on the
      // first pass the slot holds the empty marker instead.
      boolean invalid = composer.changed(model);
      Object remembered = composer.rememberedValue();
      // the back action is recreated only when the view model instance changes
      if (invalid || remembered == Composer.Companion.getEmpty()) {
        // An ActionRunner built with kind 10 and the view model becomes the back callback.
        remembered = new ActionRunner(10, model);
        composer.updateRememberedValue(remembered);
      }

      Function0 onBack = (Function0) remembered;
      // The group is closed before the button is drawn, so the remembered slot does not share a
      // group with the button's content.
      composer.endReplaceGroup();
      // The key given to rememberComposableLambda equals the trace key BackIconContentLambda uses,
      // and the remembered lambda is reused across recompositions.
      InitiumIconButtonKt.InitiumIconButton(onBack, null, false, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1225044638, true, new BackIconContentLambda(this.uiState), composer, 54), composer, 24576, 14);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }

    Unit result = Unit.INSTANCE;
    return result;
  }
}
