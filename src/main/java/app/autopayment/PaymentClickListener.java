/*
 * Handles clicks for two screens, chosen by the id given at construction. Id 0 confirms an
 * autopayment by launching a coroutine in the fragment's view model scope. Any other id runs the
 * activity's navigate-up handling. The target must be the matching type, because each branch casts
 * it without a check.
 */
package app.autopayment;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.ui.base.BaseActivity2;
import kotlin.Lazy;
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse;
import my.beeline.hub.payment.confirmAutopayment.ConfirmAutoPaymentFragment;
import kotlinx.coroutines.BuildersKt;

public final class PaymentClickListener implements View.OnClickListener {

    public final int id;
    public final Object target;

    public PaymentClickListener(final int id, final Object target) {
        this.id     = id;
        this.target = target;
    }

    @Override
    public void onClick(final View v) {
        int id  = this.id;
        Object obj = this.target;
        switch (id) {
            case 0:
                ConfirmAutoPaymentFragment.Companion companion = ConfirmAutoPaymentFragment.Companion;
                ConfirmAutoPaymentFragment fragment = (ConfirmAutoPaymentFragment)obj;
                Object paymentMethodResult = fragment.lazyViewModel;
                // Reading the lazy holder gives the fragment's view model, creating it on first
                // access.
                PaymentViewModel2 viewModel = (PaymentViewModel2)((Lazy)paymentMethodResult).getValue();
                InitPaymentCreationResponse result = fragment.getPaymentCreation();
                // The mask 3 makes launch use its default context and start mode, and the work
                // lives in the view model's scope rather than the view's.
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new ConfirmClickCoroutine(viewModel, result, null), 3, null);
                break;
            default:
                BaseActivity2.onNavigateUpClick((BaseActivity2)obj, v);
                break;
        }
    }
}
