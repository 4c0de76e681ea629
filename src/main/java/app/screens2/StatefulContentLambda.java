/*
 * Serves as the restart body for three composables, picked by $r8$classId: 0 UserInfoBlockContent,
 * 1 QrRecoveryRoute, and any other value ChatsListScreen. Each typed constructor fixes the branch
 * and decides which captured value lands in which field, so the field names only describe branch
 * 0. Every branch passes the stored $$changed flags, with the lowest bit set, through
 * updateChangedFlags, hands on $$default unchanged, and ignores the int passed to invoke.
 */
package app.screens2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import my.beeline.selfservice.ui.changesim.authorized.esim.CSEsimViewModel;
import my.beeline.selfservice.ui.changesim.authorized.esim.ESimRecoveryFragmentKt;

import messenger.chat.MessengerChatCallbacks;

import chatlist.ui.ChatsListScreenKt;

public final class StatefulContentLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$default;
    public final /* synthetic */ Object $fixedAmounts;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ Function0 $onAddressClick;
    public final /* synthetic */ Object $onEmailClick;
    public final /* synthetic */ Object $userEmail;

    /**
     * Branch 0: the two Strings fill $userEmail and $fixedAmounts, the Boolean goes in
     * $onEmailClick, and the click action goes in $onAddressClick.
     */
    public StatefulContentLambda(String str, String str2, Boolean bool, Function0 function0, Modifier modifier, int i, int i2) {
        this.$r8$classId = 0;
        this.$userEmail = str;
        this.$fixedAmounts = str2;
        this.$onEmailClick = bool;
        this.$onAddressClick = function0;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Setting the lowest bit is the only change made to the caller's value: stored
                // flags of 4 become 4 | 1 = 5 before updateChangedFlags.
                int iT = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Modifier modifier = this.$modifier;
                int i = this.$$default;
                ProfileSettingsContentKt.UserInfoBlockContent((String) this.$userEmail, (String) this.$fixedAmounts, (Boolean) this.$onEmailClick, this.$onAddressClick, modifier, composer, iT, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iT1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // QrRecoveryRoute takes the view model, then $onAddressClick, $fixedAmounts and
                // $onEmailClick. This matches the order in which the branch 1 constructor received
                // its three Function0 arguments.
                ESimRecoveryFragmentKt.QrRecoveryRoute((CSEsimViewModel) this.$userEmail, this.$onAddressClick, (Function0) this.$fixedAmounts, (Function0) this.$onEmailClick, this.$modifier, composer2, iT1, this.$$default);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int iT2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Modifier modifier2 = this.$modifier;
                int i2 = this.$$default;
                // ChatsListScreen gets the Function1 from $fixedAmounts as its second argument and
                // the first Function0 from $onAddressClick as its third. This mirrors the argument
                // order of the branch 2 constructor.
                ChatsListScreenKt.ChatsListScreen((MessengerChatCallbacks.MessengerChatState) this.$userEmail, (Function1) this.$fixedAmounts, this.$onAddressClick, (Function0) this.$onEmailClick, modifier2, composer3, iT2, i2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Selects branch 1. $userEmail holds the CSEsimViewModel, and the three Function0 values go to
     * $onAddressClick, $fixedAmounts and $onEmailClick in argument order.
     */
    public StatefulContentLambda(CSEsimViewModel cSEsimViewModel, Function0 function0, Function0 function02, Function0 function03, Modifier modifier, int i, int i2) {
        this.$r8$classId = 1;
        this.$userEmail = cSEsimViewModel;
        this.$onAddressClick = function0;
        this.$fixedAmounts = function02;
        this.$onEmailClick = function03;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * Selects branch 2. $userEmail holds the chat state and $fixedAmounts the Function1, while the
     * two Function0 values go to $onAddressClick and $onEmailClick.
     */
    public StatefulContentLambda(MessengerChatCallbacks.MessengerChatState messengerChatState, Function1 function1, Function0 function0, Function0 function02, Modifier modifier, int i, int i2) {
        this.$r8$classId = 2;
        this.$userEmail = messengerChatState;
        this.$fixedAmounts = function1;
        this.$onAddressClick = function0;
        this.$onEmailClick = function02;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }
}
