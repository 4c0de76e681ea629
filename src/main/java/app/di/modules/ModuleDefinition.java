/*
 * Returns a value or runs a setup step picked by actionId when invoked with no arguments. Id 0
 * gives a 48 Dp size, and id 3 loads ServiceModule through SystemBarsHelper before returning Unit.
 * Id 5 builds a map from analytics event names to short codes. Ids outside 0 to 5 give a preview
 * action.
 */
package app.di.modules;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import my.beeline.selfservice.ui.new_.welrenor.ChangeSimBSKt;
import di.ServiceModule;
import systembars.SystemBarsHelper;
import unit.Dp;

public final class ModuleDefinition implements Function0 {
    /**
     * Ids 1, 2 and 4 return Unit with no side effect.
     */
    public final int actionId;

    public ModuleDefinition(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                return new Dp(48);
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                // The load runs on every invocation with id 3; nothing here stops it from running
                // more than once.
                SystemBarsHelper.loadModule(ServiceModule.MODULE);
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return MapsKt.mapOf(new Pair("login_click_become_beeline", "qjgcal"), new Pair("number_purchase_displaynumbers", "cfmkcv"), new Pair("login_click_mnp", "qfhxs7"), new Pair("join_to_beeline_fttb", "mz8gv0"), new Pair("screen_vitrina", "pmo6eb"), new Pair("showcase_services_dashboard_click", "kw26ag"), new Pair("showcase_services_finance_click", "cclr3u"), new Pair("showcase_services_shop_click", "z49e2s"), new Pair("showcase_services_\u0441redits_click", "cihbwp"), new Pair("showcase_services_games_click", "cjmm9v"), new Pair("showcase_services_hitter_click", "vrklbg"), new Pair("showcase_services_briretec_click", "2g68vx"), new Pair("showcase_services_education_click", "qvytyx"), new Pair("main_page_header_click_bonus", "alkyzv"), new Pair("vitrina_click_top_services_rate_plan_change", "bwlvwr"), new Pair("vitrina_click_top_services_mfstransfer", "rf7gjg"), new Pair("hitter_click_playlist", "ptg5w0"), new Pair("vitrina_click_game_all", "mif6rd"), new Pair("game_v3_start", "mif6rd"), new Pair("game_v3_start_VariantB", "mif6rd"), new Pair("vitrina_game_v3_start", "mif6rd"), new Pair("vitrina_click_briretec_recommendations_more", "twe0wk"), new Pair("vitrina_click_recommendations_watch", "twe0wk"), new Pair("vitrina_click_briretec_free_channels_all", "6wmlm3"), new Pair("vitrina_click_free_channels_watch", "6wmlm3"), new Pair("vitrina_click_briretec_free_channels_more", "6wmlm3"), new Pair("vitrina_click_news", "yrduqi"), new Pair("vitrina_click_news_all", "yrduqi"), new Pair("vitrina_click_shop_item", "9i9c59"), new Pair("vitrina_click_shop_all", "9i9c59"), new Pair("vitrina_click_credit", "qppcoc"), new Pair("vitrina_click_rewards_all", "y4zmoq"), new Pair("vitrina_click_reward", "y4zmoq"), new Pair("tab_click_vitrina", "gvtcoh"), new Pair("tab_click_profile", "cs5t6b"), new Pair("tab_click_details", "2xad7u"), new Pair("tab_click_payments", "sfpicd"), new Pair("tab_click_notification", "eceg2g"), new Pair("open_mypriceplan", "3x1wub"), new Pair("mytariff_payment_choosetariff", "fehi5c"), new Pair("order_execute_RECONNECT", "ngqt5l"), new Pair("OfferActivated", "fof9ny"), new Pair("open_topup", "7q992w"), new Pair("TopUpClicked", "tui4k8"), new Pair("CardPaymentClicked", "fgl7z3"), new Pair("ppInfo", "sa1que"));
            default:
                return ChangeSimBSKt.previewOnSimHaveAction();
        }
    }
}
