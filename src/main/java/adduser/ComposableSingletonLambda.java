/*
 * Draws the left-arrow outlined icon and captures nothing. The single INSTANCE is the body of
 * ComposableSingletons.addUserContent, which the add-user icon button shows as its content.
 */
package adduser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import designsystem.icon.IconKt;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposableSingletonLambda implements Function2 {
   /**
    * One shared instance is enough because invoke depends only on its two arguments.
    */
   public static final ComposableSingletonLambda INSTANCE = new ComposableSingletonLambda();

   @Override
   public final Object invoke(Object composer, Object value) {
      Composer composer2 = (Composer)composer;
      int intValue = ((Number)value).intValue();
      if((intValue & 3) == 2 && composer2.getSkipping()) {
         composer2.skipToGroupEnd();
      } else {
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-258364137, intValue, -1, "my.beeline.hub.feature.seb.screen.adduser.ComposableSingletons$AddUserScreenKt.lambda$-258364137.<anonymous> (AddUserScreen.kt:49)");
         }

         // The icon is looked up through the composer on each run, and the first two Icon
         // arguments are null.
         IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer2, 0), null, 0L, composer2, 6, 26);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
