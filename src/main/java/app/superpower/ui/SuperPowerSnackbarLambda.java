/*
 * Draws the outlined left-arrow icon as a stateless Compose function shared through INSTANCE,
 * which SuperPowerComposableSingletons wraps as the navigation icon. It skips when the low two
 * bits of changed equal 2 and the composer may skip, and it brackets the drawing with trace events
 * only while tracing is active.
 */
package app.superpower.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import designsystem.icon.IconKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import kotlin.jvm.functions.Function2;

public final class SuperPowerSnackbarLambda implements Function2 {
   public static final SuperPowerSnackbarLambda INSTANCE = new SuperPowerSnackbarLambda();

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-473783343, changed, -1, "com.example.app.feature.superpower.ui.ComposableSingletons$SuperPowerContentScreenKt.lambda$-473783343.<anonymous> (SuperPowerContentScreen.kt:45)");
         }

         // The icon vector is fetched through the composer on each draw, and the two leading nulls
         // are passed straight to Icon.
         IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
