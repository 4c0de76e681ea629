/*
 * Builds the notification list screen's starting state and starts its background work. The
 * constructor decides whether a chat bot item is listed and puts four placeholder items before it.
 * It stores the title, the icon text and the items in a mutable state flow, exposed read-only. It
 * then launches loadNotifications, followed by observeUnreadMessages, on the view model's scope.
 */
package messenger.notificationlist;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.viewmodel2.ScopedViewModel;

import app.screens3.ScreenNavigator;

import navigation.ActionCallback;

import localization.Translator;

import kotlin.collections.CollectionsKt;

import java.util.List;

import chatbot.categories.ChatBotCategoriesViewModel;

import my.beeline.hub.feature.messenger.api.notificationlist.NotificationListComponent;

import app.partners.model.HubItem;


import kotlin.NoWhenBranchMatchedException;

import my.beeline.hub.data.preferences.Preferences;

public final class NotificationListViewModel extends ScopedViewModel {

    public final NotificationListComponent titleSource;
    public final ScreenNavigator useCase;
    public final ActionCallback preferences;
    public final List<HubItem.OnlineChat> botItems;
    public final List<HubItem.Placeholder> tabItems;
    public final MutableStateFlow stateFlow;
    public final StateFlow stateHolder;
    /**
     * Not set by the constructor, so it starts as null.
     */
    public Integer selectedIndex;

    public NotificationListViewModel(
            NotificationListComponent titleSource,
            ScreenNavigator useCase,
            ActionCallback actionCallback,
            Preferences appPreferences,
            Translator translator
    ) {
        this.titleSource = titleSource;
        this.useCase = useCase;
        this.preferences = actionCallback;

        List listOf;
        int i;
        // The bot item is left out only when actionCallback.execute() returns true and the account
        // is not a sub-account. execute() runs on every construction; isSubAccount() is asked only
        // when execute() returns true.
        if (actionCallback.execute() && !appPreferences.isSubAccount()) {
            i = 1;
        } else {
            i = 0;
        }

        if (i == 1) {
            listOf = CollectionsKt.emptyList();
        } else {
            if (i != 0) {
                throw new NoWhenBranchMatchedException();
            }
            // Otherwise one OnlineChat item is built from the translated bot name and welcome
            // text.
            listOf = CollectionsKt.listOf(
                    new HubItem.OnlineChat(
                            translator.translate("beeline_bot"),
                            translator.translate("welcome_beeline_text")
                    )
            );
        }
        this.botItems = listOf;

        HubItem.Placeholder placeholder = HubItem.Placeholder.INSTANCE;
        // All four slots hold the same Placeholder instance.
        HubItem.Placeholder[] placeholderArr = new HubItem.Placeholder[4];
        placeholderArr[0] = placeholder;
        placeholderArr[1] = placeholder;
        placeholderArr[2] = placeholder;
        placeholderArr[3] = placeholder;
        this.tabItems = CollectionsKt.listOf(placeholderArr);

        // Items are the placeholders followed by the bot list. That gives 4 entries when the bot
        // is left out and 5 otherwise, with the chat last; the final flag starts false.
        this.stateFlow = StateFlowKt.MutableStateFlow(
                new ChatBotCategoriesViewModel.State(
                        translator.translate("android.messages.screen.navigation.title"),
                        translator.translate("catalog_chatbot_icon"),
                        CollectionsKt.plus(this.tabItems, this.botItems),
                        false
                )
        );
        this.stateHolder = FlowKt.asStateFlow(this.stateFlow);

        NotificationListViewModel$loadNotifications$1 coroutine =
                new NotificationListViewModel$loadNotifications$1(this, null);
        // Both coroutines use default start on the same scope, with loadNotifications launched
        // before observeUnreadMessages.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);

        NotificationListViewModel$observeUnreadMessages$1 coroutine2 =
                new NotificationListViewModel$observeUnreadMessages$1(this, null);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine2);
    }
}
