/*
 * Two composable content lambdas share this class, picked by kind. Kind 0 calls the stored
 * composable lambda with the stored list and changed flags of 0. Any other kind renders an icon
 * button whose click handler is remembered from the root component and the user, so the handler is
 * rebuilt only when one of them changes.
 */
package app.di.modules;

import java.util.ArrayList;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.seb.root.RootComponent;
import group.UserModel;
import app.users.UsersScreenActionLambda;
import app.users.UsersScreenSingletons;
import designsystem.buttons.InitiumIconButtonKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;

public final class TabRowContent implements Function2 {

    /**
     * content and items are cast according to kind: a ComposableLambda and an ArrayList for 0, and
     * a RootComponent and a UserModel for anything else.
     */
    public final int kind;
    public final Object content;
    public final Object items;

    public TabRowContent(Object content, int kind, Object items) {
        this.kind = kind;
        this.content = content;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer hybrid$iv = (Composer) composerArg;
                int modifier = ((Number) changedArg).intValue();
                // The body runs only when shouldExecute allows it; otherwise skipToGroupEnd keeps
                // the previous output.
                if (hybrid$iv.shouldExecute((modifier & 3) != 2, modifier & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1918742627,
                                modifier, -1, "androidx.compose.material3.TabRowWithSubcomposeImpl.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TabRow.kt:858)");
                    }
                    Integer integer = 0;
                    ArrayList items = (ArrayList) this.items;
                    ((ComposableLambda) this.content).invoke(items, hybrid$iv, integer);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    hybrid$iv.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // Unlike kind 0, this branch tests the flags itself: it skips only when the low
                // two bits equal 2 and the composer is skipping.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-251133512,
                                intValue, -1, "my.beeline.hub.feature.seb.screen.users.UsersScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UsersScreen.kt:94)");
                    }
                    composer.startReplaceGroup(-1633490746);
                    RootComponent component = (RootComponent) this.content;
                    // Both component and user are checked before the remembered value is read,
                    // because a change in either must produce a new handler. For example, a
                    // different user gets its own handler instead of reusing the previous one.
                    boolean invalid = composer.changed(component);
                    UserModel user = (UserModel) this.items;
                    boolean invalid$iv$iv = invalid | composer.changed(user);
                    Object rememberedValue = composer.rememberedValue();
                    if (invalid$iv$iv || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new UsersScreenActionLambda(component, user);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    // The replace group closes before the button is emitted, so only the
                    // remembered handler sits inside it.
                    composer.endReplaceGroup();
                    // The shared closeIcon from UsersScreenSingletons is used as the icon, and the
                    // other button parameters get null or false.
                    InitiumIconButtonKt.InitiumIconButton(onClick, null, false, null, (Function2) UsersScreenSingletons.closeIcon, composer, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
