/*
 * Renders the SuperPower screen's top app bar when invoked as a Compose function: a title slot
 * showing the captured text and a navigation slot with a back button that calls onBackClick. Each
 * slot lambda goes through rememberComposableLambda with a key equal to the trace key of the
 * lambda it wraps, so later compositions keep the same remembered wrapper.
 */
package app.superpower.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import app.designsystem.navbar.TopAppBarKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SuperPowerContentLambda implements Function2 {
   public final String text;
   public final Function0<Unit> onBackClick;

   public SuperPowerContentLambda(String text, Function0<Unit> onBackClick) {
      this.text = text;
      this.onBackClick = onBackClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      // Skipped when the low two bits of changed equal 2 and the composer may skip; otherwise the
      // bar is emitted inside a trace section.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2135989232, changed, -1, "com.example.app.feature.superpower.ui.SuperPowerContentScreen.<anonymous> (SuperPowerContentScreen.kt:39)");
         }

         // The title slot uses SuperPowerTextLambda kind 0, which is plain text, and the
         // navigation slot uses SuperPowerButtonLambda kind 0, the SuperPower back icon.
         TopAppBarKt.InitiumTopAppBar((kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-144011597, true, new SuperPowerTextLambda(this.text, 0), composer, 54), null,
               (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-112374475, true, new SuperPowerButtonLambda(0, this.onBackClick), composer, 54), null, 0L, 0L, 0.0F,
               composer, 390, 122);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
