/*
 * Wraps one of five deferred actions in a no-argument function. The constructor stores a receiver,
 * a selector and an argument, and invoke switches on the selector. It builds a SessionRefresher
 * from two token sessions, removes an environment through dev-panel actions, passes a Uri to a web
 * view navigation handler, shows the current dashboard page key through the router's delegate, or
 * opens a date picker. Each case casts receiver and argument to the types it expects, so the
 * selector and the objects must be chosen together or invoke throws ClassCastException.
 */
package app.auth3;

import app.di5.DashboardView;
import app.di5.WeldeTecComponent;
import kotlin.jvm.functions.Function0;
import app.callbacks2.UiResultCallback;
import app.endpoint.Environment2;
import devpanel.DevPanelActions;
import identification.DateUtils;
import ui.models.EnvironmentUiModel;
import webview2.WebViewNavigationHandler;
import session.TokenSession;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;

public final class HandlerEntry implements Function0 {
    /**
     * Picks the branch in invoke; 0 to 3 name a case, and any other value falls through to the
     * date picker.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public HandlerEntry(Object obj, int i, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (i) {
            case 0:
                return new SessionRefresher((TokenSession) obj2, (TokenSession) obj);
            case 1:
                // The argument is an EnvironmentUiModel whose wrapped Environment2 is what gets
                // removed, not the model itself.
                Environment2 environment = ((EnvironmentUiModel) obj).getValue();
                DevPanelActions devPanelActions = (DevPanelActions) obj2;
                devPanelActions.onItemRemoved(environment);
                return Unit.INSTANCE;
            case 2:
                ((WebViewNavigationHandler) obj2).onNavigate((Uri) obj);
                return Unit.INSTANCE;
            case 3:
                DashboardView dashboardView = (DashboardView) obj2;
                WeldeTecComponent router = dashboardView.getRouter();
                // Reads the dashboard state at call time, not at construction, so the page key is
                // whatever the MutableState holds when invoke runs.
                DashboardView.DashboardState dashboardState = (DashboardView.DashboardState) ((MutableState) obj).getValue();
                String currentPageKey = dashboardState.getCurrentPageKey();
                // A missing page key becomes an empty string, so showMessage2 always receives a
                // non-null String.
                if (currentPageKey == null) {
                    currentPageKey = "";
                }
                router.delegate.showMessage2(currentPageKey);
                return Unit.INSTANCE;
            default:
                // The receiver must be a Context and the state must hold a String. The picker gets
                // the current text and the same state object wrapped in a UiResultCallback built
                // with 17.
                State state = (MutableState) obj;
                Object value = state.getValue();
                DateUtils.showDatePicker((Context) obj2, (String) value, new UiResultCallback(17, state));
                return Unit.INSTANCE;
        }
    }
}
