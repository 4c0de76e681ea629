/*
 * Screen body of the visit date-time picker. It remembers two slots: the top bar (ContentLambda2,
 * with the title and back button) and the content (FixedVisitDateTimeContent, with the date and
 * time callbacks and the sheet state). It then reads the theme colors and lays the slots out in a
 * Scaffold on the theme's default background. The captured state reaches both slots, and the
 * callbacks pass through unchanged. The body skips when Compose reports that nothing changed.
 */
package weldetec.visit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.popup.ModalSheetState;
import app.theme.colors.BackgroundColors;
import app.theme.colors.MainColors;
import theme.AppThemeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import scaffold.ScaffoldKt;

public final class VisitDateTimeContentLambda implements Function2 {
   public final VisitDateTime.State state;
   public final Function0<Unit> onBack;
   public final Function1<String, Unit> onDateSelected;
   public final Function1<Integer, Unit> onTimeSelected;
   public final ModalSheetState sheetState;

   public VisitDateTimeContentLambda(VisitDateTime.State state, Function0<Unit> onBack, Function1<? super String, Unit> onDateSelected, Function1<? super Integer, Unit> onTimeSelected, ModalSheetState sheetState) {
      this.state = state;
      this.onBack = onBack;
      this.onDateSelected = (Function1<String, Unit>) onDateSelected;
      this.onTimeSelected = (Function1<Integer, Unit>) onTimeSelected;
      this.sheetState = sheetState;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      int changed = ((Number) o1).intValue();
      // When the low two bits of changed equal 2 and the composer is skipping, both remembered
      // slots and the Scaffold stay as they were.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
               61663280,
               changed,
               -1,
               "my.beeline.hub.feature.torralin.presentation.visit.WeldeTecVisitDateTimeContent.<anonymous> (WeldeTecVisitDateTimeContent.kt:153)"
            );
         }

         Function0<Unit> onBack = this.onBack;
         VisitDateTime.State state = this.state;
         // A fixed key gives the top bar a stable identity, so recompositions update the existing
         // lambda with the new state and onBack instead of creating a new one.
         ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(
            -1583705739, true, new ContentLambda2(state, onBack), composer, 54
         );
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
         // The color lookup sits between the two remembered slots, inside its own replace group.
         // That group must end before the content slot is remembered, or the group structure would
         // not balance.
         MainColors colors = composer.consume(AppThemeKt.getLocalAppColors());
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
         composer.endReplaceGroup();
         BackgroundColors background = colors.getBackground();
         ModalSheetState sheetState = this.sheetState;
         Function1<String, Unit> onDateSelected = this.onDateSelected;
         Function1<Integer, Unit> onTimeSelected = this.onTimeSelected;
         // The content slot gets the sheet state along with both selection callbacks, so picking a
         // value can drive the bottom sheet.
         ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(
            1799471719, true, new FixedVisitDateTimeContent(state, onDateSelected, onTimeSelected, sheetState), composer, 54
         );
         // Only the top bar, the background color and the content are given. The other Scaffold
         // slots are passed as null or zero.
         ScaffoldKt.Scaffold(
            null,
            null,
            (kotlin.jvm.functions.Function2) topBar,
            null,
            null,
            null,
            0,
            background.getDefaultColor(),
            0L,
            (kotlin.jvm.functions.Function3) content,
            composer,
            384,
            763
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
