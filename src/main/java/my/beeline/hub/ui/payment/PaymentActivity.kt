/*
 * Hosts the balance top-up screen. It sets up a PaymentFragment from intent extras before showing
 * it. It copies the view model's loading flag into a local field, so back presses are ignored
 * while a load runs. The companion keys name the extras that callers put in the intent.
 */
package my.beeline.hub.ui.payment

import android.os.Bundle
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import hub.app.ui.screens.base.activity.BaseFragmentHostActivity
import my.beeline.hub.payment.PaymentFragment
import my.beeline.hub.payment.PaymentViewModel
import my.beeline.hub.coredata.models.OfferData
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentActivity : BaseFragmentHostActivity() {

    companion object {
        @JvmStatic
        val accountKey get() = "KEY_ACCOUNT"
        @JvmStatic
        val topupConflictAmountKey get() = "KEY_TOPUP_CONFLICT_AMOUNT"
    }

    /**
     * Only the property callback below writes this field; onBackPressed reads it.
     */
    private var isLoading = false
    private val paymentFragment = PaymentFragment()
    private val viewModel: PaymentViewModel by viewModel()

    override fun onBackPressed() {
        if (isLoading) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(localizer.get("filling_balance"))
        with(paymentFragment) {
            // Defaults to 0 when the caller passes no conflict amount.
            topupConflictAmount = intent.getIntExtra(topupConflictAmountKey, 0)
            // Inside with, the bare accountKey on the left is the fragment's property. The
            // companion key therefore has to be qualified with PaymentActivity.
            accountKey = intent.getStringExtra(PaymentActivity.accountKey)
            offerData = intent.getParcelableExtra<OfferData>("KEY_OFFER")
        }
        // All three fields are assigned before the fragment is handed to showFragment.
        showFragment(paymentFragment)
        // Back navigation stays blocked while the observed flag is true
        viewModel.isLoadingObservable.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                (sender as? ObservableField<Boolean>)?.get()?.let {
                    // Stores the observed value.
                    isLoading = it
                }
            }
        })
    }

}
