/*
 * Compose body that shows a tutorial tooltip for the current step of a TutorialState. Each call
 * either skips, or builds two callbacks bound to the state and passes them to
 * TooltipKt.InitiumTooltip with the current tooltip's fields. The first callback, onStep, takes
 * one argument; the second, onClose, takes none.
 */
package app.tutorial2;

import ui.velviViaServices.AttachInfoCallback;

import app.callbacks6.CallbackDispatcher;

import app.barcode.codec.TutorialState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.tutorial.TooltipData;
import androidx.compose.material3.TooltipKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TutorialContent implements Function2 {
   public final TutorialState tutorialState;

   public TutorialContent(TutorialState tutorialState) {
      this.tutorialState = tutorialState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // changed arrives as a boxed Number, and its low two bits decide the skip below.
      int changed = ((Number) changedArg).intValue();
      // Example: changed 6 gives 6 & 3 = 2, so the body is skipped only if composer.k() is true;
      // changed 0 gives 0, so the body runs.
      if ((changed & 3) != 2 || !composer.k()) {
         if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.tutorial.Tutorial.show.<anonymous>.<anonymous> (Tutorial.kt:45)", -1549937535, changed, -1);
         }

         TutorialState state = this.tutorialState;
         // currentTooltip must be a non-null TooltipData here, because its fields are read
         // unconditionally below.
         TooltipData tooltip = (TooltipData) state.currentTooltip;
         // Callbacks are remembered and recreated only when the state instance changes.
         composer.N(5004770);
         boolean stateChanged = composer.A(state);
         Object remembered = composer.y();
         if (stateChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new CallbackDispatcher(4, state);
            composer.r(remembered);
         }

         // The remembered object must implement Function1, otherwise this cast throws
         // ClassCastException.
         Function1 onStep = (Function1) remembered;
         composer.H();
         composer.N(5004770);
         stateChanged = composer.A(state);
         remembered = composer.y();
         if (stateChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new AttachInfoCallback(6, state);
            composer.r(remembered);
         }

         Function0 onClose = (Function0) remembered;
         composer.H();
         TooltipKt.InitiumTooltip(onStep, onClose, tooltip.tutorialStep, tooltip.tooltipGravity, null, tooltip.title, tooltip.subtitle, tooltip.skipButtonText, tooltip.isIconCloseShow, 0.0F, null, 0L, composer, 0, 3600);
         if (ComposerKt.h()) {
            ComposerKt.k();
         }
      } else {
         composer.F();
      }

      return Unit.INSTANCE;
   }
}
