/*
 * Binds a phone-to-phone transfer form to a PhonePaymentViewModel and checks the form when the
 * user submits it. Observable fields of the view model are registered by slot number. A change in
 * one of them sets a bit in dirtyFlags. executeBindings later takes those bits and pushes only the
 * affected values into the views. Two InverseBindingListeners carry typed text from amountInput
 * and recipientInput back into the view model, so those two fields bind both ways. Taps on the
 * cancel card and the submit button reach onClick through ClickHandler ids 1 and 2; submit runs an
 * ordered chain of checks and posts either a confirm event with form data or an error event.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import callback.ClickHandler
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import java.util.regex.Pattern
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.SelectorModel
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData
import my.beeline.hub.libraries.edittext.amount.AmountEditText
import payment.transfer.PhonePaymentViewModel
import my.beeline.hub.utils.Event
import app.phone.PaymentFormatter
import app.phone.TransferResult

class SimToSimFormBinding : SimToSimFormBindingBase, ClickHandler.Listener {
    companion object {
        /**
         * Reserves 31 view slots for mapBindings. Slot 1 hosts the included contact-request
         * layout, and its binding lands in slot 17, which the private constructor casts to
         * RequestPhoneContactBinding.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(31).apply {
            setIncludes(1, arrayOf("layout_request_phone_contact"), intArrayOf(17), intArrayOf(R.layout.layout_request_phone_contact))
        }

        /**
         * Maps view ids to slots 18 to 30 of the same array, so mapBindings puts these views at
         * the fixed positions the private constructor reads.
         */
        @JvmField
        val viewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.amountInput, 18)
            put(R.id.amountLabel, 19)
            put(R.id.cancelCard, 20)
            put(R.id.clearRecipient, 21)
            put(R.id.commissionCard, 22)
            put(R.id.commissionImage, 23)
            put(R.id.helpButton, 24)
            put(R.id.helpCard, 25)
            put(R.id.limitHint, 26)
            put(R.id.limitsLayout, 27)
            put(R.id.oldLimitContainer, 28)
            put(R.id.progressBar, 29)
            put(R.id.scrollView4, 30)
        }
    }

    /**
     * Inverse side of the amount binding: when amountInput's text changes, the text is written
     * into viewModel.amount. Once that change is reported, it sets bit 0x10, and executeBindings
     * feeds the same text back into the input. Nothing is written while viewModel or its amount
     * field is null.
     */
    val listener: InverseBindingListener = InverseBindingListener {
        val text: String? = TextViewBindingAdapter.getTextString(amountInput)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val field = viewModel.amount
            if (field != null) {
                field.set(text)
            }
        }
    }

    /**
     * Follows the same pattern for recipientInput, but the text goes into viewModel.operatorName,
     * the field executeBindings also uses to fill recipientInput.
     */
    val recipientInputListener: InverseBindingListener = InverseBindingListener {
        val text: String? = TextViewBindingAdapter.getTextString(recipientInput)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val field = viewModel.operatorName
            if (field != null) {
                field.set(text)
            }
        }
    }

    /**
     * Holds the pending changes as bits. Bits 0 to 11 match the registration slots in
     * onFieldChange, 0x1000 marks a new view model and 0x2000 a full invalidation. It starts with
     * every bit set, and the constructor's invalidateAll replaces that with 0x2000. Every read and
     * write happens inside synchronized(this).
     */
    var dirtyFlags: Long = -1L

    /**
     * These views are held only by this class and are taken from mapped slots. titleView shows the
     * formatted limit range, hintView and scrollView follow the limits visibility,
     * progressContainer follows the loading state, and contactLayout with phoneInfoView shows the
     * phone info text.
     */
    val titleView: TextView
    val hintView: TextView
    val scrollView: HorizontalScrollView
    val progressContainer: FrameLayout
    val contactLayout: RelativeLayout
    val phoneInfoView: TextView
    /**
     * These click adapters call back into onClick with id 2 for submit and id 1 for cancel.
     */
    val submitListener: ClickHandler
    val cancelListener: ClickHandler

    /**
     * mapBindings walks the inflated view tree and returns the 31-slot array that the private
     * constructor unpacks.
     */
    constructor(view: View, component: DataBindingComponent) : this(view, component, mapBindings(component, view, 31, includedLayouts, viewsWithIds))

    /**
     * Casts each slot to the view type the base class expects, so a layout whose views have other
     * types fails here with ClassCastException. The body then clears the tags, registers the
     * included binding, creates the click handlers and requests a full first bind.
     */
    private constructor(view: View, component: DataBindingComponent, elements: Array<Any?>) : super(component, view, (elements[2] as RelativeLayout), (elements[4] as RelativeLayout), (elements[8] as CardView), (elements[17] as RequestPhoneContactBinding), (elements[19] as AppCompatButton), (elements[15] as MaterialButton), (elements[11] as AmountEditText), (elements[13] as EditText), (elements[21] as TextInputEditText), (elements[20] as FrameLayout), (elements[24] as ImageView), (elements[25] as ImageView), (elements[22] as ImageView), (elements[23] as LinearLayout), (elements[30] as RecyclerView), (elements[18] as NestedScrollView), (elements[26] as TextView), (elements[5] as TextInputLayout), (elements[3] as TextView), (elements[9] as TextView), (elements[27] as TextView), (elements[28] as TextView), (elements[29] as TextView))
    {
        contentLayout.setTag(null)
        footerLayout.setTag(null)
        cancelCard.setTag(null)
        // Registers contactBinding as a child binding of this one.
        setContainedBinding(contactBinding)
        submitButton.setTag(null)
        amountInput.setTag(null)
        limitsLayout.setTag(null)
        (elements[0] as RelativeLayout).setTag(null)
        (elements[1] as LinearLayout).setTag(null)
        titleView = (elements[10] as TextView)
        titleView.setTag(null)
        hintView = (elements[12] as TextView)
        hintView.setTag(null)
        scrollView = (elements[14] as HorizontalScrollView)
        scrollView.setTag(null)
        progressContainer = (elements[16] as FrameLayout)
        progressContainer.setTag(null)
        contactLayout = (elements[6] as RelativeLayout)
        contactLayout.setTag(null)
        phoneInfoView = (elements[7] as TextView)
        phoneInfoView.setTag(null)
        senderInput.setTag(null)
        senderLabel.setTag(null)
        recipientInput.setTag(null)
        setRootTag(view)
        // The ids passed here are the sourceId values that onClick branches on.
        submitListener = ClickHandler(this, 2)
        cancelListener = ClickHandler(this, 1)
        // Sets dirtyFlags to the full-invalidation bit, so the first executeBindings pushes every
        // value and attaches the listeners.
        invalidateAll()
    }

    // 1: cancel card, 2: submit button
    override fun onClick(sourceId: Int) {
        // A sourceId other than 1 or 2 does nothing. For submit, a null view model does nothing
        // and a null totalSum posts GENERIC_ERROR. Otherwise the first failing check in the chain
        // below picks the TransferResult, so the order of the checks decides which error the user
        // sees when several apply.
        if (sourceId != 1) {
            if (sourceId == 2) {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val totalSumField = viewModel.totalSum
                    val totalSum = totalSumField.get()
                    val errorEvent = viewModel.errorEvent
                    if (totalSum != null) {
                        // Stores the total as text in the view model, so the checks below and the
                        // sum comparison all read the same string.
                        viewModel.totalSumValue = totalSumField.get().toString()
                        val amountField = viewModel.amount
                        val amountText = amountField.get().toString()
                        val values = listOf(amountText, viewModel.commission, viewModel.totalSumValue)
                        // The total only has to match amount + commission once all three are filled in
                        val isSumValid = !values.all { it.length > 0 } ||
                            BigDecimal.valueOf(viewModel.totalSumValue.toDouble()).compareTo(BigDecimal.valueOf(amountText.toDouble()).add(BigDecimal.valueOf(viewModel.commission.toDouble()))) == 0
                        // The operator check runs first, so a blank operatorId reports
                        // FALSE_OPERATOR even when the amounts are also wrong.
                        val result: TransferResult = if (viewModel.operatorId.isBlank()) {
                            TransferResult.FALSE_OPERATOR
                        } else if (!isSumValid) {
                            TransferResult.GENERIC_ERROR
                        } else if (viewModel.totalSumValue.trim().length == 0 || amountText.trim().length == 0) {
                            TransferResult.EMPTY_AMOUNT
                        } else if (viewModel.hasMinLimit.get() && viewModel.totalSumValue.toDouble() < viewModel.minSum.get()!!) {
                            TransferResult.MIN_SUM
                        } else if (viewModel.checkBalance && viewModel.totalSumValue.toDouble() >= viewModel.balance) {
                            TransferResult.INSUFFICIENT_SUM
                        } else if (viewModel.checkBalance && viewModel.totalSumValue.toDouble() + 1 > viewModel.balance) {
                            TransferResult.MINIMUM_BALANCE_REMAINDER
                        } else if (viewModel.hasMaxLimit.get() && viewModel.totalSumValue.toDouble() > viewModel.maxSum.get()!!) {
                            TransferResult.MAX_SUM
                        } else if (viewModel.recipientId.length != 0 && viewModel.recipientId.length == 10) {
                            val pattern = Pattern.compile("-?\\d+(\\.\\d+)?")
                            if (pattern.matcher(viewModel.recipientId).matches()) {
                                if (viewModel.senderId.trim().length != 0 && viewModel.senderId.length == 10) {
                                    val senderPattern = Pattern.compile("-?\\d+(\\.\\d+)?")
                                    if (senderPattern.matcher(viewModel.senderId).matches()) {
                                        TransferResult.SUCCESS
                                    } else {
                                        TransferResult.EMPTY_SENDER_ID
                                    }
                                } else {
                                    TransferResult.EMPTY_SENDER_ID
                                }
                            } else {
                                TransferResult.EMPTY_RECEPIENT_ID
                            }
                        } else {
                            TransferResult.EMPTY_RECEPIENT_ID
                        }
                        // Only SUCCESS builds the confirmation payload from the current fields.
                        // Every other result is posted on errorEvent instead.
                        if (result == TransferResult.SUCCESS) {
                            val model = SelectorModel(viewModel.operatorId, viewModel.operatorName.get().toString())
                            val data = ServiceFormData()
                            data.amount = amountField.get().toString()
                            data.recepientId = viewModel.recipientId
                            data.recepientDisplay = PaymentFormatter.formatPhone(viewModel.recipientId)
                            data.commission = viewModel.commission
                            data.operatorModel = model
                            data.totalSum = totalSum
                            data.serviceType = "SIM2SIM"
                            viewModel.confirmEvent.postValue(Event(data))
                            return
                        }
                        errorEvent.postValue(Event(result))
                        return
                    }
                    // This is reached only when totalSum is null.
                    errorEvent.postValue(Event(TransferResult.GENERIC_ERROR))
                    return
                }
            }
        } else {
            // Cancel runs no validation. It posts closeEvent, marks the view model inactive and
            // then posts resetEvent.
            val viewModel = this.viewModel
            if (viewModel != null) {
                viewModel.closeEvent.postValue(Event(Unit))
                viewModel.isActive = false
                viewModel.resetEvent.postValue(Event(Unit))
            }
        }
    }

    /**
     * Bit 0x1000 is in every registration mask in executeBindings, so each block re-reads its
     * field from the new view model. notifyPropertyChanged uses the same id 6 that setVariable
     * accepts.
     */
    override fun setViewModel(viewModel: PhonePaymentViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1000L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // Takes and clears the flags under the lock, so a change reported during binding sets a
        // bit for the next pass instead of being lost.
        var dirty: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        // Each value below starts as a default and is applied to a view only under the same mask
        // that computes it. With a null view model, the flags read as false and the texts as null.
        // The loading, phone info, content, min-limit and limits views are then hidden, while the
        // footer is shown and submit is enabled.
        val viewModel = this.viewModel
        var formEnabled = false
        var loadingVisibility = 0
        var footerVisibility = 0
        var amountText: String? = null
        var submitEnabled = false
        var minLimitVisibility = 0
        var limitsText: String? = null
        var limitsVisibility = 0
        var contentVisibility = 0
        var operatorNameText: String? = null
        var senderPhoneText: String? = null
        var phoneInfoVisibility = 0
        var phoneInfoText: String? = null
        // The mask 0x3eff covers every field bit except 0x100, so a change to that bit alone skips
        // all these computations.
        if ((dirty and 0x3effL) != 0L) {
            val loadingDirty = dirty and 0x3001L
            if (loadingDirty != 0L) {
                val isLoading = viewModel?.isLoading
                // updateRegistration ties slot 0 to the current isLoading object, so replacing the
                // view model moves observation to the new field; its changes come back through
                // onFieldChange with slot 0. The later calls work the same for their slots.
                updateRegistration(0, isLoading)
                val loading = isLoading?.get() ?: false
                if (loadingDirty != 0L) {
                    dirty = dirty or (if (loading) 33554432L else 16777216L)
                }
                // While loading, the amount and sender inputs are disabled and progressContainer
                // is shown.
                formEnabled = !loading
                loadingVisibility = if (loading) View.VISIBLE else View.GONE
            }
            val phoneInfoDirty = dirty and 0x3002L
            if (phoneInfoDirty != 0L) {
                val phoneInfo = viewModel?.phoneInfo
                updateRegistration(1, phoneInfo)
                phoneInfoText = phoneInfo?.get()
                // Null or empty phone info hides contactLayout.
                val hasPhoneInfo = (phoneInfoText?.length ?: 0) != 0
                if (phoneInfoDirty != 0L) {
                    dirty = dirty or (if (hasPhoneInfo) 32768L else 16384L)
                }
                phoneInfoVisibility = if (!hasPhoneInfo) View.GONE else View.VISIBLE
            }
            if ((dirty and 0x3004L) != 0L) {
                val operatorName = viewModel?.operatorName
                updateRegistration(2, operatorName)
                operatorNameText = operatorName?.get()
            }
            val formVisibleDirty = dirty and 0x3008L
            if (formVisibleDirty != 0L) {
                val isFormVisible = viewModel?.isFormVisible
                updateRegistration(3, isFormVisible)
                val visible = isFormVisible?.get() ?: false
                if (formVisibleDirty != 0L) {
                    dirty = dirty or (if (visible) 8912896L else 4456448L)
                }
                // Content and footer are exclusive: isFormVisible true shows the content and hides
                // the footer, and false does the reverse.
                footerVisibility = if (visible) View.GONE else View.VISIBLE
                contentVisibility = if (visible) View.VISIBLE else View.GONE
            }
            if ((dirty and 0x3010L) != 0L) {
                val amount = viewModel?.amount
                updateRegistration(4, amount)
                amountText = amount?.get()
            }
            if ((dirty and 0x3020L) != 0L) {
                val isSubmitDisabled = viewModel?.isSubmitDisabled
                updateRegistration(5, isSubmitDisabled)
                // A null view model or null field leaves submit enabled; only a true
                // isSubmitDisabled disables it.
                submitEnabled = !(isSubmitDisabled?.get() ?: false)
            }
            val minLimitDirty = dirty and 0x3040L
            if (minLimitDirty != 0L) {
                val hasMinLimit = viewModel?.hasMinLimit
                updateRegistration(6, hasMinLimit)
                val hasLimit = hasMinLimit?.get() ?: false
                if (minLimitDirty != 0L) {
                    dirty = dirty or (if (hasLimit) 131072L else 65536L)
                }
                minLimitVisibility = if (!hasLimit) View.GONE else View.VISIBLE
            }
            if ((dirty and 0x3080L) != 0L) {
                val senderPhone = viewModel?.senderPhone
                updateRegistration(7, senderPhone)
                senderPhoneText = senderPhone?.get()
            }
            // A change to either limit reformats the text with the min value first and the max
            // value second. A missing limit is passed on as null.
            if ((dirty and 0x3a00L) != 0L) {
                val maxSum = viewModel?.maxSum
                val minSum = viewModel?.minSum
                updateRegistration(9, maxSum)
                updateRegistration(11, minSum)
                val maxValue = maxSum?.get()
                val minValue = minSum?.get()
                limitsText = String.format(titleView.resources.getString(2132018134), minValue, maxValue)
            }
            val limitsDirty = dirty and 0x3400L
            if (limitsDirty != 0L) {
                val isLimitsVisible = viewModel?.isLimitsVisible
                updateRegistration(10, isLimitsVisible)
                val visible = isLimitsVisible?.get() ?: false
                // One visibility value drives limitsLayout, hintView and scrollView together.
                limitsVisibility = if (visible) View.VISIBLE else View.GONE
                dirty = if (limitsDirty != 0L) dirty or (if (visible) 2097152L else 1048576L) else dirty
            }
        }
        if ((dirty and 0x3008L) != 0L) {
            contentLayout.setVisibility(contentVisibility)
            footerLayout.setVisibility(footerVisibility)
        }
        // Listeners and text watchers are attached only on full invalidation. They read
        // this.viewModel when they fire, so a later setViewModel needs no reattachment.
        if ((dirty and 0x2000L) != 0L) {
            cancelCard.setOnClickListener(cancelListener)
            submitButton.setOnClickListener(submitListener)
            TextViewBindingAdapter.setTextWatcher(amountInput, null, null, null, listener)
            TextViewBindingAdapter.setTextWatcher(recipientInput, null, null, null, recipientInputListener)
        }
        if ((dirty and 0x3020L) != 0L) {
            submitButton.setEnabled(submitEnabled)
        }
        if ((dirty and 0x3001L) != 0L) {
            amountInput.setEnabled(formEnabled)
            progressContainer.setVisibility(loadingVisibility)
            senderInput.setEnabled(formEnabled)
        }
        if ((dirty and 0x3010L) != 0L) {
            // Writing amountText back into amountInput closes the two-way loop that listener
            // opens.
            TextViewBindingAdapter.setText(amountInput, amountText)
        }
        if ((dirty and 0x3400L) != 0L) {
            limitsLayout.setVisibility(limitsVisibility)
            hintView.setVisibility(limitsVisibility)
            scrollView.setVisibility(limitsVisibility)
        }
        if ((dirty and 0x3a00L) != 0L) {
            TextViewBindingAdapter.setText(titleView, limitsText)
        }
        if ((dirty and 0x3040L) != 0L) {
            // titleView carries the limit-range text, but its visibility follows hasMinLimit, not
            // isLimitsVisible.
            titleView.setVisibility(minLimitVisibility)
        }
        if ((dirty and 0x3002L) != 0L) {
            contactLayout.setVisibility(phoneInfoVisibility)
            TextViewBindingAdapter.setText(phoneInfoView, phoneInfoText)
        }
        if ((dirty and 0x3080L) != 0L) {
            TextViewBindingAdapter.setText(senderLabel, senderPhoneText)
        }
        if ((dirty and 0x3004L) != 0L) {
            TextViewBindingAdapter.setText(recipientInput, operatorNameText)
        }
        // The included binding is executed at the end of every pass, even when none of this
        // binding's own bits were set.
        executeBindingsOn(contactBinding)
    }

    /**
     * Each onChange method accepts only field id 0. It then sets its own bit and returns true,
     * which tells the base class to schedule a rebind; any other id returns false and changes
     * nothing.
     */
    fun onChangeContactBinding(id: Int): Boolean {
        if (id != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100L
        }
        return true
    }

    fun onChangeSenderPhone(id: Int): Boolean {
        if (id != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        return true
    }

    fun onChangeSubmitEnabled(id: Int): Boolean {
        if (id != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        return true
    }

    fun onChangeHasMinLimit(id: Int): Boolean {
        if (id != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        return true
    }

    /**
     * Pending work means an own bit is set or the included binding has work. The lock is released
     * before contactBinding is asked.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (contactBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    fun onChangeOperatorName(id: Int): Boolean {
        if (id != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        return true
    }

    /**
     * Replaces the flags rather than adding to them: 0x2000 alone is enough, because every mask
     * executeBindings tests includes it. The included binding is invalidated too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8192L
        }
        contactBinding.invalidateAll()
        requestRebind()
    }

    fun onChangePhoneInfo(id: Int): Boolean {
        if (id != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        return true
    }

    fun onChangeMaxSum(id: Int): Boolean {
        if (id != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200L
        }
        return true
    }

    fun onChangeAmount(id: Int): Boolean {
        if (id != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        return true
    }

    fun onChangeIsLoading(id: Int): Boolean {
        if (id != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        return true
    }

    fun onChangeIsFormVisible(id: Int): Boolean {
        if (id != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        return true
    }

    fun onChangeIsLimitsVisible(id: Int): Boolean {
        if (id != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x400L
        }
        return true
    }

    /**
     * Slot numbers match the updateRegistration calls in executeBindings. Slot 8 goes to the
     * contact-binding handler, and slot 11, the minSum field, is handled inline with bit 0x800.
     * Unknown slots return false.
     */
    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeIsLoading(fieldId)
            1 -> return onChangePhoneInfo(fieldId)
            2 -> return onChangeOperatorName(fieldId)
            3 -> return onChangeIsFormVisible(fieldId)
            4 -> return onChangeAmount(fieldId)
            5 -> return onChangeSubmitEnabled(fieldId)
            6 -> return onChangeHasMinLimit(fieldId)
            7 -> return onChangeSenderPhone(fieldId)
            8 -> return onChangeContactBinding(fieldId)
            9 -> return onChangeMaxSum(fieldId)
            10 -> return onChangeIsLimitsVisible(fieldId)
            11 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x800L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Forwards the owner to contactBinding, so the included layout uses the same lifecycle owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        contactBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 6, the view model, is accepted; any other id returns false. A non-null
     * value of another type fails the cast with ClassCastException.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (6 == variableId) {
            setViewModel(value as PhonePaymentViewModel?)
            return true
        }
        return false
    }
}
