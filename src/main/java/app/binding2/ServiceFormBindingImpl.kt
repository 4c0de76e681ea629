/*
 * Binds a service payment form layout to a ServiceFormViewModel through AndroidX data binding.
 * Each observable on the view model is registered under a local id from 0 to 7, and each change
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits
 * under a lock, re-reads only the matching observables and writes the results into the views. The
 * amount field is two-way, because amountTextListener copies typed text back into
 * viewModel.amount. A click on the submit button reaches submit through ClickHandler, which
 * validates the sums and limits and then posts either form data or a validation result.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import java.math.BigDecimal
import java.util.regex.Pattern
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.SelectorModel
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData
import my.beeline.hub.libraries.edittext.amount.AmountEditText
import my.beeline.hub.ui.base.BeelineProgressBar
import app.transfer.ui.ServiceFormViewModel
import app.phone.CountryCode
import my.beeline.hub.utils.Event
import app.phone.PaymentFormatter
import app.phone.PhoneConstants
import app.phone.TransferResult
import callback.ClickHandler
import strings.StringUtils

/**
 * Slots 8 to 22 of os come from viewIdToIndex, and lower slots are not in that map; each cast
 * assumes the layout puts that exact view type at that slot, and a ClassCastException is thrown
 * during construction if it does not.
 */
