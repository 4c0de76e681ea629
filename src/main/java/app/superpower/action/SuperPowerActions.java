/*
 * A single Function0 that runs one of three click actions, chosen by kind, which each constructor
 * fixes. The meaning of target, arg and state depends on kind. invoke casts them back to the types
 * that constructor accepted.
 */
package app.superpower.action;

import androidx.compose.runtime.MutableState;

import app.screens3.SuperPowerAnalytics;

import app.ui.model.SuperPowerContainer;

import content.SuperPowerContentModel;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import my.beeline.hub.feature.messenger.data.model.Message;
import my.beeline.hub.ui.superpower.SuperPowerContentActivity;

import payment4.PaymentProvider;

public final class SuperPowerActions implements Function0 {
    public final Object target;
    public final Object arg;
    public final MutableState state;
    public final int kind;

    /**
     * kind 2: clears state, then calls target with arg and a null second argument.
     */
    public SuperPowerActions(MutableState state, Function2 target, PaymentProvider arg) {
        this.kind = 2;
        this.state = state;
        this.target = target;
        this.arg = arg;
    }

    /**
     * kind 1: sends the text held in the message state, then runs whatever Function0 the callback
     * state holds at that moment.
     */
    public SuperPowerActions(Function1 onSend, MutableState message, MutableState callback) {
        this.kind = 1;
        this.target = onSend;
        this.state = message;
        this.arg = callback;
    }

    /**
     * kind 0: logs the app opening for the id in arg, then opens the current container's action
     * deeplink.
     */
    public SuperPowerActions(SuperPowerContentActivity activity, String arg, MutableState state) {
        this.kind = 0;
        this.target = activity;
        this.arg = arg;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SuperPowerContentActivity self = (SuperPowerContentActivity) this.target;
                String id = (String) this.arg;
                Lazy lazy = self.accountRepository;
                ((SuperPowerAnalytics) lazy.getValue()).trackSuperPowerOpenApp(id);
                SuperPowerContentModel.SuperPowerContentState state = (SuperPowerContentModel.SuperPowerContentState) this.state.getValue();
                SuperPowerContainer container = state.container;
                // A missing container still dispatches, passing null as the deeplink.
                SuperPowerContentActivity.dispatchPowerName(self, container != null ? container.getActionDeeplink() : null);
                return Unit.INSTANCE;
            case 1:
                String text;
                Message message = (Message) this.state.getValue();
                if (message != null) {
                    text = message.getText();
                } else {
                    text = null;
                }
                // A null message and a null text both fall back to an empty string, so onSend
                // never receives null.
                if (text == null) {
                    text = "";
                }

                ((Function1) this.target).invoke(text);
                ((Function0) ((MutableState) this.arg).getValue()).invoke();
                return Unit.INSTANCE;
            default:
                // State is cleared before the callback runs, so a callback that reads it finds
                // null.
                this.state.setValue(null);
                ((Function2) this.target).invoke((PaymentProvider) this.arg, null);
                return Unit.INSTANCE;
        }
    }
}
