/*
 * Draws the back-arrow icon as a shared composable body. It reuses the previous result when
 * Compose allows skipping, and it emits trace events only while tracing is on.
 */
package weldetec.visit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import designsystem.icon.IconKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackButtonLambda implements Function2 {
   public static final BackButtonLambda INSTANCE = new BackButtonLambda();

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      int changed = ((Number) o1).intValue();
      // When the low two bits of changed equal 2 and the composer reports skipping, the icon is
      // not drawn again and the group is skipped.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
               -1859126698,
               changed,
               -1,
               "my.beeline.hub.feature.torralin.presentation.visit.ComposableSingletons$WeldeTecVisitDateTimeContentKt.lambda$-1859126698.<anonymous> (WeldeTecVisitDateTimeContent.kt:160)"
            );
         }

         // The description is the fixed text Back. The final 26 is 0b11010, which marks the
         // second, fourth and fifth arguments as defaults, matching the null, null and 0L passed
         // there.
         IconKt.Icon("Back", null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
