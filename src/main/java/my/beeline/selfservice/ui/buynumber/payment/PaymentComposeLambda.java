/*
 * Packs the arguments of one of two composable calls into a two-argument function that Compose
 * invokes with a Composer and an integer. The constructor used sets $change and stores its
 * arguments in the shared generic fields, whose meaning depends on that value. invoke casts the
 * fields back to their real types and forwards them to OrderContentKt.recomposeOrderContent for
 * the first form or to MessageInputKt.MessageInput for the second.
 */
package my.beeline.selfservice.ui.buynumber.payment;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import gf.Function;
import kotlin.Unit;

import localization.Translator;

import my.beeline.selfservice.data.NumberToBuy;

import chat.component.MessageInputKt;

import app.messenger.chat.ChatContract;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentComposeLambda implements Function2 {
    // Selects the lambda body: 0 restarts the order content, any other value the message input.
    public final int $change;
    public final Object factory;
    public final Function0 content;
    public final Function callback;
    public final Object data;
    public final Function placeholder;
    public final int flags;

    /**
     * In this form, factory holds the Translator, data holds the NumberToBuy, and callback and
     * placeholder hold Function0 values.
     */
    public PaymentComposeLambda(Translator factory, Function0 content, Function0 callback, NumberToBuy data, Function0 placeholder, int flags) {
        this.$change = 0;
        this.factory = factory;
        this.content = content;
        this.callback = callback;
        this.data = data;
        this.placeholder = placeholder;
        this.flags = flags;
    }

    /**
     * In this form, data holds the Modifier, callback holds a Function1 and placeholder holds a
     * Function2 content slot.
     */
    public PaymentComposeLambda(ChatContract.ChatState factory, Function0 content, Function1 callback, Function2 placeholder, Modifier data, int flags) {
        this.$change = 1;
        this.factory = factory;
        this.content = content;
        this.callback = callback;
        this.placeholder = placeholder;
        this.data = data;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch ($change) {
            case 0: {
                // p2 is passed through as an Integer alongside the stored flags.
                return OrderContentKt.recomposeOrderContent((Translator) factory, content, (Function0) callback, (NumberToBuy)
                        data, (Function0) placeholder, flags, (Composer) p1, ((Integer) p2));
            }
            default: {
                // p2 is ignored on this path; instead the lowest bit of the stored flags is set
                // and the result goes through updateChangedFlags. For example, stored flags 6
                // become 7 before updating.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                Function2 placeholderContent = (Function2) placeholder;
                Modifier modifier = (Modifier) data;
                MessageInputKt.MessageInput((ChatContract.ChatState) factory, content, (Function1) callback, placeholderContent, modifier, (Composer) p1, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
