/*
 * Composable lambda that calls ServicesCatalogBottomSheetContent again with the captured
 * chat-launcher state, content, click action, modifier and flags, then returns Unit.
 */
package services.catalog.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import showcase.shop.component.ChatBotLauncher;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class TalroVoStateLambda implements Function2 {
    public final ChatBotLauncher.State $state;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final int $changed;
    public final Function1 content;

    /**
     * The constructor takes its arguments in the order state, content, onClick, modifier, flags,
     * which is the same order used in the call inside invoke.
     */
    public TalroVoStateLambda(ChatBotLauncher.State chatState, Function1 function1, Function0 function0, Modifier modifier, int i) {
        this.$state = chatState;
        this.content = function1;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORing 1 sets the lowest flag bit before updateChangedFlags. For example, stored flags of
        // 4 become 5 before that adjustment.
        ServicesCatalogBottomSheetContentKt.ServicesCatalogBottomSheetContent(this.$state, this.content, this.$onClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
