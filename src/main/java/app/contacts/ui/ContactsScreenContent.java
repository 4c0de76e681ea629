/*
 * Builds the contact screen's top app bar. It reads the app colors from the composition and takes
 * the lvl1 on-level surface color for the bar. It then passes two remembered composable slots: the
 * title from ContactsTitleContent and a back button from ContactsSectionContent with kind 0. The
 * state feeds only the title. The ContactComponent goes to the button, which builds its click
 * action from it.
 */
package app.contacts.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.navbar.TopAppBarKt;

import app.theme.colors.MainColors;
import app.theme.colors.SurfaceOnLevelColors;

import kotlin.Unit;


import phone.mask.ContactComponent;

import theme.AppThemeKt;

import kotlin.jvm.functions.Function2;

public final class ContactsScreenContent implements Function2 {

    public final ContactComponent.Content.State state;
    public final ContactComponent contacts;

    public ContactsScreenContent(ContactComponent.Content.State state, ContactComponent contacts) {
        this.state = state;
        this.contacts = contacts;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int i = ((Number) o2).intValue();

        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1989577140, i, -1, "my.beeline.hub.feature.torlanix.screen.contact.ContactsScreen.<anonymous> (ContactsScreen.kt:46)");
            }

            // The color lookup sits in its own replace group, opened before the consume call and
            // closed after it, so the group structure stays balanced whether or not tracing runs.
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }

            MainColors mainColors = (MainColors) composer.consume(AppThemeKt.getLocalAppColors());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();

            // Only lvl1 of this palette is used, and it is passed to the top app bar below.
            SurfaceOnLevelColors surfaceOnLevel = mainColors.getSurface().main.onLevel;

            // rememberComposableLambda keyed by fixed integers keeps the same slot lambdas across
            // recompositions, so the bar gets stable content objects even as this method runs
            // again.
            TopAppBarKt.InitiumTopAppBar(
                    ComposableLambdaKt.rememberComposableLambda(867170769, true, new ContactsTitleContent(state), composer, 54), null,
                    ComposableLambdaKt.rememberComposableLambda(-1128131953, true, new ContactsSectionContent(0, contacts), composer, 54), null, surfaceOnLevel.lvl1, 0L, 0.0f, composer, 390, 106);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return A_2.a;
    }
}
