/*
 * DisposableEffectResult whose dispose undoes one of two effects, depending on which constructor
 * was used. The Context form sets its MutableState to true and, when the Context is a
 * HandlerEntry, calls handle(true); SimplyFunction kind 0 does the same with an incoming Boolean.
 * The MutableInteractionSource form turns any press still held in the state into a Cancel.
 */
package app.header.ui;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import app.devicedata.HandlerEntry;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;

/**
 * Disposal step for a disposable effect. kind is fixed by the constructor: 0 holds a Context, 1
 * holds a MutableInteractionSource in the context field.
 */
public final class ContextDisposable implements DisposableEffectResult {
    public final int kind;
    public final Object context;
    public final MutableState state;

    public ContextDisposable(Context context, MutableState state) {
        kind = 0;
        this.context = context;
        this.state = state;
    }

    public ContextDisposable(MutableState state, MutableInteractionSource channel) {
        kind = 1;
        this.state = state;
        this.context = channel;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                Context ctx = (Context) this.context;
                HandlerEntry handler;
                // A Context that is not a HandlerEntry, null included, gets no handle call, but
                // the state has already been set to true.
                if (ctx instanceof HandlerEntry) {
                    handler = (HandlerEntry) ctx;
                } else {
                    handler = null;
                }
                if (handler != null) {
                    handler.handle(true);
                    return;
                }
                return;
            default:
                MutableState stateHolder = this.state;
                // A pending press is sent again as a Cancel and then cleared, so it
                // is not handled twice.
                PressInteraction.Press value = (PressInteraction.Press) stateHolder.getValue();
                // When no press is pending, dispose changes nothing.
                if (value != null) {
                    PressInteraction.Cancel replaced = new PressInteraction.Cancel(value);
                    MutableInteractionSource channel = (MutableInteractionSource) this.context;
                    // With a null source the Cancel is not emitted, but the state is still
                    // cleared.
                    if (channel != null) {
                        channel.tryEmit(replaced);
                    }
                    stateHolder.setValue(null);
                    return;
                }
                return;
        }
    }
}
