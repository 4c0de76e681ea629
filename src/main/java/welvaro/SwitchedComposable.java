/*
 * Replays one of six composables picked by variant when Compose calls it as a Function2 of
 * Composer and Int. The single constructor stores content, callback and extra as untyped values;
 * each branch casts them to the types its composable needs, so a mismatch surfaces as
 * ClassCastException at invoke time rather than at construction. Every branch unboxes and drops
 * the Int, and all but variant 3 derive flags from 1.
 */
package welvaro;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import my.beeline.hub.data.models.weldetec.WeldeTecMainContactNumberBannerResponse;

import my.beeline.hub.feature.b2broaming.ui.connected.B2BConnectedRoamingServiceDetailsComponent;

import my.beeline.hub.feature.b2broaming.ui.connected.ConnectedRoamingScreenKt;

import my.beeline.hub.ui.showcase.feature.shop.domain.model.ShopItem;

import shop.ShopItemKt;

import app.lifestyle.LifestyleBanners;

import lifestyle.BannersKt;

import my.beeline.hub.menu.chat.ui.notifications.NotificationsViewModel;

import chat.notifications.ui.NotificationsComposeScreenKt;

import my.beeline.hub.ui.tariff.component.IncludedBlockKt;

public final class SwitchedComposable implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Object content;
    public final Object callback;
    public final Object extra;

    /**
     * The int before variant is not stored; variant is taken as given, with no range check.
     */
    public SwitchedComposable(Object content, Object callback, Object extra, int ignored, int variant) {
        this.variant = variant;
        this.content = content;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Values 0 to 4 select their own branch; 5 and any other value, such as -1, reach the
        // default branch.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The changed mask is the constant 1, not a value captured from a caller.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                WeldeTecMainContactNumberBannerResponse response = (WeldeTecMainContactNumberBannerResponse) this.content;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.callback;
                // Cases 0 and 2 need extra to be the Modifier.Companion object itself, while cases
                // 1 and 4 accept any Modifier.
                Modifier.Companion companion = (Modifier.Companion) this.extra;
                DashboardTopActionsRowKt.DashboardMainContactNumberBanner(response, onClick, companion, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ShopItem shopItem = (ShopItem) this.content;
                kotlin.jvm.functions.Function0 onClick2 = (kotlin.jvm.functions.Function0) this.callback;
                Modifier modifier2 = (Modifier) this.extra;
                ShopItemKt.ShopItemCard(shopItem, onClick2, modifier2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                B2BConnectedRoamingServiceDetailsComponent.State state = (B2BConnectedRoamingServiceDetailsComponent.State) this.content;
                kotlin.jvm.functions.Function0 onPhoneNumberClick = (kotlin.jvm.functions.Function0) this.callback;
                Modifier.Companion modifier3 = (Modifier.Companion) this.extra;
                ConnectedRoamingScreenKt.DisconnectRoamingStatusContent(state, onPhoneNumberClick, modifier3, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) p1;
                ((Integer) p2).intValue();
                // This variant passes 433 to RecomposeScopeImplKt.t where the other variants pass 1, and it always
                // uses Modifier.Companion, ignoring any modifier.
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(433);
                LifestyleBanners banners = (LifestyleBanners) this.content;
                // Both callback and extra are Function1 here, for banner and entry clicks, so none
                // of the three stored values is a modifier.
                kotlin.jvm.functions.Function1 onBannerClick = (kotlin.jvm.functions.Function1) this.callback;
                kotlin.jvm.functions.Function1 onEntryClick = (kotlin.jvm.functions.Function1) this.extra;
                Modifier.Companion modifier4 = Modifier.Companion;
                BannersKt.bannersLayout(banners, onBannerClick, onEntryClick, modifier4, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(1);
                // The cast targets the NotificationsViewModel imported in this file; it fails for
                // a view model of another class with the same simple name.
                NotificationsViewModel vm = (NotificationsViewModel) this.content;
                // callback must be a Function2 here, unlike the Function0 of cases 0 to 2.
                kotlin.jvm.functions.Function2 onBannerActionClick = (kotlin.jvm.functions.Function2) this.callback;
                Modifier modifier5 = (Modifier) this.extra;
                NotificationsComposeScreenKt.NotificationsScreen(vm, onBannerActionClick, modifier5, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(1);
                // All three stored values are Strings here; content, callback and extra go to
                // IncludedItem in that order.
                String str = (String) this.extra;
                IncludedBlockKt.IncludedItem((String) this.content, (String) this.callback, str, composer6, updateChangedFlags6);
                return Unit.INSTANCE;
        }
    }
}
