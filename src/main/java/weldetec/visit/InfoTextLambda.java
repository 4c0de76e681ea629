/*
 * Title slot of the top app bar. It shows the captured state's localized top-bar title as plain
 * Text, skipping when Compose reports no change.
 */
package weldetec.visit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.text.TextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InfoTextLambda implements Function2 {
   public final VisitDateTime.State state;

   public InfoTextLambda(VisitDateTime.State state) {
      this.state = state;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      int changed = ((Number) o1).intValue();
      // Skipping relies on the captured state being unchanged, because the title is read from it
      // only when the body runs.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(652855096, changed, -1, "my.beeline.hub.feature.torralin.presentation.visit.WeldeTecVisitDateTimeContent.<anonymous>.<anonymous>.<anonymous> (WeldeTecVisitDateTimeContent.kt:156)");
         }

         // Only the text is supplied. The final 131070 sets bits 1 through 16, so every argument
         // after the text takes its default, including all styling.
         TextKt.Text(
            state.getLocalization().getTopBarTitle(),
            null,
            0L,
            0L,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            131070
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
