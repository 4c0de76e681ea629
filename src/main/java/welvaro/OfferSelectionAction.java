/*
 * Click action with two modes chosen by variant: 0 routes a dashboard top action to the screen for
 * its section, and any other value runs the click lambda held in a MutableState through a
 * ClickHandler. subject, host and holder are untyped and cast per branch, so wrong types fail only
 * when invoked.
 */
package welvaro;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlow;

import app.di5.DashboardView;

import app.dashboard.DashboardSection;

import app.dashboard.DashboardTopAction;

import app.binding3.ClickHandler;

import androidx.compose.runtime.MutableState;

import kotlin.NoWhenBranchMatchedException;

import my.beeline.hub.coredata.models.OfferData;

public final class OfferSelectionAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Object subject;
    public final Object host;
    public final Object holder;

    public OfferSelectionAction(Object subject, Object host, int variant, Object holder) {
        this.variant = variant;
        this.subject = subject;
        this.host = host;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        Object host = this.host;
        Object subject = this.subject;
        Object holder = this.holder;
        switch (this.variant) {
            case 0:
                // Items are read before the section is checked, although only
                // FIXED_INTERNET_SERVICES uses them.
                List<OfferData> offers = ((OfferList) holder).getItems();
                int source = DashboardTopActionsRowKt.defaultFlags;
                DashboardView dashboardView = (DashboardView) host;
                // A missing page key becomes the empty string, so openOrders always gets a
                // non-null key.
                String pageKey = dashboardView.getState().getValue().getCurrentPageKey();
                if (pageKey == null) {
                    pageKey = "";
                }
                DashboardSection section = ((DashboardTopAction) subject).getKey();
                // A null key makes this switch throw NullPointerException; a section other than
                // the three below throws NoWhenBranchMatchedException.
                switch (section) {
                    case ORDERS:
                        dashboardView.getRouter().navigator.openOrders(pageKey);
                        break;
                    case PRICE_PLANS:
                        dashboardView.getRouter().openVelveRia();
                        break;
                    case FIXED_INTERNET_SERVICES:
                        dashboardView.getRouter().navigator.openWeldeTecServices(offers);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            default:
                // Reads the state's value on each invoke, so the lambda stored most recently is
                // used rather than one captured at construction.
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) ((MutableState) holder).getValue();
                ((ClickHandler) subject).handle(onClick, (androidx.compose.ui.unit.LayoutDirection) host);
                return Unit.INSTANCE;
        }
    }
}
