/*
 * Draws a back-navigation icon button for one of two toolbars, chosen by kind, and wires the
 * captured onBackClick in as its click handler. Kind 0 uses the SuperPower navigation icon and
 * shares key -112374475 with the lambda that SuperPowerContentLambda remembers. Any other kind
 * uses the exchange toolbar's back icon. Both branches follow the same skip and trace pattern.
 */
package app.superpower.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import balance.exchange.ui.ExchangeToolbarComposableSingletons;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import designsystem.buttons.InitiumIconButtonKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SuperPowerButtonLambda implements Function2 {
   /**
    * 0 selects the SuperPower icon; every other value selects the exchange toolbar icon.
    */
   public final int kind;
   public final Function0 onBackClick;

   public SuperPowerButtonLambda(int kind, Function0 onBackClick) {
      this.kind = kind;
      this.onBackClick = onBackClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            // Skips and keeps the previous output when the low two bits of changed equal 2 and the
            // composer allows skipping. For example, changed 6 gives 6 & 3 = 2 and may skip, while
            // changed 1 gives 1 and always redraws.
            if ((changed & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // traceEventStart runs only while tracing is on, and each start is closed by the
               // matching traceEventEnd below so trace sections stay balanced.
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-112374475, changed, -1, "com.example.app.feature.superpower.ui.SuperPowerContentScreen.<anonymous>.<anonymous> (SuperPowerContentScreen.kt:44)");
               }

               ComposableLambda icon = SuperPowerComposableSingletons.navigationIcon;
               // The ComposableLambda singleton is passed as the button's Function2 content.
               InitiumIconButtonKt.InitiumIconButton(this.onBackClick, null, false, null, (kotlin.jvm.functions.Function2) icon, composer, 24576, 14);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            if ((changed & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-2037566470, changed, -1, "com.example.app.feature.brarilia.ui.content.exchange.composable.ExchangeToolbar.<anonymous>.<anonymous> (ExchangeToolbar.kt:28)");
               }

               ComposableLambda icon = ExchangeToolbarComposableSingletons.backIcon;
               InitiumIconButtonKt.InitiumIconButton(this.onBackClick, null, false, null, (kotlin.jvm.functions.Function2) icon, composer, 24576, 14);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }
            return Unit.INSTANCE;
         }
      }
   }
}
