/*
 * Draws the captured text in one of three forms, chosen by kind: 0 is the SuperPower top bar
 * title, 1 is a snackbar label styled with body1 from the theme typography, and any other value is
 * the exchange toolbar title. Every branch has the same shape. It skips when the low two bits of
 * changed equal 2 and the composer may skip; otherwise it opens a trace section, emits Text and
 * closes the trace section.
 */
package app.superpower.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import app.designsystem.text.TextKt;
import my.beeline.hub.designsystem.foundation.InitiumTypography;
import my.beeline.hub.designsystem.foundation.InitiumTypographyKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;

public final class SuperPowerTextLambda implements Function2 {
   public final int kind;
   public final String text;

   /**
    * Arguments arrive as (text, kind), the reverse of the field order; SuperPowerContentLambda
    * passes kind 0.
    */
   public SuperPowerTextLambda(String text, int kind) {
      this.kind = kind;
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            if ((changed & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-144011597, changed, -1, "com.example.app.feature.superpower.ui.SuperPowerContentScreen.<anonymous>.<anonymous> (SuperPowerContentScreen.kt:41)");
               }

               TextKt.Text(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            if ((changed & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1993088156, changed, -1, "com.example.app.ui.showcase.feature.elroVex.ui.settings.SettingsSelectServiceSnackbar.<anonymous>.<anonymous> (SettingsSelectServicesScreen.kt:169)");
               }

               // The typography lookup runs inside its own replace group, so startReplaceGroup and
               // endReplaceGroup must stay paired around the consume call to keep the composer's
               // group structure balanced.
               composer.startReplaceGroup(379564860);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(379564860, 0, -1, "com.example.app.designsystem.foundation.InitiumTheme.<get-typography> (InitiumTheme.kt:115)");
               }

               // consume reads the current LocalInitiumTypography value from the composition, so
               // the style follows whatever typography the surrounding theme provides.
               InitiumTypography typography = composer.consume(InitiumTypographyKt.getLocalInitiumTypography());
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }

               composer.endReplaceGroup();
               TextStyle style = typography.getBody1();
               // Kind 0 and the default pass null for the style, but this call supplies body1 and
               // a different final flag constant.
               TextKt.Text(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }
            return Unit.INSTANCE;
         }
         // Any kind other than 0 and 1 lands here; its output matches kind 0 apart from the trace
         // key and label.
         default: {
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            if ((changed & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(353737148, changed, -1, "com.example.app.feature.brarilia.ui.content.exchange.composable.ExchangeToolbar.<anonymous>.<anonymous> (ExchangeToolbar.kt:26)");
               }

               TextKt.Text(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }
            return Unit.INSTANCE;
         }
      }
   }
}
