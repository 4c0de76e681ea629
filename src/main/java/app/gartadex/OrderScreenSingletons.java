/*
 * Holds two shared composable lambdas for the order screen, a back arrow icon and a circular
 * progress indicator, built once in the static initializer from stateless singleton Function2
 * objects. Both bodies follow the same pattern: they skip when Compose reports nothing changed and
 * otherwise draw with default arguments, inside trace events when tracing is on.
 */
package app.gartadex;

import app.designsystem.progressindicator.CircularProgressIndicatorComposable;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

import designsystem.icon.IconKt;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class OrderScreenSingletons {

  /**
   * Draws the left arrow icon. Its key 387645920 matches the trace key in BackIconLambda.
   */
  public static final ComposableLambdaImpl backIcon;

  /**
   * Draws the progress indicator. Its key 1440894377 matches the trace key in
   * ProgressIndicatorLambda.
   */
  public static final ComposableLambdaImpl progressIndicator;

  static {
    // Both lambdas are created with tracked set to false around fixed singleton blocks, so neither
    // field changes after class initialization.
    BackIconLambda backIconLambda = BackIconLambda.instance;
    backIcon = new ComposableLambdaImpl(387645920, false, backIconLambda);
    ProgressIndicatorLambda progressIndicatorLambda = ProgressIndicatorLambda.instance;
    progressIndicator = new ComposableLambdaImpl(1440894377, false, progressIndicatorLambda);
  }

  public static final class ProgressIndicatorLambda implements Function2 {
    public static final ProgressIndicatorLambda instance = new ProgressIndicatorLambda();

    @Override
    public final Object invoke(Object obj, Object arg1) {
      Composer $composer = (Composer) obj;
      int $changed = ((Number) arg1).intValue();
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(1440894377, $changed, -1, "my.beeline.hub.feature.mnp.order.ComposableSingletons$OrderScreenKt.lambda$1440894377.<anonymous> (OrderScreen.kt:64)");
        }
        // Shows a progress indicator with default arguments; 15 marks all four defaultable
        // parameters as defaulted.
        CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, $composer, 0, 15);
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }
      } else {
        $composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
    }
  }

  /**
   * Stateless body that uses only the composer and the changed flags it is given.
   */
  public static final class BackIconLambda implements Function2 {
    public static final BackIconLambda instance = new BackIconLambda();

    @Override
    public final Object invoke(Object obj, Object arg1) {
      Composer $composer = (Composer) obj;
      int $changed = ((Number) arg1).intValue();
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(387645920, $changed, -1, "my.beeline.hub.feature.mnp.order.ComposableSingletons$OrderScreenKt.lambda$387645920.<anonymous> (OrderScreen.kt:51)");
        }
        // The icon comes from ArrowDefaultLeftOutlinedIcon for the current composer. The trailing
        // 6 and 26 are the changed and defaults masks.
        IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined($composer, 0), null, 0L, $composer, 6, 26);
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }
      } else {
        $composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
    }
  }
}
