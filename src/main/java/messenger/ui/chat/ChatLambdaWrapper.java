/*
 * One restart lambda class serves three composables, chosen by kind: 0 for the chat options
 * dialog, 1 for a single message item, and any other value for the block screen. The four Object
 * fields carry the chosen composable's arguments, and invoke casts each field to the type that
 * target expects. The constructor and kind used must agree with those casts.
 */
package messenger.ui.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import base.ChatTypeHolder;
import kotlin.Unit;
import mnp.message.MessageComponent;
import syritro.block.SyriTroBlockScreenKt;
import syritro.block.SyriTroBlockViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import localization.Translator;
import my.beeline.hub.feature.messenger.data.model.Message;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChatLambdaWrapper implements Function2 {
    // Selects which composable this lambda renders
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The caller supplies kind, and the values must fit that branch's casts. For kind 0, first and
     * second become Function0, third becomes Modifier.Companion and fourth becomes Translator. For
     * kind 1, first becomes Message.
     */
    public ChatLambdaWrapper(int changed, int kind, ChatTypeHolder second, Object first, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MessengerChatOptionsDialogKt.MessengerChatOptionsDialog(RecomposeScopeImplKt.updateChangedFlags(1), composer, (Modifier.Companion) this.third, (Translator) this.fourth, (Function0) this.first, (Function0) this.second);
                break;
            case 1:
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MessageComponent.MessageItem((Message) this.first, (Function1) this.second, (Function1) this.third, (Modifier) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            // Reached for every kind other than 0 and 1, including the 2 set by the second
            // constructor.
            default:
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SyriTroBlockScreenKt.showBlockScreen((Translator) this.fourth, (MutableState) this.second, (Function0) this.first, (SyriTroBlockViewModel) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes kind at 2, so invoke takes the default branch and calls showBlockScreen with these
     * four values.
     */
    public ChatLambdaWrapper(Translator fourth, MutableState second, Function0 first, SyriTroBlockViewModel third, int changed) {
        this.kind = 2;
        this.fourth = fourth;
        this.second = second;
        this.first = first;
        this.third = third;
    }
}
