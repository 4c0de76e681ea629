/*
 * Binds a SimToAtmFormViewModel to a transfer form layout. The model's observable fields drive
 * view visibility, enablement, text and the amount hint, while the amount field writes back into
 * the model and two buttons call into it. Each observable change sets a bit in mDirtyFlags through
 * onFieldChange. executeBindings then snapshots and clears those bits, re-reads only the affected
 * fields and pushes them to the views. Clicks arrive at handleCallback, which either reloads the
 * balance or validates the form and posts a ServiceFormData or a TransferResult through the
 * model's LiveData.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.velvivia.ui.SimToAtmFormViewModel
import app.generated.callback.ClickHandler
import app.phone.CountryCode
import app.phone.LiveEvent
import app.phone.PaymentFormatter
import app.phone.PhoneConstants
import app.phone.TransferResult
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.SelectorModel
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData
import java.util.regex.Pattern

/**
 * The bindings array comes from mapBindings. Slots passed to the superclass become its named view
 * properties, while slots 0, 7 and 10 are handled in init. Slot order is fixed by the layout
 * mapping, so a layout whose views no longer match these types fails here with ClassCastException.
 */
class SimToAtmFormBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    AbstractDetailBinding(
        bindingComponent,
        root,
        bindings[1] as RelativeLayout,
        bindings[3] as RelativeLayout,
        bindings[4] as AppCompatButton,
        bindings[9] as MaterialButton,
        bindings[14] as Button,
        bindings[6] as TextInputEditText,
        bindings[8] as EditText,
        bindings[12] as LinearLayout,
        bindings[5] as TextInputLayout,
        bindings[13] as TextView,
        bindings[2] as TextView
    ), ClickHandler.Listener {

    // Inverse Binding Event Handlers
    private val inputFieldandroidTextAttrChanged =
        InverseBindingListener {
            // Copies the field's current text into item.amountInput, and does nothing while item
            // is null. Setting amountInput triggers a rebind that sets the same text back into the
            // field. TextViewBindingAdapter.setText skips identical text, so this does not loop.
            val callbackArg0 = TextViewBindingAdapter.getTextString(inputField)
            item?.let { model ->
                val amountInput = model.amountInput

                // is model.amountInput null?
                if (amountInput != null) {
                    // model.amountInput is not null

                    amountInput.set(callbackArg0)
                }
            }
        }
    /**
     * Bits 0x1 to 0x100 follow the registration ids used in executeBindings: 0x1 isLoading, 0x2
     * isFormVisible, 0x4 amountInput, 0x8 isEnabled, 0x10 hasMinSum, 0x20 title, 0x40 maxSum, 0x80
     * isSubmitted and 0x100 minSum. 0x200 means item changed, and 0x400 means full rebind. The
     * field starts at -1, so hasPendingBindings reports true before the first pass.
     */
    private var mDirtyFlags: Long = -1
    private val container: FrameLayout
    private val labelText: TextView

    // bindings
    private val mCallback17: ClickHandler
    private val mCallback18: ClickHandler

    /**
     * Clears the tags that mapBindings used to locate bound views, then invalidates everything so
     * the first executeBindings sets every view and attaches listeners.
     */
    init {
        topLayout.tag = null
        formLayout.tag = null
        submitButton.tag = null
        primaryButton.tag = null
        inputField.tag = null
        inputEdit.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        container = bindings[10] as FrameLayout
        container.tag = null
        labelText = bindings[7] as TextView
        labelText.tag = null
        inputLayout.tag = null
        subtitleText.tag = null
        setRootTag(root)
        // Source id 2 is attached to primaryButton and runs validation. Source id 1 is attached to
        // submitButton and reloads the balance.
        mCallback17 = ClickHandler(this, 2)
        mCallback18 = ClickHandler(this, 1)
        invalidateAll()
    }

    /**
     * Inflation entry point: mapBindings walks root and fills a 15-slot array, using sViewsWithIds
     * for the views that have IDs but no binding expressions.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds)
    )

    public override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Every mask that executeBindings tests against the stored
            // flags includes 0x400, so all views refresh and the click and text listeners are
            // reattached.
            mDirtyFlags = 0x400L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only variable id 6, the item, is accepted. Any other id returns false so the caller knows it
     * was not handled here, and a value of the wrong type fails the cast.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            6 -> setItem(variable as SimToAtmFormViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    public override fun setItem(item: SimToAtmFormViewModel?) {
        this.item = item
        synchronized(this) {
            // Every block in executeBindings checks 0x200, so a new model causes all fields to be
            // re-read and the observable registrations to move to the new model's fields.
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    /**
     * localFieldId is the id given to updateRegistration: 0 isLoading, 1 isFormVisible, 2
     * amountInput, 3 isEnabled, 4 hasMinSum, 5 title, 6 maxSum, 7 isSubmitted and 8 minSum. A
     * change is recorded only for fieldId 0, and returning true lets the base class schedule a
     * rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelIsLoading(fieldId)
            1 -> return onChangeViewModelIsEditable(fieldId)
            2 -> return onChangeViewModelAmountText(fieldId)
            3 -> return onChangeViewModelIsEnabled(fieldId)
            4 -> return onChangeViewModelHasMinSum(fieldId)
            5 -> return onChangeViewModelTitle(fieldId)
            6 -> return onChangeViewModelMaxSum(fieldId)
            7 -> return onChangeViewModelIsSending(fieldId)
            8 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x100L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Marks bit 0x1. The handlers below follow the same pattern, each with its own bit between 0x2
     * and 0x80.
     */
    fun onChangeViewModelIsLoading(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelIsEditable(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelAmountText(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelIsEnabled(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelHasMinSum(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelMaxSum(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelTitle(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelIsSending(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var amountText: String? = null
        var transferResult: String? = null
        var visibility1Int = 0
        var visibilityViewInt = 0
        var viewModelIsLoading = false
        var viewModelIsLoadingInt = 0
        var visibility2Int = 0
        var viewModelIsEnabled = false
        var viewModelHasMinSum = false
        var dirtyFlags: Long
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits for the next pass instead of being lost. The first group of blocks reads
            // the values, and the later group applies them to views under the same masks.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = this.item
        // 0x7ff covers bits 0x1 through 0x400. When none is set, no model field is read.
        if (dirtyFlags and 0x7ffL != 0L) {

            // Runs when isLoading changed (0x1), the item changed (0x200) or on a full rebind
            // (0x400). For example, flags of 0x1 alone reach only this block and the container and
            // inputLayout updates near the end.
            if (dirtyFlags and 0x601L != 0L) {
                val isLoading = item?.isLoading
                // updateRegistration moves the change listener to the current item's field, or
                // drops it when item is null.
                updateRegistration(0, isLoading)
                val viewModelIsLoadingget = isLoading?.get() ?: false
                if (dirtyFlags and 0x601L != 0L) {
                    if (viewModelIsLoadingget) {
                        dirtyFlags = dirtyFlags or 0x100000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x80000L
                    }
                }
                // While loading, container is shown and inputLayout is disabled. When idle,
                // container is gone and inputLayout is enabled.
                viewModelIsLoading = !viewModelIsLoadingget
                viewModelIsLoadingInt = if (viewModelIsLoadingget) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            if (dirtyFlags and 0x602L != 0L) {
                val isFormVisible = item?.isFormVisible
                updateRegistration(1, isFormVisible)
                val viewModelFormVisibleAndroidxDatabindingObservableBooleanGet =
                    isFormVisible?.get() ?: false
                if (dirtyFlags and 0x602L != 0L) {
                    if (viewModelFormVisibleAndroidxDatabindingObservableBooleanGet) {
                        dirtyFlags = dirtyFlags or 0x11000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x8800L
                    }
                }
                // When isFormVisible is true, topLayout is shown and formLayout is hidden. When it
                // is false, the reverse applies.
                visibility1Int = if (viewModelFormVisibleAndroidxDatabindingObservableBooleanGet) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                visibilityViewInt = if (viewModelFormVisibleAndroidxDatabindingObservableBooleanGet) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            if (dirtyFlags and 0x604L != 0L) {
                val amountInput = item?.amountInput
                updateRegistration(2, amountInput)
                amountText = amountInput?.get()
            }
            if (dirtyFlags and 0x608L != 0L) {
                val isEnabled = item?.isEnabled
                updateRegistration(3, isEnabled)
                val viewModelIsEnabledget = isEnabled?.get() ?: false
                viewModelIsEnabled = !viewModelIsEnabledget
            }
            // The 0x750 mask joins hasMinSum (0x10), maxSum (0x40) and minSum (0x100) with the
            // item and full-rebind bits, because all of them feed the inputLayout hint. A true
            // hasMinSum sets 0x40000, which selects the min–max label below.
            if (dirtyFlags and 0x750L != 0L) {
                val hasMinSum = item?.hasMinSum
                updateRegistration(4, hasMinSum)
                viewModelHasMinSum = hasMinSum?.get() ?: false
                if (dirtyFlags and 0x750L != 0L) {
                    if (viewModelHasMinSum) {
                        dirtyFlags = dirtyFlags or 0x40000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x20000L
                    }
                }
            }
            if (dirtyFlags and 0x620L != 0L) {
                val title = item?.title
                updateRegistration(5, title)
                transferResult = title?.get()
            }
            if (dirtyFlags and 0x680L != 0L) {
                val isSubmitted = item?.isSubmitted
                updateRegistration(7, isSubmitted)
                val viewModelIsSubmitted = isSubmitted?.get() ?: false
                if (dirtyFlags and 0x680L != 0L) {
                    if (viewModelIsSubmitted) {
                        dirtyFlags = dirtyFlags or 0x4000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000L
                    }
                }
                // When isSubmitted is true, inputEdit and labelText are shown.
                visibility2Int = if (viewModelIsSubmitted) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
        var label: String? = null
        // Formats the resource string with minSum first and maxSum second. maxSum and minSum are
        // registered, as ids 6 and 8, only on this path.
        if (dirtyFlags and 0x40000L != 0L) {
            val maxSum = item?.maxSum
            val minSum = item?.minSum
            updateRegistration(6, maxSum)
            updateRegistration(8, minSum)
            val maxSumValue = maxSum?.get()
            val minSumValue = minSum?.get()
            label = String.format(
                inputLayout.resources.getString(2132018805),
                minSumValue,
                maxSumValue
            )
        }
        // The hint is written only when a hint-related bit is dirty. With hasMinSum false, the
        // fallback resource string is used. With it true, the formatted min–max label from above
        // is kept. Example: flags of 0x10 with hasMinSum true give hintFlags 0x10 and also set
        // 0x40000, so the min–max text is applied.
        val hintFlags = dirtyFlags and 0x750L
        if (hintFlags != 0L) {
            if (!viewModelHasMinSum) {
                label = inputLayout.resources.getString(2132017254)
            }
        } else {
            label = null
        }
        // Click listeners and the text watcher are attached only on a full rebind. The watcher
        // sends user edits to inputFieldandroidTextAttrChanged.
        if (dirtyFlags and 0x400L != 0L) {
            submitButton.setOnClickListener(mCallback18)
            primaryButton.setOnClickListener(mCallback17)
            TextViewBindingAdapter.setTextWatcher(
                inputField, null, null,
                null, inputFieldandroidTextAttrChanged
            )
        }
        if (dirtyFlags and 0x608L != 0L) {
            primaryButton.setEnabled(viewModelIsEnabled)
        }
        if (dirtyFlags and 0x604L != 0L) {
            TextViewBindingAdapter.setText(inputField, amountText)
        }
        if (dirtyFlags and 0x680L != 0L) {
            inputEdit.setVisibility(visibility2Int)
            labelText.setVisibility(visibility2Int)
        }
        if (dirtyFlags and 0x601L != 0L) {
            container.setVisibility(viewModelIsLoadingInt)
            inputLayout.setEnabled(viewModelIsLoading)
        }
        if (hintFlags != 0L) {
            inputLayout.setHint(
                label
            )
        }
        if (dirtyFlags and 0x602L != 0L) {
            topLayout.setVisibility(visibilityViewInt)
            formLayout.setVisibility(visibility1Int)
        }
        if (dirtyFlags and 0x620L != 0L) {
            TextViewBindingAdapter.setText(
                subtitleText, transferResult
            )
        }
    }

    // callback impls
    public override fun handleCallback(sourceId: Int) {
        // Source ids match the ClickHandler instances built in init. A null item makes either
        // click do nothing.
        when (sourceId) {
            1 -> {
                // localize variables for thread safety
                val item = this.item
                item?.loadBalance()
            }
            2 -> {
                // localize variables for thread safety
                val item = this.item
                if (item != null) {
                    val totalInput = item.totalInput
                    // If totalInput holds null, validation is skipped and GENERIC_ERROR is posted
                    // directly.
                    val total = totalInput.get()
                    val validationError = item.validationError
                    if (total != null) {
                        // totalSum is stored on item before validation, so the checks and the
                        // submitted form data read the same text.
                        item.totalSum = totalInput.get().toString()
                        val amountInput = item.amountInput
                        val amountText = amountInput.get().toString()

                        // Validate the amount, the recipient id and the sender id in this order
                        val result: TransferResult = run validation@{
                            if (amountText.length != 0 && item.commission.length != 0 && item.totalSum.length != 0) {
                                val totalValue = item.totalSum.toDouble()
                                val amountValue = amountText.toDouble()
                                if (totalValue.toBigDecimal().compareTo(item.commission.toDouble().toBigDecimal() + amountValue.toBigDecimal()) != 0) {
                                    return@validation TransferResult.GENERIC_ERROR
                                }
                            }
                            // A blank amount or total gives EMPTY_AMOUNT. Otherwise the amount
                            // must parse as an Int and be a multiple of 2000. Example: 4000
                            // passes, 4500 gives NOT_DIVISIBLE_BY_2000, and text such as 4000.5
                            // makes toInt throw.
                            if (item.totalSum.trim().length == 0 || amountText.trim().length == 0) {
                                TransferResult.EMPTY_AMOUNT
                            } else if (amountText.toInt() % 2000 != 0) {
                                TransferResult.NOT_DIVISIBLE_BY_2000
                            } else {
                                // The minimum applies only when hasMinSum is true, and minSum must
                                // then be non-null or the !! operator throws.
                                if (item.hasMinSum.get()) {
                                    if (amountText.toDouble() < item.minSum.get()!!) {
                                        return@validation TransferResult.MIN_SUM
                                    }
                                }
                                // The balance checks use totalSum, not the amount. With a balance
                                // of 5000, a total of 5000 gives INSUFFICIENT_SUM. A total of
                                // 4999.5 gives MINIMUM_BALANCE_REMAINDER because 5000.5 exceeds
                                // 5000, and a total of 4040 passes.
                                if (item.totalSum.toDouble() >= item.balance) {
                                    TransferResult.INSUFFICIENT_SUM
                                } else if (item.totalSum.toDouble() + 1 > item.balance) {
                                    TransferResult.MINIMUM_BALANCE_REMAINDER
                                } else {
                                    // The maximum applies only when hasMaxSum is true, and maxSum
                                    // must then be non-null.
                                    if (item.hasMaxSum.get()) {
                                        if (amountText.toDouble() > item.maxSum.get()!!) {
                                            return@validation TransferResult.MAX_SUM
                                        }
                                    }
                                    // The recipient rules depend on whether timeoutSeconds is in
                                    // PhoneConstants.altOperatorCodes. Inside that set, a pending
                                    // request needs a 12-character selectedServiceId. Outside it,
                                    // the id needs 10 characters and must match the numeric
                                    // pattern. Without hasPendingRequest, no recipient check
                                    // applies.
                                    val altOperatorCodes = PhoneConstants.altOperatorCodes
                                    if (altOperatorCodes.contains(item.timeoutSeconds) &&
                                        item.hasPendingRequest &&
                                        item.selectedServiceId.length != 12
                                    ) {
                                        TransferResult.EMPTY_RECEPIENT_ID
                                    } else {
                                        if (!altOperatorCodes.contains(item.timeoutSeconds)) {
                                            if (item.hasPendingRequest && item.selectedServiceId.length != 10) {
                                                return@validation TransferResult.EMPTY_RECEPIENT_ID
                                            }
                                            if (item.hasPendingRequest) {
                                                // The pattern allows an optional minus sign, then
                                                // digits, then an optional decimal part, and
                                                // matches() requires the whole string to fit.
                                                val pattern = Pattern.compile("-?\\d+(\\.\\d+)?")
                                                if (!pattern.matcher(item.selectedServiceId).matches()) {
                                                    return@validation TransferResult.EMPTY_RECEPIENT_ID
                                                }
                                            }
                                        }
                                        // The sender id must be exactly 10 characters and match
                                        // the same pattern. Anything else gives EMPTY_SENDER_ID.
                                        if (item.senderId.length != 0 && item.senderId.length == 10) {
                                            val pattern = Pattern.compile("-?\\d+(\\.\\d+)?")
                                            if (pattern.matcher(item.senderId).matches()) {
                                                TransferResult.SUCCESS
                                            } else {
                                                TransferResult.EMPTY_SENDER_ID
                                            }
                                        } else {
                                            TransferResult.EMPTY_SENDER_ID
                                        }
                                    }
                                }
                            }
                        }
                        // On SUCCESS, a ServiceFormData is built and posted to formData, and every
                        // other result goes to validationError. postValue hands the value to the
                        // main thread, so observers may receive it after this method returns.
                        if (result == TransferResult.SUCCESS) {
                            val formData = item.formData
                            val operatorId = item.timeoutSeconds.toString()
                            val selectorModel = SelectorModel(operatorId, "")
                            val serviceFormData = ServiceFormData()
                            serviceFormData.setAmount(amountInput.get().toString())
                            val preferences = item.preferences
                            serviceFormData.setRecepientId(preferences.phoneNumber)
                            // By default the recipient is shown as 7 plus preferences.phoneNumber,
                            // formatted for KZT. An alternative operator code shows
                            // selectedServiceId as it stands, formatted for KRG. A pending request
                            // otherwise shows 7 plus selectedServiceId.
                            var recipientDisplay: String =
                                PaymentFormatter.formatPhone(
                                    "7" + preferences.phoneNumber, CountryCode.KZT
                                )
                            if (PhoneConstants.altOperatorCodes.contains(item.timeoutSeconds)) {
                                recipientDisplay = PaymentFormatter.formatPhone(
                                    item.selectedServiceId, CountryCode.KRG
                                )
                            } else if (item.hasPendingRequest) {
                                recipientDisplay = PaymentFormatter.formatPhone(
                                    "7" + item.selectedServiceId, CountryCode.KZT
                                )
                            }
                            serviceFormData.setRecepientDisplay(recipientDisplay)
                            serviceFormData.setCommission(item.commission)
                            serviceFormData.setOperatorModel(selectorModel)
                            serviceFormData.setTotalSum(item.totalSum)
                            serviceFormData.setServiceType("SIM2ATM")
                            formData.postValue(LiveEvent(serviceFormData))
                            return
                        }
                        validationError.postValue(LiveEvent(result))
                        return
                    }
                    validationError.postValue(LiveEvent(TransferResult.GENERIC_ERROR))
                }
            }
        }
    }

    companion object {
        /**
         * Maps the layout IDs of views without binding expressions to slots 11–14, so mapBindings
         * places them in the array. Slots 12–14 are then passed to the superclass constructor.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.commissionSwitcher, 11)
            sViewsWithIds.put(R.id.commissionDisclaimer, 12)
            sViewsWithIds.put(R.id.statusSelector, 13)
            sViewsWithIds.put(R.id.enterManualText, 14)
        }
    }
}
