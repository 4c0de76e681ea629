/*
 * Shows either an empty-state component or a spaced list of items, as a Compose content lambda
 * whose first argument is the boolean isGroupsEmpty. The list branch keeps a SwitchLambda, built
 * from state and onItemClick, in composer storage and hands it to e_2.a as the item content. That
 * object is rebuilt only when inputsChanged is true or $composer.y() returns Composer.Companion.a.
 */
package app.notifications.category;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import chatbot.categories.ChatBotCategoriesViewModel;

import gf.A_2;

import l0.b_2;

import app.partners.model.HubItem;

import n0.e_2;

import app.news.ui.SwitchLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class NotificationListColumnContent implements Function3 {

    public final Modifier modifier;
    public final ChatBotCategoriesViewModel.State2 state;
    public final Function1<HubItem, A_2> onItemClick;

    public NotificationListColumnContent(final Modifier modifier, final ChatBotCategoriesViewModel.State2 state, final Function1<? super HubItem, A_2> onItemClick) {
        this.modifier = modifier;
        this.state = state;
        this.onItemClick = (Function1<HubItem, A_2>) onItemClick;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        boolean isGroupsEmpty = ((Boolean) p1).booleanValue();
        Composer $composer = (Composer) p2;
        int $changed = ((Number) p3).intValue();
        // Bits 1–2 of $changed are filled here when they arrive as zero: 4 when
        // $composer.a(isGroupsEmpty) is true, else 2. Example: $changed = 0 and a(...) false gives
        // $changed = 2.
        if (($changed & 6) == 0) {
            $changed = $changed | ($composer.a(isGroupsEmpty) ? 4 : 2);
        }
        // The body goes to $composer.F() only when the masked value is exactly 18. With $changed =
        // 2 the mask gives 2, so the content is drawn; with $changed = 18 it gives 18, and F()
        // runs if k() is true.
        if (($changed & 19) == 18 && $composer.k()) {
            $composer.F();
        } else {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.messenger.ui.notificationlist.component.NotificationListColumn.<anonymous> (NotificationListColumn.kt:26)", -1805600344, $changed, -1);
            }
            // The empty branch draws only the not-found component on a fresh Modifier, so the
            // caller's modifier has no effect here.
            if (isGroupsEmpty) {
                $composer.N(-469393070);
                final Modifier fillWidthModifier = SizeKt.d(Modifier.Companion.a, (float) 1.0);
                NotificationNotFoundComponentKt.NotificationNotFoundComponent(fillWidthModifier, null, $composer, 54);
                $composer.H();
            } else {
                $composer.N(-469138963);
                // The caller's modifier is used only in this branch, wrapped first by SizeKt.d
                // with 1.0 and then by PaddingKt.f with 16.
                final Modifier listModifier = PaddingKt.f(SizeKt.d(this.modifier, (float) 1.0), 16);
                final b_2.i_2 spacing = b_2.g(8);
                $composer.N(-1633490746);
                boolean inputsChanged = $composer.A(this.state) | $composer.M(this.onItemClick);
                Object itemsContent = $composer.y();
                // Otherwise the stored SwitchLambda is reused, so e_2.a gets the same function
                // object across calls. A freshly built one is handed to $composer.r before use.
                if (inputsChanged || itemsContent == Composer.Companion.a) {
                    itemsContent = new SwitchLambda(this.state, 13, this.onItemClick);
                    $composer.r(itemsContent);
                }
                $composer.H();
                e_2.a(listModifier, null, null, false, spacing, null, null, false, null, (Function1) itemsContent, $composer, 24576, 494);
                $composer.H();
            }
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        // Returns A_2.a rather than Unit, matching the A_2 type used for onItemClick results.
        return A_2.a;
    }
}
