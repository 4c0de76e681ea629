/*
 * One composable lambda taking (Composer, change flags) that draws different content depending on
 * kind. Kind 0 draws a top app bar title from a String arg. Kind 1 draws a forward icon from a
 * Painter arg. Any other kind draws an icon button whose click wraps a Function0 arg. The creator
 * must pair kind with the matching arg type. Every branch follows the same pattern: skip when
 * nothing changed, otherwise render between optional trace start and end calls.
 */
package app.ui.topup;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.navbar.TopAppBarKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.fmc.constructor2.GenderLambda;

import buynumber.result.DynamicElementContentLambda;


import kotlin.Unit;

import delivery.components.DeliveryAppBarSingletons;

import designsystem.buttons.InitiumIconButtonKt;

import designsystem.icon.IconKt;

import graphics.ColorConstants;
import androidx.compose.ui.graphics.painter.Painter;

public final class ScreenContentLambda implements Function2 {
  public final int kind;
  public final Object arg;

  public ScreenContentLambda(int kind, Object arg) {
    this.kind = kind;
    this.arg = arg;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    // Every branch assigns Unit before returning, so the null start value is never returned.
    Unit result = null;
    switch(this.kind) {
      case 0: {
        int changed = ((Number)object2).intValue();
        Composer composer = (Composer)object;
        // When the low two bits of changed equal 2, no input changed; if the composer also allows
        // skipping, the previous output is kept and the group is skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1465025271, changed, -1, "my.beeline.hub.payment.ui.screen.topup.TopAppBarContent.<anonymous>.<anonymous> (TopUpContent.kt:156)");
          }

          // The title text goes into a remembered composable lambda with a fixed key, so its
          // identity stays the same across recompositions.
          TopAppBarKt.InitiumTopAppBarTitle(ComposableLambdaKt.rememberComposableLambda(-542130994, true, new DynamicElementContentLambda(1, (String)this.arg), composer, 54), null, composer, 6);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }

        result = Unit.INSTANCE;
        break;
      }
      case 1: {
        int changed = ((Number)object2).intValue();
        Composer composer = (Composer)object;
        if ((changed & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(856645911, changed, -1, "my.beeline.hub.designsystem.component.tooltip.TooltipControlPanel.<anonymous>.<anonymous>.<anonymous> (Tooltip.kt:211)");
          }

          // The icon always uses this fixed color constant and does not depend on arg.
          long color = ColorConstants.f;
          IconKt.Icon("Forward", null, (Painter)this.arg, null, color, composer, 24582, 10);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }

        result = Unit.INSTANCE;
        break;
      }
      default: {
        int changed = ((Number)object2).intValue();
        Composer composer = (Composer)object;
        if ((changed & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1199740074, changed, -1, "my.beeline.hub.feature.delivery.components.DeliveryAppBar.<anonymous> (DeliveryAppBar.kt:56)");
          }

          // Group start, closed by composer.endReplaceGroup() below; the two must stay paired.
          composer.startReplaceGroup(5004770);
          Function0 onClick = (Function0)this.arg;
          boolean changedClick = composer.changedInstance(onClick);
          Object remembered = composer.rememberedValue();
          // The click wrapper is rebuilt only when the callback instance changed or nothing is
          // stored yet, so recompositions reuse the same object.
          if (changedClick || remembered == Composer.Companion.getEmpty()) {
            remembered = new GenderLambda(2, onClick);
            composer.updateRememberedValue(remembered);
          }

          Function0 action = (Function0)remembered;
          composer.endReplaceGroup();
          // The button's content is a shared singleton lambda, not arg; arg only feeds the click
          // action.
          InitiumIconButtonKt.InitiumIconButton(action, null, false, null, (Function2) DeliveryAppBarSingletons.appBarTitleContent, composer, 24576, 14);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }

        result = Unit.INSTANCE;
      }
    }

    return result;
  }
}
