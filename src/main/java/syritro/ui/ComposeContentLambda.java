/*
 * Two-argument function that takes a Composer and a change mask and draws one of three composables
 * chosen by variant. Each composable gets four stored values, and the fixed mask
 * updateChangedFlags(1) replaces the incoming one. Both constructors accept a changed argument
 * that is never stored.
 */
package syritro.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import blockstate.BlockResult;

import chat.notifications.ui.NotificationsComposeScreenKt;

import syritro.problem.SyriTroProblemScreenKt;

import core.ChatTypeHolder;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import localization.Translator;

import my.beeline.hub.menu.chat.ui.notifications.NotificationsViewModel;

public final class ComposeContentLambda implements Function2 {
    public final int variant;
    public final Object data;
    public final Object details;
    /**
     * Each branch casts this field to the function type its composable expects: Function1 in
     * variants 0 and 1, Function2 in the default branch.
     */
    public final ChatTypeHolder callback;
    public final Object extra;

    /**
     * changed is accepted but not kept. invoke always uses mask 1.
     */
    public ComposeContentLambda(int changed, int variant, ChatTypeHolder callback, Object data, Object details, Object extra) {
        this.variant = variant;
        this.data = data;
        this.details = details;
        this.callback = callback;
        this.extra = extra;
    }

    /**
     * Fixes variant 1, the contacts branch. data and extra are the two strings it passes.
     */
    public ComposeContentLambda(String data, String extra, Translator details, Function1 callback, int changed) {
        this.variant = 1;
        this.data = data;
        this.extra = extra;
        this.details = details;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // 0 draws the unblock result content, 1 draws the contacts, and any other value draws the
        // notifications screen.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                SyriTroUnblockResult.Content((BlockResult.Success) this.data, (Translator) this.details, (Function1) this.callback, (Function0) this.extra, composer, updateChangedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                SyriTroProblemScreenKt.SyriTroContacts((String) this.data, (String) this.extra, (Translator) this.details, (Function1) this.callback, composer2, updateChangedFlags2);
                break;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                NotificationsComposeScreenKt.NotificationsScreenContent((NotificationsViewModel) this.data, (NotificationsViewModel.ViewState) this.details, (Function2) this.callback, (Modifier) this.extra, composer3, updateChangedFlags3);
                break;
        }
        // Every branch ends here and returns Unit.
        return Unit.INSTANCE;
    }
}
