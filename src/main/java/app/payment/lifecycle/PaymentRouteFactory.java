/*
 * Creates payment presenters. It keeps the translator, component holder and analytics tracker
 * given once, and create combines them with each call's context, callback and options into a new
 * PaymentPresenter.
 */
package app.payment.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import my.beeline.hub.utils.PaymentFromType;

import app.ui.topup.TopUpViewModel;

import com.arkivanov.decompose.ComponentContext;

import app.analytics3.AnalyticsTracker;

import localization.Translator;

public final class PaymentRouteFactory implements PaymentView.PaymentPresenterFactory {

    public final Translator translator;

    public final TopUpViewModel.ComponentHolder componentHolder;
    public final AnalyticsTracker analyticsTracker;

    public PaymentRouteFactory(Translator translator, TopUpViewModel.ComponentHolder componentHolder, AnalyticsTracker analyticsTracker) {
        this.translator = translator;
        this.componentHolder = componentHolder;
        this.analyticsTracker = analyticsTracker;
    }

    @Override // app.payment.lifecycle.PaymentView.PaymentPresenterFactory
    public final PaymentPresenter create(ComponentContext componentContext2, Function0<Unit> receiverInvokeAction, String str, Integer num, boolean z, PaymentFromType paymentFromType) {
        // Each call returns a new presenter. The three stored dependencies go to every presenter,
        // placed between the call's own arguments in constructor order.
        return new PaymentPresenter(componentContext2, this.translator, receiverInvokeAction, this.componentHolder, this.analyticsTracker, str, num, z, paymentFromType);
    }
}
