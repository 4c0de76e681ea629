/*
 * Compose content lambda that draws NewChatScreen for the activity's NewChatComponent, read
 * through component.getValue() on each call. The modifier comes from SizeKt.e applied to
 * Modifier.Companion.a with the argument 1.0f. The body is bypassed under the same changed & 3 ==
 * 2 test used by the other content lambdas.
 */
package my.beeline.hub.feature.messenger.ui.newchat;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import gf.A_2;

import kotlin.jvm.functions.Function2;

import newchat.NewChatComponent;
import newchat.NewChatScreenKt;

public final class NewChatContent implements Function2 {
    public final NewChatActivity activity;

    public NewChatContent(NewChatActivity newChatActivity) {
        this.activity = newChatActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = ((Number) p1).intValue();
        // For example, changed 6 gives 2, so with composer.k() true only F() is called. Changed 0
        // or 1 always draws the screen.
        if ((changed & 3) != 2 || !composer.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.messenger.ui.newchat.NewChatActivity.onCreate.<anonymous>.<anonymous> (NewChatActivity.kt:119)", -604142647, changed, -1);
            }
            NewChatScreenKt.NewChatScreen((NewChatComponent) this.activity.component.getValue(), SizeKt.e(Modifier.Companion.a, 1.0f), composer, 48);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        } else {
            composer.F();
        }
        return A_2.a;
    }
}
