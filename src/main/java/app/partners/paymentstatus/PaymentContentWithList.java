/*
 * Compose content lambda that renders the list of payment providers for an order. It wraps the
 * payment info's methods in an ImmutableList, takes texts from the state's locale and the
 * balance-refresh flag from its payment info state, and passes them with the bonus data and
 * callbacks to PaymentProviders.paymentProviders. The amount and item callbacks are merged into
 * one remembered BlockLambdaWrapper so the provider list receives a stable callback.
 */
package app.partners.paymentstatus;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import syritro.ui.BlockLambdaWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.coredata.models.ImmutableList;
import payment.ui.PaymentProviders;
import payment4.PaymentInfo;
import payment4.PaymentProvider;
import payment4.PaymentProviderData;

import java.util.List;

public final class PaymentContentWithList implements Function2 {
    public final PaymentInfo details;
    public final PaymentView.PaymentState state;
    public final PaymentProviderData bonusDetails;
    public final Function0<Unit> onDismiss;
    /**
     * Combined with onItemChange into one wrapper; never passed on by itself.
     */
    public final Function1<Double, Unit> onAmountChange;
    public final Function2<PaymentProvider, Long, Unit> onItemChange;
    public final Function1<PaymentProvider, Unit> onSelect;
    public final Function1<PaymentProvider, Unit> onDetailsClick;

    public PaymentContentWithList(PaymentInfo details, PaymentView.PaymentState state, PaymentProviderData bonusDetails, Function0<Unit> onDismiss,
            Function1<? super Double, Unit> onAmountChange, Function2<? super PaymentProvider, ? super Long, Unit> onItemChange,
            Function1<? super PaymentProvider, Unit> onSelect, Function1<? super PaymentProvider, Unit> onDetailsClick) {
        this.details = details;
        this.state = state;
        this.bonusDetails = bonusDetails;
        this.onDismiss = onDismiss;
        this.onAmountChange = (Function1<Double, Unit>) onAmountChange;
        this.onItemChange = (Function2<PaymentProvider, Long, Unit>) onItemChange;
        this.onSelect = (Function1<PaymentProvider, Unit>) onSelect;
        this.onDetailsClick = (Function1<PaymentProvider, Unit>) onDetailsClick;
    }

    @Override
    public Object invoke(Object composerIn, Object integer) {
        Composer composer = (Composer) composerIn;
        int changed = ((Number) integer).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1424912842, changed, -1, "my.beeline.hub.feature.partners.impl.PaymentContentIfNotNull.<anonymous> (PaymentBottomSheetContent.kt:236)");
            }
            List paymentMethods = details.getPaymentMethods();
            PaymentView.PaymentState paymentState = state;
            PaymentView.PaymentLocale paymentLocale = paymentState.locale;
            PaymentView.PaymentInfoLocale paymentInfoLocale = paymentLocale.paymentInfo;
            // The methods list from getPaymentMethods goes in as the ImmutableList argument the
            // provider UI takes.
            ImmutableList immutableList = new ImmutableList<>(paymentMethods);
            PaymentView.PaymentInfoState paymentInfoState = paymentState.paymentInfoState;
            // The replace group with key -1633490746 scopes the remembered wrapper below;
            // startReplaceGroup and endReplaceGroup must stay paired around it.
            composer.startReplaceGroup(-1633490746);
            Function1<Double, Unit> amountChange = onAmountChange;
            boolean amountChanged = composer.changedInstance(amountChange);
            Function2<PaymentProvider, Long, Unit> itemChange = onItemChange;
            boolean itemChanged = composer.changedInstance(itemChange);
            Object remembered = composer.rememberedValue();
            // The non-short-circuit | makes both changedInstance calls run on every pass; each one
            // reads a composer slot, and skipping one would shift the slots the next pass reads. A
            // new wrapper is made when either callback instance differs or nothing has been stored
            // yet (Composer.Empty); otherwise the stored one is reused.
            if (amountChanged | itemChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new BlockLambdaWrapper(amountChange, itemChange);
                composer.updateRememberedValue(remembered);
            }
            Function2 providerChange = (Function2) remembered;
            composer.endReplaceGroup();
            PaymentView.BankCardPaymentLocale bankCardPaymentLocale = paymentLocale.bankCardPayment;
            // providerChange, not the two raw callbacks, is passed, so the provider list sees the
            // same instance until one of those callbacks changes; the refresh flag comes from the
            // payment info state, not from the bonus data.
            PaymentProviders.paymentProviders(paymentInfoLocale.getPaymentMethods(), bankCardPaymentLocale, immutableList, bonusDetails, paymentInfoState.isBalanceRefreshing(), onDismiss, providerChange, onSelect, onDetailsClick, null, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
