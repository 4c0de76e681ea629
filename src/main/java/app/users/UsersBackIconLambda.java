/*
 * Composable content that draws a left-arrow icon for the users screen. It is kept as one shared
 * instance so that its identity stays the same across recompositions.
 */
package app.users;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import designsystem.icon.IconKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UsersBackIconLambda implements Function2 {
    public static final UsersBackIconLambda INSTANCE = new UsersBackIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags = ((Number) obj2).intValue();
        // When the low two flag bits equal 2, nothing changed and no run is forced. If the
        // composer is also skipping, the body is bypassed and its recorded group is reused.
        if ((flags & 3) != 2 || !((Composer) obj).getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key matches the key under which UsersScreenSingletons.backIcon wraps
                // this instance.
                ComposerKt.traceEventStart(-1325184547, flags, -1, "my.beeline.hub.feature.seb.screen.users.ComposableSingletons$UsersScreenKt.lambda$-1325184547.<anonymous> (UsersScreen.kt:118)");
            }
            IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined((Composer) obj, 0), null, 0L, (Composer) obj, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            ((Composer) obj).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