class ServiceFormBindingImpl private constructor(
    component: DataBindingComponent,
    view: View,
    os: Array<Any?>
) : ServiceFormBinding4(component, view, os[1] as RelativeLayout, os[3] as RelativeLayout, os[13] as CardView, os[15] as CardView, os[6] as MaterialButton, os[14] as ImageButton, os[5] as AmountEditText, os[11] as TextInputEditText, os[12] as BeelineProgressBar, os[22] as TextView, os[2] as TextView, os[18] as TextView, os[19] as TextView, os[16] as TextView, os[17] as TextView, os[20] as TextView, os[21] as TextView), ClickHandler.ClickListener {

    /**
     * Installed on amountInput only in the executeBindings pass that sees bit 0x200. With no view
     * model the typed text is dropped. Setting amount fires registration 2, so onAmountChanged
     * marks bit 4 and the text is bound back on the next pass.
     */
    val amountTextListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString: String? =
                TextViewBindingAdapter.getTextString(amountInput)
            val viewModel: ServiceFormViewModel? = this@ServiceFormBindingImpl.viewModel
            if (viewModel != null) {
                val amount: ObservableField<String>? = viewModel.amount
                amount?.set(textString)
            }
        }
    }
    /**
     * Starts with every bit set, but init's invalidateAll replaces it with 0x200. Bits 0x1 to 0x80
     * stand for registrations 0 to 7, 0x100 for a replaced view model and 0x200 for the one-time
     * listener setup; every access is under synchronized(this).
     */
    var mDirtyFlags: Long = -1L
    val amountLabel: TextView
    val contentFrame: FrameLayout
    val submitCallback: ClickHandler

    init {
        // Tags are cleared before setRootTag marks the root, and invalidateAll has to run last so
        // the first executeBindings pass sees bit 0x200 and installs the click and text listeners.
        layout.setTag(null)
        this.secondaryLayout.setTag(null)
        this.submitButton.setTag(null)
        this.amountInput.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.amountLabel = os[4] as TextView
        this.amountLabel.setTag(null)
        this.contentFrame = os[7] as FrameLayout
        this.contentFrame.setTag(null)
        this.phoneInput.setTag(null)
        setRootTag(view)
        // The 1 comes back as the argument of submit, which does not read it.
        submitCallback = ClickHandler(this, 1)
        invalidateAll()
    }

    /**
     * mapBindings collects the 23 views of the layout into the array that the private constructor
     * casts by slot.
     */
    constructor(view: View, component: DataBindingComponent) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 23, null, viewIdToIndex)
    )

    /**
     * Does nothing without a view model, and posts GENERIC_ERROR when rawAmount holds null.
     * Otherwise it copies rawAmount into totalSum before validating, so totalSum keeps the new
     * value even when validation fails.
     */
    override fun submit(i: Int) {
        val serviceFormViewModel: ServiceFormViewModel? = this.viewModel
        if (serviceFormViewModel != null) {
            val rawAmount = serviceFormViewModel.rawAmount
            val rawValue: String? = rawAmount.get()
            val validationEvent = serviceFormViewModel.validationEvent
            if (rawValue != null) {
                serviceFormViewModel.totalSum = rawAmount.get().toString() + ""
                val amount = serviceFormViewModel.amount
                val obj: String = amount.get().toString() + ""
                // The checks run in a fixed order and the first failing check decides the result,
                // so moving a check changes which error the user sees.
                val result: TransferResult = run validation@{
                    if (obj.length != 0 && serviceFormViewModel.commission.length != 0 && serviceFormViewModel.totalSum.length != 0) {
                        val total = serviceFormViewModel.totalSum.toDouble()
                        val amountValue = obj.toDouble()
                        // the total has to equal the amount plus the commission
                        val expected = BigDecimal.valueOf(serviceFormViewModel.commission.toDouble()).add(BigDecimal.valueOf(amountValue))
                        if (BigDecimal.valueOf(total).compareTo(expected) != 0) {
                            return@validation TransferResult.GENERIC_ERROR
                        }
                    }
                    // An amount or total that is empty after StringUtils.trim is reported as
                    // EMPTY_AMOUNT.
                    if (StringUtils.trim(serviceFormViewModel.totalSum).toString().length == 0 || StringUtils.trim(obj).toString().length == 0) {
                        return@validation TransferResult.EMPTY_AMOUNT
                    }
                    // Whenever hasMinSum is true, minSum must be non-null, or the !! throws.
                    if (serviceFormViewModel.hasMinSum.get()) {
                        val total = serviceFormViewModel.totalSum.toDouble()
                        if (total < serviceFormViewModel.minSum.get()!!.toInt()) {
                            return@validation TransferResult.MIN_SUM
                        }
                    }
                    // A total equal to the balance already counts as insufficient.
                    if (serviceFormViewModel.totalSum.toDouble() >= serviceFormViewModel.balance) {
                        return@validation TransferResult.INSUFFICIENT_SUM
                    }
                    // Reached only when total is below balance, so this catches a remainder under
                    // 1. With balance 100, a total of 99.5 gives 100.5 > 100 and fails; a total of
                    // 99 gives 100 and passes.
                    if (serviceFormViewModel.totalSum.toDouble() + 1 > serviceFormViewModel.balance) {
                        return@validation TransferResult.MINIMUM_BALANCE_REMAINDER
                    }
                    // Whenever hasMaxSum is true, maxSum must be non-null, or the !! throws.
                    if (serviceFormViewModel.hasMaxSum.get()) {
                        val total = serviceFormViewModel.totalSum.toDouble()
                        if (total > serviceFormViewModel.maxSum.get()!!.toInt()) {
                            return@validation TransferResult.MAX_SUM
                        }
                    }
                    val operatorIds = PhoneConstants.krgOperatorIds
                    operatorIds.contains(serviceFormViewModel.operatorId)
                    operatorIds.contains(serviceFormViewModel.operatorId)
                    // The sender id must be exactly 10 characters and match the signed-number
                    // pattern, for example "0123456789"; the recipient id must then also be
                    // exactly 10 characters for SUCCESS.
                    if (serviceFormViewModel.senderId.length != 0 && serviceFormViewModel.senderId.length == 10) {
                        val senderId = serviceFormViewModel.senderId
                        val pattern = Pattern.compile("-?\\d+(\\.\\d+)?")
                        if (pattern.matcher(senderId).matches()) {
                            if (serviceFormViewModel.recipientId.length != 10) {
                                TransferResult.EMPTY_RECEIVER_LOGIN
                            } else {
                                TransferResult.SUCCESS
                            }
                        } else {
                            TransferResult.EMPTY_SENDER_ID
                        }
                    } else {
                        TransferResult.EMPTY_SENDER_ID
                    }
                }
                // On success only formDataEvent is posted and the early return skips
                // validationEvent, so each submit with a view model and a raw amount posts exactly
                // one event.
                if (result == TransferResult.SUCCESS) {
                    val formDataEvent = serviceFormViewModel.formDataEvent
                    val operator = serviceFormViewModel.operatorId.toString()
                    val model = SelectorModel(operator, "")
                    val data = ServiceFormData()
                    data.amount = amount.get().toString()
                    data.recepientId = serviceFormViewModel.recipientId
                    var recipientDisplay = serviceFormViewModel.recipientId
                    // Only operator ids in krgOperatorIds get a formatted recipient; any other id
                    // is shown as typed.
                    if (PhoneConstants.krgOperatorIds.contains(serviceFormViewModel.operatorId)) {
                        recipientDisplay = PaymentFormatter.formatPhone(serviceFormViewModel.recipientId, CountryCode.KRG)
                    }
                    data.recepientDisplay = recipientDisplay
                    data.commission = serviceFormViewModel.commission
                    data.operatorModel = model
                    data.totalSum = serviceFormViewModel.totalSum
                    data.serviceName = serviceFormViewModel.serviceName
                    formDataEvent.postValue(Event(data))
                    return
                }
                validationEvent.postValue(Event(result))
                return
            }
            val m_ = TransferResult.GENERIC_ERROR
            validationEvent.postValue(Event(m_))
        }
    }

    /**
     * Bit 0x100 is part of every read mask in executeBindings, so the next pass re-reads every
     * observable and moves each registration to the new view model's fields. Id 6 is the same
     * binding id that setVariable accepts.
     */
    override fun setViewModel(viewModel: ServiceFormViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    /**
     * Registration 5 (title) maps to bit 0x20; a change id other than 0 returns false and marks
     * nothing.
     */
    fun onTitleChanged(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
        return true
    }

    override fun executeBindings() {
        // The flags are taken and cleared in one locked step, so a change that arrives during
        // binding sets fresh bits for the next pass.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel: ServiceFormViewModel? = this.viewModel
        var amountEnabled = false
        var contentVisibility = 0
        var layoutVisibility = 0
        var submitEnabled = false
        var limitsText: String? = null
        var titleText: String? = null
        var minSumVisibility = 0
        var amountText: String? = null
        var secondaryVisibility = 0
        // Mask 0x3ff covers all eight observable bits plus 0x100 and 0x200, so any pending reason
        // to rebind enters this block.
        if ((dirtyFlags and 0x3ffL) != 0L) {
            // For example 0x301 matches the isExpanded bit, a new view model or the initial pass.
            // An expanded form disables amount input and shows contentFrame.
            if ((dirtyFlags and 0x301L) != 0L) {
                val expanded: ObservableBoolean? = viewModel?.isExpanded
                updateRegistration(0, expanded)
                val get = expanded?.get() ?: false
                dirtyFlags = dirtyFlags or if (get) 131072L else 65536L
                amountEnabled = !get
                contentVisibility = if (get) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x302L) != 0L) {
                val recipientMode: ObservableBoolean? = viewModel?.isRecipientMode
                updateRegistration(1, recipientMode)
                val get = recipientMode?.get() ?: false
                dirtyFlags = dirtyFlags or if (get) 40960L else 20480L
                // layout and secondaryLayout always get opposite visibilities: recipient mode
                // shows layout and hides secondaryLayout.
                secondaryVisibility = if (get) View.GONE else View.VISIBLE
                layoutVisibility = if (get) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x304L) != 0L) {
                val amount: ObservableField<String>? = viewModel?.amount
                updateRegistration(2, amount)
                amountText = amount?.get()
            }
            if ((dirtyFlags and 0x308L) != 0L) {
                val loading: ObservableBoolean? = viewModel?.isLoading
                updateRegistration(3, loading)
                // Submitting is disabled while isLoading is true; a missing observable counts as
                // not loading.
                submitEnabled = !(loading?.get() ?: false)
            }
            if ((dirtyFlags and 0x310L) != 0L) {
                val hasMinSum: ObservableBoolean? = viewModel?.hasMinSum
                updateRegistration(4, hasMinSum)
                val get = hasMinSum?.get() ?: false
                dirtyFlags = dirtyFlags or if (get) 2048L else 1024L
                minSumVisibility = if (!get) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x320L) != 0L) {
                val title: ObservableField<String>? = viewModel?.title
                updateRegistration(5, title)
                titleText = title?.get()
            }
            // Both limits feed one string, so a change in either maxSum (0x40) or minSum (0x80)
            // re-reads both.
            if ((dirtyFlags and 0x3c0L) != 0L) {
                val maxSum: ObservableField<Int>? = viewModel?.maxSum
                val minSum: ObservableField<Int>? = viewModel?.minSum
                updateRegistration(6, maxSum)
                updateRegistration(7, minSum)
                val max: Int? = maxSum?.get()
                val min: Int? = minSum?.get()
                // format string taking the minimum and the maximum sum
                limitsText = String.format(amountLabel.resources.getString(2132018134), min, max)
            }
        }
        // Each write block uses the same mask as its read block, so the default values above are
        // never written to a view without being computed.
        if ((dirtyFlags and 0x302L) != 0L) {
            layout.setVisibility(layoutVisibility)
            secondaryLayout.setVisibility(secondaryVisibility)
        }
        if ((dirtyFlags and 0x308L) != 0L) {
            submitButton.setEnabled(submitEnabled)
        }
        // Only invalidateAll sets bit 0x200, so the click listener and text watcher are installed
        // on the first pass and after any later invalidateAll.
        if ((dirtyFlags and 0x200L) != 0L) {
            submitButton.setOnClickListener(submitCallback)
            TextViewBindingAdapter.setTextWatcher(amountInput, null, null, null, amountTextListener)
        }
        if ((dirtyFlags and 0x301L) != 0L) {
            amountInput.setEnabled(amountEnabled)
            contentFrame.setVisibility(contentVisibility)
        }
        if ((dirtyFlags and 0x304L) != 0L) {
            TextViewBindingAdapter.setText(amountInput, amountText)
        }
        if ((dirtyFlags and 0x3c0L) != 0L) {
            TextViewBindingAdapter.setText(amountLabel, limitsText)
        }
        if ((dirtyFlags and 0x310L) != 0L) {
            amountLabel.setVisibility(minSumVisibility)
        }
        if ((dirtyFlags and 0x320L) != 0L) {
            // The title observable fills phoneInput.
            TextViewBindingAdapter.setText(phoneInput, titleText)
        }
    }

    /**
     * Registration 3 (isLoading) maps to bit 0x8.
     */
    fun onFlagChanged(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
        return true
    }

    /**
     * Registration 4 (hasMinSum) maps to bit 0x10.
     */
    fun onToggleChanged(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
        return true
    }

    /**
     * Registration 6 (maxSum) maps to bit 0x40.
     */
    fun onTotalChanged(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
        return true
    }

    /**
     * Reports pending work whenever any bit is set, including the initial 0x200.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Registration 2 (amount) maps to bit 0x4.
     */
    fun onAmountChanged(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough, because every mask in executeBindings
            // includes 0x200, so every view is recomputed.
            mDirtyFlags = 512L
        }
        requestRebind()
    }

    /**
     * Registration 0 (isExpanded) maps to bit 0x1.
     */
    fun onPrimaryChanged(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        return true
    }

    /**
     * Registration 1 (isRecipientMode) maps to bit 0x2.
     */
    fun onSecondaryChanged(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
        return true
    }

    override fun onFieldChange(
        i: Int,
        observable: Any?,
        i2: Int
    ): Boolean {
        // i is the local id passed to updateRegistration in executeBindings; id 7 is minSum and
        // marks bit 0x80 inline, and any unknown id returns false.
        when (i) {
            0 -> return onPrimaryChanged(i2)
            1 -> return onSecondaryChanged(i2)
            2 -> return onAmountChanged(i2)
            3 -> return onFlagChanged(i2)
            4 -> return onToggleChanged(i2)
            5 -> return onTitleChanged(i2)
            6 -> return onTotalChanged(i2)
            7 -> {
                if (i2 == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Any variable id other than 6 is rejected with false and leaves the binding unchanged.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        // 6 is the binding id of the view model variable
        if (6 == i) {
            setViewModel(obj as ServiceFormViewModel?)
            return true
        }
        return false
    }

    companion object {

        /**
         * Gives mapBindings the os slot for each view id, from 8 to 22; these slots must agree
         * with the casts in the private constructor, for example content at 13 as a CardView.
         */
        val viewIdToIndex: SparseIntArray = SparseIntArray().also {
            it.put(R.id.powerButton, 8)
            it.put(R.id.amountLayout, 9)
            it.put(R.id.toolbar_layout, 10)
            it.put(R.id.keyboardFrame, 11)
            it.put(R.id.more, 12)
            it.put(R.id.content, 13)
            it.put(R.id.container, 14)
            it.put(R.id.amountTitle, 15)
            it.put(R.id.tv_row_account_label, 16)
            it.put(R.id.tv_row_account_value, 17)
            it.put(R.id.tv_row_commission_label, 18)
            it.put(R.id.tv_row_commission_value, 19)
            it.put(R.id.tv_row_total_label, 20)
            it.put(R.id.tv_row_total_value, 21)
            it.put(R.id.title, 22)
        }

    }
}
