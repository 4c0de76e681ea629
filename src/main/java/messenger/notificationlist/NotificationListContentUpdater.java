package messenger.notificationlist;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import chatbot.categories.ChatBotCategoriesViewModel;

/**
 * Re-invokes NotificationListContent with the captured arguments when the composer calls this
 * block again.
 */
public final class NotificationListContentUpdater implements Function2 {

    public final ChatBotCategoriesViewModel viewModelState;
    public final boolean showBack;
    public final androidx.compose.ui.e_2 modifier;
    public final int flags;
    public final int changedFlags;

    public NotificationListContentUpdater(
            ChatBotCategoriesViewModel viewModelState,
            boolean showBack,
            androidx.compose.ui.e_2 modifier,
            int flags,
            int changedFlags
    ) {
        this.viewModelState = viewModelState;
        this.showBack = showBack;
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int i = (Integer) o2;
        // The low bit is forced on in flags before the value is passed through RecomposeScopeImplKt.updateChangedFlags. changedFlags
        // is passed on unchanged, and the incoming int is not used.
        int i2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        androidx.compose.ui.e_2 modifier = this.modifier;
        int i3 = this.changedFlags;
        NotificationListContentKt.NotificationListContent(
                viewModelState,
                showBack,
                modifier,
                composer,
                i2,
                i3
        );
        // Every path returns the shared Unit.INSTANCE value and never null.
        return Unit.INSTANCE;
    }
}
