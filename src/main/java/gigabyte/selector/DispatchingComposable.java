/*
 * Recomposition lambda that re-runs one of two composables with captured arguments. kind, fixed by
 * whichever constructor was used, picks TrafficSection (kind 0) or SubAccountPlaceHolder (kind 1).
 * The untyped $data and $state fields are cast back to that composable's parameter types.
 */
package gigabyte.selector;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import chatlist.ui.ChatsListScreenKt;

import messenger.chat.MessengerChatCallbacks;

import syrilix.SyriLixComponent;

import kotlin.Unit;

public final class DispatchingComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * $data holds a Localization for kind 0 and a Function0 for kind 1, and $state holds a String
     * or a MessengerChatState in the same way, so each field is only valid under its own kind.
     */
    public final Object $data;
    public final Object $state;
    public final Modifier $this_SubAccountPlaceHolder;
    public final int $$changed;

    public DispatchingComposable(kotlin.jvm.functions.Function0 $openSubActions2, MessengerChatCallbacks.MessengerChatState $state2, Modifier $this_SubAccountPlaceHolder2, int $$changed2) {
        this.kind = 1;
        this.$data = $openSubActions2;
        this.$state = $state2;
        this.$this_SubAccountPlaceHolder = $this_SubAccountPlaceHolder2;
        this.$$changed = $$changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer $composer = (Composer) obj;
                // This branch passes $$changed as TrafficSection's second argument and uses the
                // fixed 3073 for the composer flags instead.
                int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
                TrafficSectionKt.TrafficSection((SyriLixComponent.Localization) this.$data, this.$$changed, (String) this.$state, this.$this_SubAccountPlaceHolder, $composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) obj;
                // Bit 0 is set before updateChangedFlags, so a stored 4 becomes 5.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ChatsListScreenKt.SubAccountPlaceHolder((kotlin.jvm.functions.Function0) this.$data, (MessengerChatCallbacks.MessengerChatState) this.$state, this.$this_SubAccountPlaceHolder, $composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    public DispatchingComposable(SyriLixComponent.Localization section, int $$changed2, String text, Modifier $this_SubAccountPlaceHolder2, int i) {
        this.kind = 0;
        this.$data = section;
        this.$$changed = $$changed2;
        this.$state = text;
        this.$this_SubAccountPlaceHolder = $this_SubAccountPlaceHolder2;
    }
}
