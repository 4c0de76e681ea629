/*
 * One composable lambda class shared by three unrelated bodies, selected by the tag in size. Tag 0
 * draws an icon button that runs the captured callback, tag 1 wraps a main activity content lambda
 * in the theme, and any other tag shows a translated title text. Every branch uses the same frame:
 * skip when inputs are unchanged and the composer is skipping, otherwise optionally start a trace
 * event, emit the content, and end the trace.
 */
package app.messenger.profile;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import designsystem.buttons.InitiumIconButtonKt;
import kotlin.jvm.functions.Function0;
import app.designsystem.theme.Theme;
import app.devicedata.MainActivityContent;
import localization.Translator;
import app.designsystem.text.TextKt;
import kotlin.Unit;
import app.lambda.ComposableLambdaFactory;
import my.beeline.hub.ui.main.MainActivity;

public final class ProfileScreenLambda implements Function2 {

    /**
     * Picks the switch case in invoke, and payload must match it. Tag 0 needs a Function0, tag 1 a
     * MainActivity, and any other tag a Translator.
     */
    public final int size;
    public final Object payload;


    public ProfileScreenLambda(int i, Object obj) {
        this.size = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.size) {
            case 0:
                if ((intValue & 3) != 2 || !composer.k()) {
                    if (ComposerKt.h()) {
                        ComposerKt.l("my.beeline.hub.feature.messenger.ui.profile.ProfileTopBar.<anonymous> (ProfileScreen.kt:420)", -1215611390, intValue, -1);
                    }
                    // The button icon is taken from the static
                    // ProfileScreenSingletons.contentLambda rather than built here.
                    var g = ProfileScreenSingletons.contentLambda;
                    InitiumIconButtonKt.InitiumIconButton((Function0) payload, null, false, null, g, composer, 24576, 14);
                    if (ComposerKt.h())
                        ComposerKt.k();
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 1:
                if ((intValue & 3) != 2 || !composer.k()) {
                    if (ComposerKt.h()) {
                        // i only copies the flags for the trace call.
                        i = intValue;
                        ComposerKt.l("my.beeline.hub.ui.main.MainActivity.setupNavigation.<anonymous> (MainActivity.kt:159)", 1584047820, i, -1);
                    }
                    // A new composable lambda wrapping the activity is built under a fixed key and
                    // handed to Theme.Content as its content.
                    var c = ComposableLambdaFactory.create(-1635527163, composer, new MainActivityContent((MainActivity) payload));
                    Theme.Content(null, null, c, composer, 384, 3);
                    if (ComposerKt.h()) {
                        ComposerKt.k();
                    }
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                if ((intValue & 3) != 2 || !composer.k()) {
                    if (ComposerKt.h()) {
                        ComposerKt.l("my.beeline.android.syritro.features.block.ui.WeldeTecDiagnosticsBlockScreen.<anonymous>.<anonymous> (WeldeTecDiagnosticsBlockScreen.kt:53)", -1642425443, intValue, -1);
                    }
                    // The title text comes from translating a fixed key on each composition. The
                    // other Text parameters take the defaults selected by the trailing mask.
                    TextKt.Text(((Translator) payload).translate("syritro.diagnostic.title"), null, 0L, 0L, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.h())
                        ComposerKt.k();
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
        }
    }
}
