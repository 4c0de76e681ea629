/*
 * Builds a fixed list of two buttons, a transport entry and a transfer entry, each with a
 * translated title and an icon. It keeps a read-only view of a shared flow next to its stored
 * dependencies.
 */
package app.feature.transport;

import my.beeline.hub.R;

import my.beeline.hub.data.preferences.Preferences;

import app.collections2.ArrayUtils;

import app.screens3.FinancePageScreen;

import app.viewmodel2.ScopedViewModel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

import localization.Translator;

import kotlinx.coroutines.flow.FlowKt;

import network4.AccountSource;
import my.beeline.hub.navigation.Router;

import java.util.List;

public final class TransportOptionsViewModel extends ScopedViewModel {

    public final Preferences preferences;
    public final FinancePageScreen scope6;
    public final Router config;
    public final List<QuickActionsContract.QuickButtonInfo> options;
    /**
     * Has no replay, no extra buffer and SUSPEND on overflow. An emit therefore waits until every
     * current subscriber has taken the value, and a late subscriber sees nothing sent before it
     * subscribed.
     */
    public final MutableSharedFlow state = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    /**
     * The read-only form of state, for collectors outside the view model.
     */
    public final SharedFlow widgets = FlowKt.asSharedFlow(state);

    public final Translator translator;

    public TransportOptionsViewModel(Preferences preferences, Translator translator, FinancePageScreen financePageScreen, AccountSource accountSource, Router router) {
        this.preferences = preferences;
        this.translator = translator;
        this.scope6 = financePageScreen;
        this.config = router;
        // Both buttons get the same flag. It is true when the account preferences mark a
        // sub-account or the account source is not available, and false for a main account that is
        // available.
        this.options = ArrayUtils.asList(new QuickActionsContract.QuickButtonInfo[]{new QuickActionsContract.QuickButtonInfo(translator.translate("service_transport"), R.drawable.ic_service_transport_travel_ticket, accountSource.preferences.isSubAccount() || !accountSource.isAvailable(), QuickActionsContract.QuickButtonType.TRANSPORT), new QuickActionsContract.QuickButtonInfo(translator.translate("btn_mfs_transfer"), R.drawable.ic_quick_action_transfer, accountSource.preferences.isSubAccount() || !accountSource.isAvailable(), QuickActionsContract.QuickButtonType.TRANSFER)});
    }
}
