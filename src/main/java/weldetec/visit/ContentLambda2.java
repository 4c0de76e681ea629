/*
 * Builds the visit screen's top app bar. It reads the theme colors from the composition, then
 * draws InitiumTopAppBar with two slots. The title slot shows the state's localized top-bar title,
 * and the navigation slot holds a back button that calls onBack. VisitDateTimeContentLambda
 * remembers this body as the Scaffold's top bar. It skips when Compose reports that nothing
 * changed, and it traces only while tracing is on.
 */
package weldetec.visit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.designsystem.navbar.TopAppBarKt;
import app.theme.colors.BackgroundColors;
import app.theme.colors.MainColors;
import theme.AppThemeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
   public final VisitDateTime.State state;
   public final Function0<Unit> onBack;

   public ContentLambda2(VisitDateTime.State state, Function0<Unit> onBack) {
      this.state = state;
      this.onBack = onBack;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      int changed = ((Number) o1).intValue();
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
               -1583705739,
               changed,
               -1,
               "my.beeline.hub.feature.torralin.presentation.visit.WeldeTecVisitDateTimeContent.<anonymous>.<anonymous> (WeldeTecVisitDateTimeContent.kt:155)"
            );
         }

         // inlined theme colors getter
         composer.startReplaceGroup(-570432651);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
               -570432651,
               0,
               -1,
               "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)"
            );
         }
         // Colors come from the LocalAppColors composition local, so the bar follows whichever
         // theme provider sits above it. The read is wrapped in its own replace group, which must
         // end before the bar is drawn.
         MainColors colors = composer.consume(AppThemeKt.getLocalAppColors());
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
         composer.endReplaceGroup();
         BackgroundColors background = colors.getBackground();
         // Both slots are remembered under fixed keys, so recompositions keep the same lambda
         // objects and only refresh their captured values. The final 106 is 0b1101010, which marks
         // the second, fourth, sixth and seventh arguments as defaults, matching null, null, 0L
         // and 0.0F.
         TopAppBarKt.InitiumTopAppBar(
            (Function2) ComposableLambdaKt.rememberComposableLambda(652855096, true, new InfoTextLambda(state), composer, 54),
            null,
            (Function2) ComposableLambdaKt.rememberComposableLambda(-144570438, true, new PreviewLambda(0, onBack), composer, 54),
            null,
            background.getElevatedColor(),
            0L,
            0.0F,
            composer,
            390,
            106
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
