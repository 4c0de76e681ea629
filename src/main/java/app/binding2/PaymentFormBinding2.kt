/*
 * Binds a payment form's views to a ServicePaymentViewModel and checks the entered amount when the
 * next button is tapped. Each observable the view model exposes is registered under a local id,
 * and its change handler sets one bit in mDirtyFlags; setViewModel and invalidateAll set higher
 * bits. executeBindings takes and clears those bits under the lock, rereads only the observables
 * whose bits are set, and writes the values into visibility, enablement, text and hint. Typed
 * amount text flows back through the inverse listener into balanceText, and onClick turns the view
 * model's state into either a form-data event or a result-code event.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import java.math.BigDecimal

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import my.beeline.hub.BR

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import app.beeline.bridge.ServicePaymentViewModel
import app.callback.ClickHandler
import my.beeline.hub.utils.Event
import app.phone.TransferResult
import my.beeline.hub.data.models.velviVia.SelectorModel
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData

/**
 * Implements ClickHandler.Listener so that the click wrapper built in the constructor sends button
 * taps to onClick.
 */
class PaymentFormBinding2 : FormBindingBase2, ClickHandler.Listener
{
    // Pending-change bits, read and written only inside synchronized(this). Bits 0x1 to 0x100
    // follow local ids 0 to 8 in order, 0x200 marks a new view model and 0x400 a full refresh.
    // Starting at -1 sets every bit, so hasPendingBindings reports true until the constructor's
    // invalidateAll narrows the value to 0x400.
    var mDirtyFlags: Long = -1L
    // Set once in the constructor with id 1 and attached to nextButton on a full refresh; onClick
    // does not look at the id it receives.
    val clickListener: ClickHandler

    // These three views are kept here, while the other bound views come from the base class
    // constructor; all three get the visibility derived from viewModel.isEnabled.
    val fixText: TextView
    val frameLayout: FrameLayout
    val scrollView: HorizontalScrollView

    // Writes the text typed into the amount field back into viewModel.balanceText
    val amountand: InverseBindingListener = object : InverseBindingListener {
        override
        fun onChange() {
            val inputEditableGet = TextViewBindingAdapter.getTextString(amountField)
            val viewModel = this@PaymentFormBinding2.viewModel
            // Reads this.viewModel at each change rather than capturing it, so the watcher
            // attached once stays valid after setViewModel swaps models; with no model or no
            // balanceText the typed text is dropped.
            if (viewModel != null) {
                val balanceText = viewModel.balanceText
                if (balanceText != null) {
                    balanceText.set(inputEditableGet)
                }
            }
        }
    }

