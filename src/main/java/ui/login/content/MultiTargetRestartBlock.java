/*
 * One restart class replays one of three composables chosen by type: 0 calls LoginScreen, 1 calls
 * filterBottomSheet, and any other value calls chatBotPlaceholder. The fields first, second and
 * third are untyped slots whose meaning depends on type. invoke casts each slot to the parameter
 * type of the chosen call, so a slot holding the wrong type fails with ClassCastException at
 * replay. In every branch the stored changed value gets bit 0 set before updateChangedFlags.
 */
package ui.login.content;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import my.beeline.hub.feature.elmetix.ObbeFenComponent;

import app.messenger.chat.ChatContract;

import app.ui.contract.SlotContentRenderer;

import chat.component.MessengerChatBotPlaceholderKt;

import obbefen.ui.WeldeTecOrderFilterBottomSheetsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mobileid.login.ChromeTabOpenerFactory;
import mobileid.login.LoginScreenState;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MultiTargetRestartBlock implements Function2 {
    // selects which composable this restart block re-invokes
    public final int type;
    /**
     * Cast to LoginScreenState for type 0, to ObbeFenComponent for type 1, and to
     * ChatContract.ChatState otherwise.
     */
    public final Object first;
    /**
     * Cast to ChromeTabOpenerFactory for type 0, to FilterType for type 1, and to the Function1
     * callback otherwise.
     */
    public final Object second;
    /**
     * Cast to Modifier for type 0, to Function0 for type 1, and to Modifier otherwise.
     */
    public final Object third;
    public final int changed;

    /**
     * The caller supplies type here, so this constructor can set up any branch, provided first
     * also has the type that branch casts it to.
     */
    public MultiTargetRestartBlock(SlotContentRenderer first, Object second, Object third, int changed, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.type;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (i) {
            case 0:
                LoginContentKt2.LoginScreen((LoginScreenState) this.first, (ChromeTabOpenerFactory) this.second, (Modifier) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ObbeFenComponent.State.FilterType filterType = (ObbeFenComponent.State.FilterType) this.second;
                WeldeTecOrderFilterBottomSheetsKt.filterBottomSheet((ObbeFenComponent) this.first, filterType, (Function0) this.third, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                MessengerChatBotPlaceholderKt.chatBotPlaceholder((ChatContract.ChatState) this.first, (Modifier) this.third, (Function1) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes type 2. The modifier goes into third and the callback into second, matching the casts
     * in the default branch.
     */
    public MultiTargetRestartBlock(ChatContract.ChatState chatState, Modifier modifier, Function1 onAction, int changed) {
        this.type = 2;
        this.first = chatState;
        this.third = modifier;
        this.second = onAction;
        this.changed = changed;
    }
}
