/*
 * View model for the web view screen's UI state, which starts at WebViewUiState.DEFAULT. The
 * mutable flow is written directly by other code, such as WebViewScreenEffect. uiState is the read
 * side, produced from that flow by D9.d_2.O in the view model's scope and seeded with the flow's
 * current value.
 */
package webview2;

import Wg.i0_2;

import app.auth2.AuthInfo;
import app.auth2.AuthRemoteSource;
import app.base.BaseViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class WebViewModel extends BaseViewModel<WebViewUiState> {

    public final AuthRemoteSource authRemoteSource;
    public final AuthInfo authInfo;
    public final MutableStateFlow mutableUiState;
    public final kotlinx.coroutines.flow.StateFlow uiState;

    public WebViewModel(AuthRemoteSource authRemoteSource, AuthInfo authInfo) {
        super(0);
        this.authRemoteSource = authRemoteSource;
        this.authInfo = authInfo;
        WebViewUiState uiState = WebViewUiState.DEFAULT;
        this.mutableUiState = StateFlowKt.MutableStateFlow(uiState);
        this.uiState = D9.d_2.O(this.mutableUiState, androidx.lifecycle.ViewModelKt.getViewModelScope(this), i0_2.a_2.a(3), this.mutableUiState.getValue());
    }

}
