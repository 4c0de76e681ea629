/*
 * Two composable slot bodies in one class, chosen by variant. Variant 0 treats argument as the
 * back callback and draws an icon button with the shared back-arrow icon; ContentLambda2 uses it
 * as the top bar's navigation slot. Any other variant treats argument as a String and draws it as
 * body text in the theme's primary label color. Both branches skip when Compose reports no change,
 * and they emit trace events only while tracing is on. A variant paired with an argument of
 * another type fails with ClassCastException.
 */
package weldetec.visit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.TextStyle;
import app.designsystem.text.TextKt;
import designsystem.buttons.InitiumIconButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import theme.AppTheme;

public final class PreviewLambda implements Function2 {
   public final int variant;
   /**
    * Its type depends on variant: a Function0 callback for 0 and a String for any other value.
    */
   public final Object argument;

   public PreviewLambda(int variant, Object argument) {
      this.variant = variant;
      this.argument = argument;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (variant) {
         case 0: {
            Composer composer = (Composer) o;
            int changed = ((Number) o1).intValue();
            if ((changed & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(
                     -144570438,
                     changed,
                     -1,
                     "my.beeline.hub.feature.torralin.presentation.visit.WeldeTecVisitDateTimeContent.<anonymous>.<anonymous>.<anonymous> (WeldeTecVisitDateTimeContent.kt:159)"
                  );
               }

               // The shared singleton is passed instead of a new lambda, so the icon content stays
               // the same object across recompositions.
               ComposableLambdaImpl backIcon = ComposableSingletons.backIcon;
               // The final 14 is 0b1110, which marks the second to fourth arguments as defaults,
               // matching the null, false and null passed there.
               InitiumIconButtonKt.InitiumIconButton((Function0) argument, null, false, null, (Function2) backIcon, composer, 24576, 14);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) o;
            int changed = ((Number) o1).intValue();
            if ((changed & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(
                     1566975320,
                     changed,
                     -1,
                     "my.beeline.hub.feature.messenger.ui.newchat.SearchBar.<anonymous> (NewChatScreen.kt:252)"
                  );
               }

               // The body style is kept and only the primary text color is given; Text's color
               // argument takes the place of the style's own color.
               TextStyle style = AppTheme.INSTANCE.getTypography(composer, 0).getBody2();
               // The mask 49146 in the Text call below is 0b1011111111111010. Bits 0, 2 and 14 are
               // clear, so the text, the color and the style count as supplied.
               long color = AppTheme.INSTANCE.getColors(composer, 0).getLabel().getPrimary();
               // The text, color and style are supplied here, and every other Text argument takes
               // its default value.
               TextKt.Text(
                  (String) argument,
                  null,
                  color,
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
                  style,
                  composer,
                  0,
                  0,
                  49146
               );
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }

            return Unit.INSTANCE;
         }
      }
   }
}