    override
    fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x400 is part of every mask tested in executeBindings, so
            // this single bit makes every observable get reread, every view get rewritten, and the
            // click listener and text watcher get attached.
            mDirtyFlags = 0x400L
        }
        requestRebind()
    }

    override
    fun hasPendingBindings(): Boolean {
        // The lock matches the writers, so a bit set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override
    fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only variable id 6 is handled; the value is cast to ServicePaymentViewModel, and any
        // other id returns false so the caller can tell it was not taken.
        if (6 == variableId) {
            setViewModel(variable as ServicePaymentViewModel?);
        }
        else {
            variableSet = false
        }
        return variableSet;
    }

    override
    fun setViewModel(viewModel: ServicePaymentViewModel?) {
        // The reference is stored before the flag so the next executeBindings reads the new model;
        // 0x200 is in every section mask, so all observables are registered again against it.
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    override
    // localFieldId is the id given to updateRegistration in executeBindings: 0 isLoading, 1
    // isVisible, 2 balanceText, 3 isAvailable, 4 hasMinValue, 5 subtitleText, 6 maxValueField, 7
    // isEnabled, 8 minValueField. Only BR._all notifications, which a whole-value change sends,
    // set a bit, and returning true reports that a rebind is needed.
    fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onPrimaryToggleChanged(fieldId)
            }
            1 -> {
                return onSecondaryToggleChanged(fieldId)
            }
            2 -> {
                return onAmountChanged(fieldId)
            }
            3 -> {
                return onButtonEnabledChanged(fieldId)
            }
            4 -> {
                return onMinSumEnabledChanged(fieldId)
            }
            5 -> {
                return onLabelTextChanged(fieldId)
            }
            6 -> {
                return onSumRangeChanged(fieldId)
            }
            7 -> {
                return onExtraFieldsChanged(fieldId)
            }
            // Case 8 (minValueField) is handled inline; its bit 0x100 falls under mask 0x750, so
            // the amount hint is rebuilt.
            8 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x100L
                    }
                    return true
                }
            }
        }
        return false
    }

    // Local id 0 is isLoading; bit 0x1 triggers the 0x601 sections for the loading frame and input
    // enablement.
    fun onPrimaryToggleChanged(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    // Local id 1 is isVisible; bit 0x2 triggers the 0x602 sections for topLayout and bottomLayout.
    fun onSecondaryToggleChanged(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    // Local id 2 is balanceText; bit 0x4 rewrites the amount field text.
    fun onAmountChanged(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    // Local id 3 is isAvailable; bit 0x8 updates whether nextButton is enabled.
    fun onButtonEnabledChanged(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    // Local id 4 is hasMinValue; bit 0x10 is part of the 0x750 hint mask.
    fun onMinSumEnabledChanged(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }

    // Local id 5 is subtitleText; bit 0x20 rewrites subtitleView.
    fun onLabelTextChanged(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
    }

    // Local id 6 is maxValueField; bit 0x40 is part of the 0x750 hint mask.
    fun onSumRangeChanged(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        return true
    }

    // Local id 7 is isEnabled; bit 0x80 updates the visibility of extraEditText, fixText and
    // scrollView.
    fun onExtraFieldsChanged(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        return true
    }

    override
    fun executeBindings() {
        var isLoadingEnabled = false
        var viewModelIsLoading = 0
        var viewModelIsVisible = 0
        var viewModelIsVisibleInt2 = 0
        var viewModelBalanceTextGet: String? = null
        var isButtonEnabled = false
        var viewModelHasMinValueGet = false
        var viewModelSubtitleText: String? = null
        var viewModelIsEnabledVisibility = 0
        var dirtyFlags: Long
        // Snapshots and clears the bits under the lock, so changes that arrive during binding set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        // 0x7ff covers all eleven change bits. Each inner section runs when one of its bits is
        // set, and it registers the observable again under its local id so onFieldChange keeps
        // receiving changes from the current model.
        if ((dirtyFlags and 0x7ffL) != 0L) {
            if ((dirtyFlags and 0x601L) != 0L) {
                val isLoading = viewModel?.isLoading
                updateRegistration(0, isLoading)
                // A missing model or observable counts as false here and for the other booleans
                // below; for example, a null model hides the loading frame and enables the input
                // layout.
                val viewModelIsLoadingGet = isLoading?.get() ?: false
                dirtyFlags = dirtyFlags or if (viewModelIsLoadingGet) 1048576L else 524288L
                isLoadingEnabled = !viewModelIsLoadingGet
                // viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoading = if (viewModelIsLoadingGet) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x602L) != 0L) {
                val isVisible = viewModel?.isVisible
                updateRegistration(1, isVisible)
                val viewModelIsVisibleGet = isVisible?.get() ?: false
                // topLayout and bottomLayout get opposite visibilities, so exactly one shows;
                // false gives GONE for the top and VISIBLE for the bottom.
                dirtyFlags = dirtyFlags or if (viewModelIsVisibleGet) 69632L else 34816L
                // viewModel.isVisible.get() ? View.VISIBLE : View.GONE
                viewModelIsVisible = if (viewModelIsVisibleGet) View.VISIBLE else View.GONE
                // viewModel.isVisible.get() ? View.GONE : View.VISIBLE
                viewModelIsVisibleInt2 = if (viewModelIsVisibleGet) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x604L) != 0L) {
                val balanceText = viewModel?.balanceText
                updateRegistration(2, balanceText)
                viewModelBalanceTextGet = balanceText?.get()
            }
            if ((dirtyFlags and 0x608L) != 0L) {
                val isAvailable = viewModel?.isAvailable
                updateRegistration(3, isAvailable)
                // nextButton is enabled when isAvailable is false or missing, and disabled when it
                // is true.
                isButtonEnabled = !(isAvailable?.get() ?: false)
            }
            // 0x750 joins hasMinValue (0x10), maxValueField (0x40), minValueField (0x100) and the
            // model and refresh bits, because a change to any of them can change the hint.
            if ((dirtyFlags and 0x750L) != 0L) {
                val hasMinValue = viewModel?.hasMinValue
                updateRegistration(4, hasMinValue)
                viewModelHasMinValueGet = hasMinValue?.get() ?: false
                // 0x40000 marks that the min/max range hint is needed
                dirtyFlags = dirtyFlags or if (viewModelHasMinValueGet) 0x40000L else 0x20000L
            }
            if ((dirtyFlags and 0x620L) != 0L) {
                val subtitleText = viewModel?.subtitleText
                updateRegistration(5, subtitleText)
                viewModelSubtitleText = subtitleText?.get()
            }
            if ((dirtyFlags and 0x680L) != 0L) {
                val isEnabled = viewModel?.isEnabled
                updateRegistration(7, isEnabled)
                val viewModelIsEnabledGet = isEnabled?.get() ?: false
                dirtyFlags = dirtyFlags or if (viewModelIsEnabledGet) 16384L else 8192L
                viewModelIsEnabledVisibility = if (viewModelIsEnabledGet) View.VISIBLE else View.GONE
            }
        }
        var amountHint: String? = null
        // Runs only when hasMinValue was read as true: it registers both bounds under ids 6 and 8
        // and formats them into a string resource, min first, then max.
        if ((dirtyFlags and 0x40000L) != 0L) {
            val maxValueField = viewModel?.maxValueField
            val minValueField = viewModel?.minValueField
            updateRegistration(6, maxValueField)
            updateRegistration(8, minValueField)
            val maxValue = maxValueField?.get()
            val minValue = minValueField?.get()
            amountHint = String.format(inputLayout.getResources().getString(2132018805), minValue, maxValue)
        }
        // When no hint bit is set, amountHint is cleared and the hint is left untouched below;
        // when one is set and hasMinValue is false, a fixed string resource replaces the range
        // text.
        val amountHintFlags = dirtyFlags and 0x750L
        if (amountHintFlags != 0L) {
            if (!viewModelHasMinValueGet) {
                amountHint = inputLayout.getResources().getString(2132017254)
            }
        } else {
            amountHint = null
        }
        if ((dirtyFlags and 0x602L) != 0L) {
            this.topLayout.setVisibility(viewModelIsVisible)
            this.bottomLayout.setVisibility(viewModelIsVisibleInt2)
        }
        if ((dirtyFlags and 0x608L) != 0L) {
            this.nextButton.setEnabled(isButtonEnabled)
        }
        // The click listener and text watcher are attached only on a full refresh; since the
        // watcher reads this.viewModel at each change, a later setViewModel needs no reattachment.
        if ((dirtyFlags and 0x400L) != 0L) {
            this.nextButton.setOnClickListener(clickListener)
            TextViewBindingAdapter.setTextWatcher(this.amountField, null, null, null, amountand)
        }
        if ((dirtyFlags and 0x604L) != 0L) {
            // TextViewBindingAdapter.setText skips text that already matches, so text written back
            // by the inverse listener does not loop back into the field.
            TextViewBindingAdapter.setText(this.amountField, viewModelBalanceTextGet)
        }
        if ((dirtyFlags and 0x680L) != 0L) {
            this.extraEditText.setVisibility(viewModelIsEnabledVisibility)
            this.fixText.setVisibility(viewModelIsEnabledVisibility)
            this.scrollView.setVisibility(viewModelIsEnabledVisibility)
        }
        if ((dirtyFlags and 0x601L) != 0L) {
            // While loading, the frame shows and the input layout is disabled; otherwise the frame
            // is gone and input is enabled.
            this.frameLayout.setVisibility(viewModelIsLoading)
            this.inputLayout.setEnabled(isLoadingEnabled)
        }
        if (amountHintFlags != 0L) {
            // The hint is written only when a 0x750 bit was set, either with the range text or
            // with the fixed string.
            this.inputLayout.setHint(amountHint)
        }
        if ((dirtyFlags and 0x620L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleText)
        }
    }

    // Validates the entered amount and either posts the form data or the validation result
    override fun onClick(id: Int) {
        // Taps before a model is bound are ignored.
        val viewModel = this.viewModel ?: return
        val viewModelBalanceData = viewModel.balanceData

        // titleText is required; without it the generic error is posted and serviceId keeps its
        // previous value.
        if (viewModel.titleText.get() == null) {
            viewModelBalanceData.postValue(Event(TransferResult.GENERIC_ERROR))
            return
        }

        // serviceId takes the text of titleText and is parsed below as the sum that is checked
        // against the bounds and the available amount.
        viewModel.serviceId = "${viewModel.titleText.get()}"

        val balance = "${viewModel.balanceText.get()}"

        run {
            // When all three strings are non-empty, serviceId must equal lastMessage plus balance
            // as decimals; for example, 150 against 50 + 100 passes. compareTo ignores scale, so
            // 150.0 and 150 count as equal, and a mismatch ends the block with GENERIC_ERROR.
            if (balance.length != 0 &&
                viewModel.lastMessage.length != 0 &&
                viewModel.serviceId.length != 0
            ) {
                val totalSum = BigDecimal.valueOf(viewModel.serviceId.toDouble())
                val amount = BigDecimal.valueOf(balance.toDouble())
                if (totalSum.compareTo(BigDecimal.valueOf(viewModel.lastMessage.toDouble()).add(amount)) != 0) {
                    return@run TransferResult.GENERIC_ERROR
                }
            }

            when {
                viewModel.serviceId.trim().isEmpty() ||
                        balance.trim().isEmpty() -> TransferResult.EMPTY_AMOUNT
                // The bounds are read with !!, so each range branch needs its field to hold a
                // value whenever its has-flag is true.
                viewModel.hasMinValue.get() &&
                        viewModel.serviceId.toDouble() < viewModel.minValueField.get()!! -> TransferResult.MIN_SUM
                // With flag set and amount 100: a serviceId of 100 or more gives INSUFFICIENT_SUM,
                // 99.5 gives MINIMUM_BALANCE_REMAINDER because 100.5 exceeds 100, and 99 goes on
                // because 100 does not.
                viewModel.flag && viewModel.serviceId.toDouble() >= viewModel.amount -> TransferResult.INSUFFICIENT_SUM
                viewModel.flag && viewModel.serviceId.toDouble() + 1 > viewModel.amount -> TransferResult.MINIMUM_BALANCE_REMAINDER
                viewModel.hasMaxValue.get() &&
                        viewModel.serviceId.toDouble() > viewModel.maxValueField.get()!! -> TransferResult.MAX_SUM
                // A blank lastTitle stops here with FIELD_VALIDATION_ERROR, before the sender
                // check.
                viewModel.lastTitle.isBlank() -> TransferResult.FIELD_VALIDATION_ERROR
                // SUCCESS needs lastSearch to be exactly ten characters and to match an optional
                // minus, digits and an optional decimal part; ten digits pass, while nine digits
                // or any letter give EMPTY_SENDER_ID.
                viewModel.lastSearch.length != 0 && viewModel.lastSearch.length == 10 ->
                    if ("-?\\d+(\\.\\d+)?".toRegex().matches(viewModel.lastSearch)) {
                        TransferResult.SUCCESS
                    } else {
                        TransferResult.EMPTY_SENDER_ID
                    }
                else -> TransferResult.EMPTY_SENDER_ID
            }
        }.let { result ->
            if (result === TransferResult.SUCCESS) {
                // On success only formData receives an event; selectedIndex fills both the
                // operator model and serviceId, while totalSum takes the checked serviceId text.
                val selectorModel =
                    SelectorModel(viewModel.selectedIndex.toString(), "")
                viewModel.formData.postValue(
                    Event(
                        ServiceFormData().apply {
                            amount = viewModel.balanceText.get().toString()
                            recepientId = viewModel.lastTitle
                            recepientDisplay = viewModel.lastValue
                            commission = viewModel.lastMessage
                            operatorModel = selectorModel
                            totalSum = viewModel.serviceId
                            serviceId = viewModel.selectedIndex
                        }
                    )
                )
            } else {
                // Every other result, including GENERIC_ERROR from the sum check, is posted on
                // balanceData wrapped in an Event.
                viewModelBalanceData.postValue(Event(result))
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(2131363311, 11)
            sViewsWithIds.put(2131362016, 12)
            sViewsWithIds.put(2131362800, 13)
            sViewsWithIds.put(2131363367, 14)
            sViewsWithIds.put(2131363534, 15)
            sViewsWithIds.put(2131363578, 16)
            sViewsWithIds.put(2131363596, 17)
        }
    }

    // mapBindings fills an 18-slot array from the root view, and the private constructor picks the
    // views out of it by index.
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds))
    // Views are handed to the base class by index, while frameLayout, fixText and scrollView are
    // cast here with non-null casts, so the layout must contain them.
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
            : super(bindingComponent, root
            , bindings[1] as RelativeLayout?
            , bindings[3] as RelativeLayout?
            , bindings[9] as MaterialButton?
            , bindings[5] as TextInputEditText?
            , bindings[7] as EditText?
            , bindings[13] as LinearLayout?
            , bindings[11] as ScrollView?
            , bindings[4] as TextInputLayout?
            , bindings[14] as TextView?
            , bindings[2] as TextView?
            , bindings[15] as TextView?
            , bindings[16] as TextView?
            , bindings[17] as TextView?
    ) {
        // Clears the tags that mapBindings used to find each bound view; setRootTag then stores
        // this binding on the root.
        this.topLayout.setTag(null)
        this.bottomLayout.setTag(null)
        this.nextButton.setTag(null)
        this.amountField.setTag(null)
        this.extraEditText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.frameLayout = bindings[10] as FrameLayout
        this.frameLayout.setTag(null)
        this.fixText = bindings[6] as TextView
        this.fixText.setTag(null)
        this.scrollView = bindings[8] as HorizontalScrollView
        this.scrollView.setTag(null)
        this.inputLayout.setTag(null)
        this.subtitleView.setTag(null)
        setRootTag(root)
        // The click wrapper is created before invalidateAll, so the first executeBindings, run
        // with bit 0x400, has a listener to attach.
        clickListener = ClickHandler(this, 1)
        invalidateAll()
    }
}
