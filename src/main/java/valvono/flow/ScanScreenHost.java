/*
 * Replays a card payment render with the card model, state, enabled flag, and submit, back and
 * close callbacks it captured. This lets the call be repeated with only a new Composer.
 */
package valvono.flow;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import bankcard.BankCardPayment;

import payment4.CardModel;

public final class ScanScreenHost implements Function2 {
    public final CardModel config;
    public final BankCardPayment.Locale state;
    public final boolean enabled;
    public final Function1 onSubmit;
    public final Function0 onBack;
    public final Function0 onClose;
    /**
     * Typed as Modifier.Companion, so only the empty base modifier can be stored here, not a chain
     * built from it.
     */
    public final Modifier.Companion modifier;
    public final int changedFlags;

    public ScanScreenHost(CardModel config, BankCardPayment.Locale state, boolean enabled, Function1 onSubmit,
                   Function0 onBack, Function0 onClose, Modifier.Companion modifier, int changedFlags) {
        this.config = config;
        this.state = state;
        this.enabled = enabled;
        this.onSubmit = onSubmit;
        this.onBack = onBack;
        this.onClose = onClose;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).getClass();
        // The flags argument is type-checked and dropped. The captured flags get their lowest bit
        // set, so 2 becomes 3, and are normalized by updateChangedFlags.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BankCardPayment.Locale localState = this.state;
        Function0 localOnClose = this.onClose;
        Modifier.Companion localModifier = this.modifier;
        CardPaymentProvider
                .renderCardPayment(this.config, localState, this.enabled, this.onSubmit, this.onBack, localOnClose, localModifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
