/*
 * Composable content that draws the order screen's toolbar title. It takes the toolbar text from
 * the current state's localization and shows it in the theme's title typography and primary label
 * color.
 */
package app.gartadex;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.designsystem.text.TextKt;

import theme.AppTheme;

import app.theme.colors.LabelColors;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class OrderContentLambda implements Function2 {

  /**
   * The state is read inside invoke, not at construction, so the title uses the state value
   * current at the moment this content runs.
   */
  public final MutableState stateHolder;

  public OrderContentLambda(MutableState stateHolder) {
    this.stateHolder = stateHolder;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer $composer = (Composer) composer;
    int $changed = ((Number) changed).intValue();
    // Drawing is skipped only when the low two bits of $changed equal 2 and the composer reports
    // that it may skip. Otherwise the body runs, with trace events around it when tracing is on.
    if (($changed & 3) != 2 || !$composer.getSkipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1583020738, $changed, -1, "my.beeline.hub.feature.mnp.order.OrderScreen.<anonymous>.<anonymous> (OrderScreen.kt:43)");
      }
      String text = ((OrderComponent.State) stateHolder.getValue()).getLocalization().getToolbarText();
      TextStyle titleStyle = AppTheme.INSTANCE.getTypography($composer, 0).getTitle();
      LabelColors colors = AppTheme.INSTANCE.getColors($composer, 0).getLabel();
      TextKt.Text(text, null, colors.getPrimary(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, $composer, 0, 0, 65530);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      $composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
