/*
 * No-argument callback whose kind picks one of five actions over two captured objects, and it
 * always returns Unit. Kind 0 runs two callbacks in order. Kind 1 launches an ObteTecJob and then
 * navigates the router. Kind 2 passes a news item to a callback. Kind 3 runs a click action and
 * then dispatches a topics filter. Any other kind passes a payment provider and null to a
 * two-argument callback.
 */
package app.messenger.profile;

import androidx.lifecycle.n0_2;

import base.Unit;
import common.CoroutineBuilders;
import obbefen.OnClickAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import obtetec.ObteTecJob;
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel;
import my.beeline.hub.feature.elmetix.ObbeFenComponent;
import app.newsfeed.NewsFeedItem;
import payment4.PaymentProvider;
import router.NavRouter;

public final class SwitchableAction implements Function0 {
    // Selects which of the captured actions runs on invoke.
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchableAction(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.first).invoke();
                ((Function0) this.second).invoke();
                return Unit.a;
            case 1:
                ObteTecViewModel viewModel = (ObteTecViewModel) this.first;
                // The job is launched first and not awaited, so the route change below happens
                // while the job may still be running.
                CoroutineBuilders.launch(n0_2.a(viewModel), null, null, new ObteTecJob(viewModel, null), 3);
                androidx.navigation.e_2.s((NavRouter) this.second, "ls-personal-contact/false", null, 6);
                return Unit.a;
            case 2:
                ((Function1) this.first).invoke((NewsFeedItem) this.second);
                return Unit.a;
            case 3:
                ((OnClickAction) this.first).invoke();
                ObbeFenComponent.Action.Filter.TopicsFilter filter = new ObbeFenComponent.Action.Filter.TopicsFilter(null, null, 3);
                ((ObbeFenComponent) this.second).dispatch(filter);
                return Unit.a;
            default:
                ((Function2) this.first).invoke((PaymentProvider) this.second, null);
                return Unit.a;
        }
    }
}
