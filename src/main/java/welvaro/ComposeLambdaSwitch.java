package welvaro;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.dashboard.DashboardTopAction;

import app.esim.ui.ToolbarComponentKt;

import app.transaction.compose.TransactionDetailsKt;

import consumption.ConsumptionContract;

import notifications2.NotificationsViewModel;

import chat.notifications.ui.NotificationsComposeScreenKt;

import valvono.flow.SelectCardRow;

import esim2.ActivateComponent;

import esim2.ActivateScreenKt;

/**
 * Selects one of six composable calls by variant. Values outside 0 to 4 run the last branch.
 */
public final class ComposeLambdaSwitch implements uf.p_2 {
    public final int variant;
    public final Object callback;
    public final Object content;
    public final Modifier modifier;

    /**
     * There are two constructors with different argument orders. Both discard the int ignored and
     * store the rest by name.
     */
    public ComposeLambdaSwitch(int ignored, int variant, Modifier modifier, Object callback, Object content) {
        this.variant = variant;
        this.callback = callback;
        this.content = content;
        this.modifier = modifier;
    }

    public ComposeLambdaSwitch(Object content, uf.a_2 callback, Modifier modifier, int ignored, int variant) {
        this.variant = variant;
        this.content = content;
        this.callback = callback;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.variant;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                uf.a_2 onClick = (uf.a_2) this.callback;
                DashboardTopAction action = (DashboardTopAction) this.content;
                Modifier modifier2 = this.modifier;
                DashboardTopActionsRowKt.DashboardTopAction(onClick, action, modifier2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                uf.a_2 onBackClick = (uf.a_2) this.callback;
                String title = (String) this.content;
                // Variants 1, 3 and 5 cast modifier to Modifier.Companion, so a chained Modifier
                // given to these variants fails the cast.
                Modifier.Companion toolbarModifier = (Modifier.Companion) this.modifier;
                // ToolbarComponent and renderSelectCardRow take the flags first and the callback
                // last, unlike the other targets.
                ToolbarComponentKt.ToolbarComponent(updateChangedFlags2, composer, toolbarModifier, title, onBackClick);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                uf.a_2 onDismiss = (uf.a_2) this.callback;
                ConsumptionContract.TransactionDetails details = (ConsumptionContract.TransactionDetails) this.content;
                Modifier modifier3 = this.modifier;
                TransactionDetailsKt.TransactionDetailsBottomSheetContent(details, onDismiss, modifier3, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(1);
                NotificationsViewModel.ViewState state = (NotificationsViewModel.ViewState) this.content;
                Modifier.Companion companion = (Modifier.Companion) this.modifier;
                NotificationsComposeScreenKt.NotificationsScreenTopBar((NotificationsViewModel) this.callback, state, companion, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(1);
                uf.a_2 onAddCardClick = (uf.a_2) this.callback;
                String cardType = (String) this.content;
                Modifier modifier4 = this.modifier;
                SelectCardRow.renderSelectCardRow(updateChangedFlags5, composer, modifier4, cardType, onAddCardClick);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(1);
                uf.a_2 onTakeAESButtonClick = (uf.a_2) this.callback;
                ActivateComponent.State2.Localizations localizations = (ActivateComponent.State2.Localizations) this.content;
                Modifier.Companion modifier5 = (Modifier.Companion) this.modifier;
                ActivateScreenKt.AnotherDeviceContent(onTakeAESButtonClick, localizations, modifier5, composer, updateChangedFlags6);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant to 1, the toolbar branch, with a title string and a back callback.
     */
    public ComposeLambdaSwitch(int ignored, Modifier.Companion modifier, String content, uf.a_2 callback) {
        this.variant = 1;
        this.content = content;
        this.modifier = modifier;
        this.callback = callback;
    }
}
