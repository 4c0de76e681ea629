/*
 * Zero-argument callback that runs one of two actions chosen by variant, reusing its other fields
 * under different types for each action. In variant 0, the payload is a phone string. The
 * shown-phone state gets the secondary address from the dashboard state's WeldeTecState content
 * when one exists, and DelayedStateUpdate is then launched with the payload. In any other variant,
 * the payload is an AccountEvent. Voluntary launches BlockedContentCoroutine with the bottom sheet
 * holder, and Balance calls the reload callback.
 */
package ui.dashboard.components;

import account.AccountEvent;

import androidx.compose.runtime.MutableState;

import blockedcontent.BlockedContentCoroutine;

import bottomsheet.BottomSheetHolder;

import concurrency.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import app.dashboard.weldetec.WeldeTecState;

import dashboardstate.DashboardViewModel;

import weldetec.WeldeTecAddress;

import kotlin.jvm.functions.Function0;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

// Holds two callbacks in one class; variant selects the one that runs.
public final class ActionEffect implements Function0 {
    /**
     * 0 selects the phone branch; any other value selects the account-event branch.
     */
    public final int variant;
    public final Object payload;
    public final CoroutineScope scope;
    /**
     * A MutableState holding DashboardViewModel.State in variant 0; a Function0 that reloads
     * content otherwise.
     */
    public final Object stateOrCallback;
    /**
     * A MutableState for the shown phone in variant 0; a BottomSheetHolder otherwise.
     */
    public final Object stateOrSheet;

    /**
     * The casts in invoke rely on callers passing the types listed above for the chosen variant; a
     * mismatch fails with ClassCastException only when the callback runs.
     */
    public ActionEffect(Object payload, CoroutineScope scope, Object stateOrCallback, Object stateOrSheet, int variant) {
        this.variant = variant;
        this.payload = payload;
        this.scope = scope;
        this.stateOrCallback = stateOrCallback;
        this.stateOrSheet = stateOrSheet;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CoroutineScope scope = this.scope;
                MutableState phoneToShow$delegate = (MutableState) this.stateOrCallback;
                MutableState shownPhone = (MutableState) this.stateOrSheet;
                // content must be a WeldeTecState or null; null makes the branch below keep the
                // payload string.
                WeldeTecState value = (WeldeTecState) ((DashboardViewModel.State) phoneToShow$delegate.getValue()).content;
                String str = (String) this.payload;
                String str2 = str;
                // Example: if content exists and address.secondary is "B", the state gets "B"; if
                // content is null or its address is null, the state gets the payload.
                if (value != null) {
                    WeldeTecAddress address = value.address;
                    if (address != null) {
                        str2 = address.secondary;
                    }
                } else {
                    str2 = str;
                }
                shownPhone.setValue(str2);
                // DelayedStateUpdate receives the original payload, not the value just set,
                // together with the same state.
                CoroutineBuilders.launchCoroutine(scope, null, null, new DelayedStateUpdate(str, shownPhone, null), 3);
                return Unit.INSTANCE;
            default:
                CoroutineScope accountScope = this.scope;
                AccountEvent event = (AccountEvent) this.payload;
                if (event instanceof AccountEvent.Voluntary) {
                    BottomSheetHolder bottomSheetState = (BottomSheetHolder) this.stateOrSheet;
                    CoroutineBuilders.launchCoroutine(accountScope, null, null, new BlockedContentCoroutine(bottomSheetState, null), 3);
                } else {
                    if (!(event instanceof AccountEvent.Balance)) {
                        // Any AccountEvent that is neither Voluntary nor Balance ends here with
                        // NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                    }
                    Function0 reloadContent = (Function0) this.stateOrCallback;
                    reloadContent.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
