/*
 * Routes between the login flow and the main screen according to whether preferences report the
 * user authenticated. setListener and clearResults act only when not authenticated: they record a
 * pending screen or clear it, choose a mode, and navigate to the login screen from tokenProvider.
 * search finishes the flow later. With no mode it resets the stack to the main screen. In
 * NATIVE_SCREEN mode it resets to the main screen followed by the pending screen. In WEB_VIEW mode
 * it emits a Unit event on the shared flow returned by getState. pendingResult and mode are the
 * state shared by these calls, and search clears them in the two mode branches.
 */
package app.navigation;

import kotlinx.coroutines.flow.FlowKt;

import app.di30.StorageProvider;
import app.feature.contract.AddressFeatureContract;
import app.feature.contract.ScreenKind;
import kotlin.coroutines.Continuation;
import app.providers.MainScreenProvider;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import mobileid.login.LoginScreen;

import my.beeline.hub.data.preferences.Preferences;

import navigation4.Router;
import navigation4.Screen;

import kotlin.Unit;

import kotlin.NoWhenBranchMatchedException;

public final class ScreenRouter implements AddressFeatureContract {
    public final Preferences preferences;
    public final Router host;
    public final StorageProvider tokenProvider;
    public final MainScreenProvider resultSource;
    public final FlowCollector events;
    public final SharedFlow eventFlow;
    /**
     * Screen to place above the main screen once login finishes. Read only in NATIVE_SCREEN mode
     * and set back to null when search consumes it.
     */
    public Screen pendingResult;
    /**
     * Null means no login flow is pending. setListener sets NATIVE_SCREEN, clearResults sets
     * WEB_VIEW, and search resets it to null.
     */
    public ScreenKind mode;

    public ScreenRouter(Preferences preferences, Router host,
                        StorageProvider tokenProvider, MainScreenProvider resultSource) {
        this.preferences = preferences;
        this.host = host;
        this.tokenProvider = tokenProvider;
        this.resultSource = resultSource;
        // No replay and no extra buffer, with SUSPEND on overflow. An emit completes only after
        // current collectors take the value, and a value emitted with no collector is dropped.
        this.events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventFlow = FlowKt.asSharedFlow((MutableSharedFlow) events);
    }

    @Override
    public final SharedFlow getState() {
        return eventFlow;
    }

    @Override
    public final void setListener(Screen listener) {
        // Returns without touching state or navigating when isLoading is false, which happens
        // exactly when preferences.isAuth() is true.
        if(!this.isLoading()) {
            return;
        }
        this.pendingResult = listener;
        this.mode = ScreenKind.NATIVE_SCREEN;
        LoginScreen loginScreen = this.tokenProvider.provideStorage();
        this.host.navigateTo(loginScreen);
    }

    @Override
    public final void clearResults() {
        if(!this.isLoading()) {
            return;
        }
        // Unlike setListener, this discards any pending screen, so a later search in WEB_VIEW mode
        // emits an event instead of opening a screen.
        this.pendingResult = null;
        this.mode = ScreenKind.WEB_VIEW;
        LoginScreen loginScreen = this.tokenProvider.provideStorage();
        this.host.navigateTo(loginScreen);
    }

    @Override
    public final boolean isLoading() {
        // True exactly when preferences.isAuth() returns false.
        return !this.preferences.isAuth();
    }

    @Override
    public final boolean getCanCalculatePosition() {
        // True only between a setListener call with a non-null screen and the next search.
        // setListener(null) leaves it false.
        return this.mode == ScreenKind.NATIVE_SCREEN && this.pendingResult != null;
    }

    @Override
    public final boolean isSearchEnabled() {
        return this.mode == ScreenKind.WEB_VIEW;
    }

    @Override
    public final Object search(Continuation continuation) {
        Router router;
        ScreenKind currentMode = this.mode;
        if(currentMode == null) {
            router = this.host;
            // With no login flow pending, the stack becomes just the main screen and both fields
            // are left as they are.
            router.newRootChainOf(this.resultSource.provideMainScreen());
        }
        else if(currentMode == ScreenKind.NATIVE_SCREEN) {
            router = this.host;
            // Falls back to a fresh main screen when none was stored, giving a root chain of two
            // main-screen instances.
            Screen target = this.pendingResult == null ? this.resultSource.provideMainScreen() : this.pendingResult;

            // Fields are cleared before navigating, so a later search finds mode null and only
            // resets to the main screen.
            this.pendingResult = null;
            this.mode = null;
            router.newRootChainOf(this.resultSource.provideMainScreen(), target);
        }
        else if(currentMode == ScreenKind.WEB_VIEW) {
            this.mode = null;
            // mode is already null before emit. If emit suspends, the COROUTINE_SUSPENDED marker
            // is returned so the caller resumes later instead of receiving Unit now.
            Object result = this.events.emit(Unit.INSTANCE, continuation);
            if(result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        else {
            // Any ScreenKind value other than the two handled above throws
            // NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }
}
