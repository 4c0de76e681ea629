/*
 * View model for the diagnostics problem screen. The constructor writes the result's code,
 * reference and items into the UI state, with a problem kind chosen from the result type. It then
 * passes an Event named for that type to eventSink.c. reload cancels any earlier create-order job
 * and starts CreateOrderCoroutine, and resetPendingState puts an empty Loaded action into the
 * state. Screens read uiState, while the view model writes mutableUiState through re-read-and-copy
 * loops.
 */
package syritro.problem;

import Sk.SyriTroAction;
import Sk.SyriTroState;
import Ik.ImsOrderRepository;
import Pk.DiagnosticsProblem;
import app.analytics8.Event;
import kotlin.collections.MapsKt;
import my.beeline.hub.ui.common.base.BaseViewModel;
import app.screens3.ScreenNavigator;
import app.wrap.DelegateHolder;
import status2.ResultState;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlin.Pair;
import my.beeline.hub.utils.StringUtils;
import Zd.BuilderFinisher;
import androidx.lifecycle.ViewModelKt;
import my.beeline.hub.data.preferences.WeldeTecPreferences;
import my.beeline.hub.data.preferences.Preferences;

import java.util.ArrayList;
import java.util.Map;

public final class SyriTroProblemViewModel extends BaseViewModel implements Reloadable {
    public final ResultState diagnosticsResult;
    public final ImsOrderRepository repository;
    public final DelegateHolder accountRepository;
    public final ScreenNavigator eventSink;
    public final WeldeTecPreferences weldeTecPreferences;
    public final Preferences preferences;
    /**
     * Each write here reads the current value, builds a copy from it, and repeats while e returns
     * false.
     */
    public final MutableStateFlow mutableUiState;
    public Job createCaseJob;
    public Job createImsOrderJob;
    /**
     * Read-only view of mutableUiState for the screen; it sees every write made through the loops
     * in this class.
     */
    public final StateFlow uiState;
    /**
     * Set by reload, which cancels the previous value before storing the new one.
     */
    public Job createOrderJob;
    public Job orderStatusJob;

    public SyriTroProblemViewModel(ResultState diagnosticsResult, ImsOrderRepository repository, DelegateHolder accountRepository, ScreenNavigator eventSink, WeldeTecPreferences weldeTecPreferences, Preferences preferences) {
        this.diagnosticsResult = diagnosticsResult;
        this.repository = repository;
        this.accountRepository = accountRepository;
        this.eventSink = eventSink;
        this.weldeTecPreferences = weldeTecPreferences;
        this.preferences = preferences;
        // Starts from SyriTroState(0), which the loop below replaces before the constructor
        // returns.
        this.mutableUiState = StateFlowKt.MutableStateFlow(new SyriTroState(0));
        this.uiState = FlowKt.asStateFlow(this.mutableUiState);
        MutableStateFlow mutableStateFlow = this.mutableUiState;
        Object value;
        SyriTroState newState;
        // Every attempt re-reads the current value and recomputes the copy from it, so the loaded
        // items and the problem kind are rebuilt on each retry.
        do {
            value = mutableStateFlow.getValue();
            SyriTroState syriTroState = (SyriTroState) value;
            String str = this.diagnosticsResult.code;
            String str2 = this.diagnosticsResult.reference;
            ArrayList items = this.diagnosticsResult.items;
            SyriTroAction.Loaded loaded = new SyriTroAction.Loaded(items);
            DiagnosticsProblem problem;
            // The four named types are grouped differently in each switch. Here router and
            // full-scan share a branch, the event choice puts all four together, and
            // CreateOrderCoroutine sends cable problems down its default branch.
            switch (this.diagnosticsResult.type) {
                case CABLE_PROBLEM:
                    problem = DiagnosticsProblem.NoProblem.INSTANCE;
                    break;
                case ROUTER_ERROR:
                case FULL_SCAN_PROBLEM:
                    problem = DiagnosticsProblem.OtherProblem.INSTANCE;
                    break;
                case SESSION_PROBLEM:
                    problem = DiagnosticsProblem.ErrorProblem.INSTANCE;
                    break;
                default:
                    problem = new DiagnosticsProblem.MassProblem(0);
                    break;
            }
            newState = SyriTroState.copy(syriTroState, str, str2, loaded, problem, 8);
        } while (!mutableStateFlow.e(value, newState));
        String eventName;
        // All four named types get the name ending in _TKD, and any other type gets the plain
        // name.
        switch (this.diagnosticsResult.type) {
            case CABLE_PROBLEM:
            case ROUTER_ERROR:
            case FULL_SCAN_PROBLEM:
            case SESSION_PROBLEM:
                eventName = "FIX_DIAGNOSTICS_GP_TKD";
                break;
            default:
                eventName = "FIX_DIAGNOSTICS_GP";
                break;
        }
        String weldeTecSessionStatus = this.preferences.getWeldeTecSessionStatus();
        // The map has one entry: the session status from preferences as key, mapped to null.
        Map map = MapsKt.mapOf(new Pair<>(weldeTecSessionStatus, null));
        this.eventSink.c(new Event(eventName, map));
    }

    /**
     * Static helper that takes the view model as an argument. It reads the diagnostics type and
     * subtitle, picks an account, and passes an Event to eventSink.c. Every type other than router
     * and session, cable included, gets the full-scan event name.
     */
    public static final void emitCreateOrderEvent(SyriTroProblemViewModel viewModel) {
        ResultState diagnosticsResult = viewModel.diagnosticsResult;
        String eventName;
        switch (diagnosticsResult.type) {
            case ROUTER_ERROR:
                eventName = "FIX_DIAGNOSTICS_CASE_CREATE_ROUTER";
                break;
            case SESSION_PROBLEM:
                eventName = "FIX_DIAGNOSTICS_CASE_CREATE_OFFLINE";
                break;
            default:
                eventName = "FIX_DIAGNOSTICS_CASE_CREATE_FULLSCAN_ERROR";
                break;
        }
        String subtitle = diagnosticsResult.subtitle;
        String companyAccount = viewModel.weldeTecPreferences.getWeldeTecAccountForUnitedDashboard();
        // When StringUtils.T returns true for the dashboard account, the sub-account from
        // preferences is used in its place.
        if (StringUtils.T(companyAccount)) {
            companyAccount = viewModel.preferences.getSubAccount();
        }
        // A non-empty subtitle builds the map through BuilderFinisher.e from the subtitle and the
        // account. A null or empty subtitle gives a one-entry map keyed by the account with a null
        // value.
        Map map = subtitle != null && subtitle.length() != 0 ? BuilderFinisher.e(subtitle, companyAccount)
                : MapsKt.mapOf(new Pair<>(companyAccount, null));
        viewModel.eventSink.c(new Event(eventName, map));
    }

    /**
     * Puts a Loaded action with null items into the state, using the same re-read-and-copy loop as
     * the constructor.
     */
    public final void resetPendingState() {
        MutableStateFlow mutableStateFlow;
        Object value;
        do {
            mutableStateFlow = this.mutableUiState;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.e(value, SyriTroState.copy((SyriTroState) value, null, null, new SyriTroAction.Loaded(null), null, 27)));
    }

    @Override
    public final void reload() {
        // The job is read into a local, so the null check and the cancel act on the same job.
        Job currentJob = this.createOrderJob;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        // The returned Job is stored so the next reload can cancel it. The case or order
        // coroutines that it launches run in the view model scope and are not cancelled with it.
        this.createOrderJob = BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, new CreateOrderCoroutine(this, null), 3, null);
    }
}
