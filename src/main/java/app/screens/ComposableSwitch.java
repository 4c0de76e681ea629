package app.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.fmc.constructor2.CommonComponentsKt;
import app.fmc.constructor2.ButtonSettings;
import app.showcase.stories2.Story;
import app.stories2.StoryItemKt;
import app.partners.paymentstatus.PaymentView;
import payment.ui.UseBonusSwitcher;
import app.notifications.category.NotificationListColumnKt;
import chatbot.categories.ChatBotCategoriesViewModel;
import my.beeline.hub.feature.mobileid.MobileIdOAuthViewModel;
import my.beeline.hub.feature.mobileid.OAuthContentKt;

/**
 * Multi-screen dispatcher. Each case expects specific runtime types for modifier, dispatcher and
 * param.
 */
public final class ComposableSwitch implements uf.p_2 {
    public final kotlin.Function dispatcher;
    public final Object modifier;
    public final Object param;
    public final int kind;

    public ComposableSwitch(Object arg, kotlin.Function data, Object param, int i, int i2) {
        // Kind comes from the second int. The first int is unused.
        this.kind = i2;
        this.dispatcher = data;
        this.modifier = arg;
        this.param = param;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        invoke((Composer) obj);
        return kotlin.Unit.INSTANCE;
    }

    private void invoke(Composer composer) {
        switch (this.kind) {
            // This callee takes the flags first and the callback last, unlike the other cases.
            case 0:
                GoldenNumbersScreenKt.ContinueButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, (Modifier) this.param, (String) this.modifier, (uf.a_2) this.dispatcher);
                return;
            case 1:
                // Flags of 385 are passed instead of 1, so this callee gets different stability
                // bits.
                OAuthContentKt.OAuthContent((MobileIdOAuthViewModel.OAuthState) this.modifier, (uf.a_2) this.dispatcher, (Modifier) this.param, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return;
            case 2:
                CommonComponentsKt.selectableCard((ButtonSettings) this.modifier, (uf.l_2) this.dispatcher, (uf.p_2) this.param, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return;
            case 3:
                int t = RecomposeScopeImplKt.updateChangedFlags(1);
                uf.a_2 function0 = (uf.a_2) this.dispatcher;
                StoryItemKt.StoryItem((Story) this.modifier, function0, (Modifier.Companion) this.param, composer, t);
                return;
            case 4:
                int t2 = RecomposeScopeImplKt.updateChangedFlags(1);
                uf.l_2 function1 = (uf.l_2) this.dispatcher;
                UseBonusSwitcher.renderSwitcher((PaymentView.UseBonusSwitcherState) this.modifier, function1, (Modifier.Companion) this.param, composer, t2);
                return;
            // Every kind above 4 renders the notification column, with flags of 9.
            default:
                int t3 = RecomposeScopeImplKt.updateChangedFlags(9);
                uf.l_2 function12 = (uf.l_2) this.dispatcher;
                NotificationListColumnKt.NotificationListColumn((ChatBotCategoriesViewModel.State2) this.modifier, function12, (Modifier) this.param, composer, t3);
                return;
        }
    }
}
