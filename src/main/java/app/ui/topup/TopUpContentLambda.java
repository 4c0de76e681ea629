/*
 * Composable content for the top-up screen's app bar. Unless the skip check passes, it reads the
 * title from the localization held in state and calls TopAppBarContent with a size modifier and a
 * back action. The back action is a BackClickRef of kind 2 wrapping the view model. It is cached
 * through the composer, so the same object is reused across recompositions until the check before
 * it forces a rebuild.
 */
package app.ui.topup;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.payment.lifecycle.PaymentView;

import core.Unit;

import messenger.root.BackClickRef;

import reflect.ActionRef;

public final class TopUpContentLambda implements Function2 {
  public final PaymentView viewModel;
  public final MutableState state;

  public TopUpContentLambda(PaymentView viewModel, MutableState state) {
    this.viewModel = viewModel;
    this.state = state;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    Composer composer = (Composer)object;
    int changed = ((Number)object2).intValue();
    if ((changed & 3) == 2 && composer.k()) {
      composer.F();
    } else {
      if (ComposerKt.h()) {
        ComposerKt.l("my.beeline.hub.payment.ui.screen.topup.TopUpContent.<anonymous> (TopUpContent.kt:47)", -498519908, changed, -1);
      }

      // The title is read from the current state value on each recomposition, so a new
      // localization updates the bar.
      String title = ((PaymentView.Localization)this.state.getValue()).appBarTitle;
      composer.N(5004770);
      PaymentView model = this.viewModel;
      boolean changedModel = composer.M(model);
      Object remembered = composer.y();
      if (changedModel || remembered == Composer.Companion.a) {
        remembered = new BackClickRef(2, model);
        composer.r(remembered);
      }

      // The cached value is cast to ActionRef and then passed as a Function0, so whatever is
      // stored must be both.
      ActionRef action = (ActionRef)remembered;
      composer.H();
      TopUpContentKt.TopAppBarContent(384, composer, SizeKt.e(Modifier.Companion.a, 1.0F), title, (Function0)action);
      if (ComposerKt.h()) {
        ComposerKt.k();
      }
    }

    return Unit.INSTANCE;
  }
}
