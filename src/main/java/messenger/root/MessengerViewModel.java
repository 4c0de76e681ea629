/*
 * Holds the messenger root screen state in a MutableStateFlow and exposes it read-only through
 * uiStateFlow. The constructor resolves all texts through the translator once and builds the
 * initial State from the account settings. The translator is not stored, so those strings stay
 * fixed for the life of the object. resetNotifications changes only the last State field and
 * leaves the others as they are.
 */
package messenger.root;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.viewmodel2.ScopedViewModel;
import localization.Translator;
import messenger.data.XmppConnectivityClient;
import messenger.root2.MessengerComponent;
import messenger3.ChatUseCase;
import my.beeline.hub.feature.messenger.api.InAppNotificationBadgeService;
import navigation4.AccountState;

import java.util.List;

public final class MessengerViewModel extends ScopedViewModel {
    public boolean isLoading;
    public final XmppConnectivityClient messengerRepository;
    public final InAppNotificationBadgeService navigator;
    public final ChatUseCase router;
    public final AccountState userSettings;
    public final MutableStateFlow<MessengerComponent.State> uiState;
    /**
     * Read-only view of uiState; every write has to go through uiState.
     */
    public final StateFlow<MessengerComponent.State> uiStateFlow;

    /**
     * Groups the same five collaborators the constructor takes, in the same parameter order.
     */
    public static final class MessengerDependencies {
        public final XmppConnectivityClient messengerRepository;
        public final InAppNotificationBadgeService navigator;
        public final ChatUseCase router;
        public final Translator translator;
        public final AccountState userSettings;

        public MessengerDependencies(InAppNotificationBadgeService navigator, Translator translator, XmppConnectivityClient messengerRepository, ChatUseCase router, AccountState userSettings) {
            this.messengerRepository = messengerRepository;
            this.navigator = navigator;
            this.router = router;
            this.translator = translator;
            this.userSettings = userSettings;
        }
    }

    public MessengerViewModel(InAppNotificationBadgeService navigator, Translator translator, XmppConnectivityClient messengerRepository, ChatUseCase router, AccountState userSettings) {
        this.messengerRepository = messengerRepository;
        this.navigator = navigator;
        this.router = router;
        this.userSettings = userSettings;
        String strTranslate = translator.translate("android.messages.screen.navigation.title");
        // Two pages in fixed order, notifications first and chats second, each starting with
        // false.
        List listR = kotlin.collections.CollectionsKt.listOf(new MessengerComponent.State.Page[]{new MessengerComponent.State.Page(MessengerComponent.State.Page.PageType.NOTIFICATION_LIST, translator.translate("messages.notification.tab.title"), false), new MessengerComponent.State.Page(MessengerComponent.State.Page.PageType.CHAT_LIST, translator.translate("messages.chat.tab.title"), false)});
        boolean zIsSubAccount = userSettings.isSubAccount();
        // The agnostic flag is true when the account is either agnostic or full agnostic.
        boolean isAnyReceiver = userSettings.isAgnostic() || userSettings.isFullAgnostic();
        String connectingText = translator.translate("messenger.xmpp.connecting.text");
        // In the initial State, the third, seventh and eighth fields all start false.
        this.uiState = StateFlowKt.MutableStateFlow(new MessengerComponent.State(strTranslate, listR, false, zIsSubAccount, isAnyReceiver, connectingText, false, false));
        this.uiStateFlow = FlowKt.asStateFlow(this.uiState);
    }

    public final void resetNotifications() {
        MutableStateFlow<MessengerComponent.State> mutableStateFlow;
        MessengerComponent.State value;
        // compareAndSet fails if another writer replaced the value after getValue, and the loop
        // then re-reads and retries, so concurrent changes to other fields survive. Only the
        // eighth argument changes, to true; if it is already true, an equal State is stored.
        do {
            mutableStateFlow = this.uiState;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, value.copy(value.getTitle(), value.getPages(), value.isShowNotificationsTitle(), value.isSubAccount(), value.isAgnostic(), value.getWaitingToConnectText(), value.isConnected(), true)));
    }
}
