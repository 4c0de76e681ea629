/*
 * Restart lambda for OrderScreenKt.PricePlanInfoContent. It keeps a title, a modifier and four
 * text lines, and invoke calls that composable again with them and the given composer.
 */
package app.gartadex;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class OrderFieldsLambda implements Function2 {

  public final String title;

  public final Modifier.Companion modifier;

  public final String firstLine;

  public final String secondLine;

  public final String thirdLine;

  public final String fourthLine;

  /**
   * changed is not stored. invoke uses flags built from the constant 1 and passes no separate
   * defaults argument.
   */
  public OrderFieldsLambda(
      String title,
      Modifier.Companion modifier,
      String firstLine,
      String secondLine,
      String thirdLine,
      String fourthLine,
      int changed
  ) {
    this.title = title;
    this.modifier = modifier;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
    this.fourthLine = fourthLine;
  }

  @Override
  public final Object invoke(Object composer, Object changedArg) {
    int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
    OrderScreenKt.PricePlanInfoContent(title, modifier, firstLine, secondLine, thirdLine, fourthLine, (Composer) composer, $changed);
    return Unit.INSTANCE;
  }
}
