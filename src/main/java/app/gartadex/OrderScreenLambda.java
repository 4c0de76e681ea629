/*
 * Composable body of the order screen's top bar. It builds an InitiumTopAppBar whose title slot is
 * an OrderContentLambda reading the shared state holder and whose other slot is a
 * ScreenContentLambda bound to the component.
 */
package app.gartadex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.designsystem.navbar.TopAppBarKt;

import app.header.ui.ScreenContentLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class OrderScreenLambda implements Function2 {

  public final MutableState stateHolder;

  public final OrderComponentImpl viewModelItem;

  public OrderScreenLambda(
      MutableState stateHolder,
      OrderComponentImpl viewModelItem
  ) {
    this.stateHolder = stateHolder;
    this.viewModelItem = viewModelItem;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer $composer = (Composer) composer;
    int $changed = ((Number) changed).intValue();
    // Uses the same skip test as the other bodies: when the low two bits of $changed equal 2 and
    // the composer may skip, the group is left untouched.
    if (($changed & 3) != 2 || !$composer.getSkipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1697455361, $changed, -1, "my.beeline.hub.feature.mnp.order.OrderScreen.<anonymous> (OrderScreen.kt:41)");
      }
      // rememberComposableLambda gives each slot a key, and 1583020738 matches the trace key
      // inside OrderContentLambda. Each slot therefore keeps one lambda object across
      // recompositions, updated with the newly built block.
      TopAppBarKt.InitiumTopAppBar(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1583020738, true, new OrderContentLambda(stateHolder), $composer, 54), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1602561860, true, new ScreenContentLambda(1, viewModelItem), $composer, 54), null, 0L, 0L, 0.0f, $composer, 390, 122);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      $composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
