/*
 * Binds a service-payment form layout to a ServicePaymentViewModel and turns button clicks into
 * validation and result events. The view model's observable fields are registered under local ids
 * 0 to 8, and each change sets one bit in dirtyFlags; executeBindings takes and clears those bits
 * and pushes only the affected values into the views. The amount input is two-way: setText copies
 * amountField into the input, and amountWatcher copies edited text back. Clicks reach onCallback
 * through two ClickHandler instances: id 1 reloads the balance, and id 2 validates the form and
 * posts either form data or an error TransferResult.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickHandler
import my.beeline.hub.utils.Event
import app.phone.TransferResult
import app.valuepicker.ui.ServicePaymentViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import java.util.regex.Pattern
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData

/**
 * The binding array is indexed by layout slot, so each cast position here must match the slot that
 * mapBindings assigned; a mismatch fails with a ClassCastException at construction.
 */
class ServiceFormBinding3 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : FragmentDetailBinding(
    bindingComponent,
    root,
    bindings[1] as RelativeLayout?,
    bindings[3] as RelativeLayout?,
    bindings[4] as AppCompatButton?,
    bindings[8] as MaterialButton?,
    bindings[6] as TextInputEditText?,
    bindings[11] as RecyclerView?,
    bindings[10] as NestedScrollView?,
    bindings[5] as TextInputLayout?,
    bindings[7] as TextView?,
    bindings[2] as TextView?,
    bindings[12] as TextView?
), ClickHandler.Listener {

    /**
     * mapBindings walks the root view into a 13-slot array, using sparseIntArray to place views
     * found by id into slots 10 to 12.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sparseIntArray)
    )

    /**
     * Bits 0 to 8 mark which observed field changed, using the same numbers as the local ids in
     * onFieldChange. Bit 9 (512) marks a new item and bit 10 (1024) a full rebind. Starting at -1
     * sets every bit, so nothing is skipped before the first invalidateAll.
     */
    var dirtyFlags: Long = -1

    /**
     * Held here rather than in the parent binding; its visibility follows the view model's frame
     * flag.
     */
    val frameContainer: FrameLayout

    val infoListener: ClickHandler

    val submitListener: ClickHandler

    /**
     * Runs when the user edits searchInput and copies the text into amountField. That change then
     * comes back through onChangeAmountField and setText, so the input and the field stay in step.
     */
    val amountWatcher = object : InverseBindingListener {
        override fun onChange() {

            val amount = TextViewBindingAdapter.getTextString(searchInput)

            val servicePaymentViewModel = item
            // If no view model is set, the typed text is not stored anywhere.
            if (servicePaymentViewModel != null) {
                val amountField = servicePaymentViewModel.amountField
                if (amountField != null) amountField.set(amount)
            }
        }
    }

    /**
     * sourceId comes from the ClickHandler that fired: 1 is actionButton (infoListener) and 2 is
     * primaryButton (submitListener). Any other id does nothing.
     */
    override fun onCallback(sourceId: Int) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val viewModel: ServicePaymentViewModel? = this.item
                if (viewModel != null) {
                    val maximumBalanceParam = viewModel.totalSumField
                    val maximumBalance = maximumBalanceParam.get()
                    val result = viewModel.servicesByIdResult
                    // If the total field holds null, no validation runs and only GENERIC_ERROR is
                    // posted on servicesByIdResult.
                    if (maximumBalance != null) {
                        // totalSum is refreshed from the field before validation, so every branch
                        // below compares the displayed total.
                        viewModel.totalSum = maximumBalanceParam.get().toString()
                        val amountField = viewModel.amountField
                        val amount = amountField.get().toString()
                        // Validates the entered amount, limits and sender before submitting the form
                        val result1: TransferResult = when {
                            // The first matching branch wins, so this order sets which error is
                            // reported. An amount that is not a number is reported as empty. A
                            // total that is not the amount plus commission is rejected before any
                            // other check, e.g. amount 100 and commission 5 need total 105.
                            amount.toDoubleOrNull() == null -> TransferResult.EMPTY_AMOUNT

                            amount.length != 0
                                    && viewModel.commission.length != 0
                                    && viewModel.totalSum.length != 0
                                    && BigDecimal.valueOf(viewModel.totalSum.toDouble()).compareTo(
                                        BigDecimal.valueOf(amount.toDouble())
                                            .add(BigDecimal.valueOf(viewModel.commission.toDouble()))
                                    ) != 0 -> TransferResult.GENERIC_ERROR

                            viewModel.totalSum.trim().length == 0
                                    || amount.trim().length == 0 -> TransferResult.EMPTY_AMOUNT

                            viewModel.minSumEnabled.get()
                                    && amount.toDouble() < viewModel.minSum.get()!! -> TransferResult.MIN_SUM

                            // lastAmount is compared with the total, not the amount, so the
                            // commission counts toward the limit: a lastAmount of 200 with a total
                            // of 200 gives INSUFFICIENT_SUM.
                            viewModel.lastAmount != null
                                    && viewModel.totalSum.toDouble() >= viewModel.lastAmount!! -> TransferResult.INSUFFICIENT_SUM

                            // This is reached only when the total is below lastAmount, so it
                            // catches totals less than one unit below it. With lastAmount 200, a
                            // total of 199.5 gives MINIMUM_BALANCE_REMAINDER, while 199 passes.
                            viewModel.lastAmount != null
                                    && viewModel.totalSum.toDouble() + 1 > viewModel.lastAmount!! -> TransferResult.MINIMUM_BALANCE_REMAINDER

                            viewModel.maxSumEnabled.get()
                                    && amount.toDouble() > viewModel.maxSum.get()!! -> TransferResult.MAX_SUM

                            // The sender id must be exactly 10 characters and match the numeric
                            // pattern, for example "7012345678". Anything else falls through to
                            // EMPTY_SENDER_ID.
                            viewModel.senderId.length != 0
                                    && viewModel.senderId.length == 10
                                    && Pattern.compile("-?\\d+(\\.\\d+)?").matcher(viewModel.senderId)
                                .matches() -> TransferResult.SUCCESS

                            else -> TransferResult.EMPTY_SENDER_ID
                        }

                        // On success, the amount, commission, total and service id go out together
                        // on formDataResult, and no result is posted on servicesByIdResult.
                        if (result1 === TransferResult.SUCCESS) {
                            val formDataResult = viewModel.formDataResult
                            val serviceData = ServiceFormData()
                            serviceData.setAmount(amountField.get().toString())
                            serviceData.setCommission(viewModel.commission)
                            serviceData.setTotalSum(viewModel.totalSum)
                            serviceData.setServiceId(viewModel.serviceId)
                            formDataResult.postValue(Event(serviceData))
                            return
                        }
                        result.postValue(Event(result1))
                        return
                    }
                    result.postValue(Event(TransferResult.GENERIC_ERROR))
                }
            }
        } else {
            // The info button only asks the view model to reload the balance. Nothing happens if
            // no item is set.
            this.item?.loadBalance()
        }
    }

    /**
     * Clearing the tags set up by the layout marks these views as handled by this binding. The
     * listeners are created here, before invalidateAll, because the first executeBindings attaches
     * them.
     */
    init {
        headerLayout.setTag(null as String?)
        footerLayout.setTag(null as String?)
        actionButton.setTag(null as String?)
        primaryButton.setTag(null as String?)
        searchInput.setTag(null as String?)
        (bindings[0] as ConstraintLayout).setTag(null as String?)
        frameContainer = bindings[9] as FrameLayout
        frameContainer.setTag(null as String?)
        inputLayout.setTag(null as String?)
        titleView.setTag(null as String?)
        subtitleView.setTag(null as String?)
        setRootTag(root)
        this.submitListener = ClickHandler(this, 2)
        this.infoListener = ClickHandler(this, 1)
        this.invalidateAll()
    }

    /**
     * Sets bit 512, which matches every field mask in executeBindings, so all values are rebound
     * from the new view model. notifyPropertyChanged(6) uses the same variable id that setVariable
     * accepts.
     */
    override fun setItem(viewModel: ServicePaymentViewModel?) {
        item = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 512
        }
        this.notifyPropertyChanged(6)
        super.requestRebind()
    }

    fun onChangeSubtitleField(
        jobExpirationTime: Int
    ): Boolean {
        // A nonzero second argument is a property-specific change that this binding ignores. Only
        // 0, meaning the whole field changed, marks the subtitle dirty.
        if (jobExpirationTime != 0) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 32
            return true
        }
    }

    /**
     * Snapshots and clears dirtyFlags under the lock, then reads each field whose mask intersects
     * the snapshot. updateRegistration re-subscribes to the current item's field, so changes on a
     * newly set item are observed. The view writes come last and are guarded by the same masks.
     */
    public override fun executeBindings() {

        var l: Long
        synchronized(this) {
            dirtyFlags.also { l = it }
            dirtyFlags = 0
        }
        val servicePaymentViewModel = item

        var inputEnabled = false
        var frameVisibility = 0
        var headerVisibility = 0
        var amountText: String? = null
        var submitEnabled = false
        var isMinSumEnabled = false
        var subtitle: String? = null
        var actionsVisibility = 0
        var footerVisibility = 0

        // 0x7ff covers all field, item and rebind bits. Without any of them, only the bits set
        // below from branch results could remain.
        if ((0x7ffL and l) != 0L) {
            if ((l and 0x601L) != 0L) {
                val frameVisibleField: ObservableBoolean? = servicePaymentViewModel?.isFrameVisible
                updateRegistration(0, frameVisibleField)
                val isFrameVisible = frameVisibleField?.get() ?: false
                if ((l and 0x601L) != 0L) {
                    // These high bits record which branch was taken. Of them, only 0x40000
                    // (min-sum enabled) is read later, to build the range hint.
                    l = l or if (isFrameVisible) 0x100000L else 0x80000L
                }
                // While the frame is shown the input layout is disabled, and the frame takes
                // visibility 0 (VISIBLE) or 8 (GONE).
                inputEnabled = !isFrameVisible
                frameVisibility = if (isFrameVisible) 0 else 8
            }
            if ((l and 0x602L) != 0L) {
                val panelsVisibleField: ObservableBoolean? = servicePaymentViewModel?.panelsVisible
                updateRegistration(1, panelsVisibleField)
                val isPanelsVisible = panelsVisibleField?.get() ?: false
                if ((l and 0x602L) != 0L) {
                    l = l or if (isPanelsVisible) 0x11000L else 0x8800L
                }
                // The footer and header take opposite visibilities: panels visible shows the
                // header and hides the footer.
                footerVisibility = if (isPanelsVisible) 8 else 0
                headerVisibility = if (isPanelsVisible) 0 else 8
            }
            if ((l and 0x604L) != 0L) {
                val amountField: ObservableField<String>? = servicePaymentViewModel?.amountField
                updateRegistration(2, amountField)
                amountText = amountField?.get()
            }
            if ((l and 0x608L) != 0L) {
                val submitBlockedField: ObservableBoolean? = servicePaymentViewModel?.submitBlocked
                updateRegistration(3, submitBlockedField)
                // A null field counts as not blocked, so the submit button stays enabled.
                submitEnabled = !(submitBlockedField?.get() ?: false)
            }
            // 0x750 covers min-sum enabled, max sum, min sum, item and full rebind, which are
            // every input the hint depends on.
            if ((l and 0x750L) != 0L) {
                val minSumEnabledField: ObservableBoolean? = servicePaymentViewModel?.minSumEnabled
                updateRegistration(4, minSumEnabledField)
                isMinSumEnabled = minSumEnabledField?.get() ?: false
                if ((l and 0x750L) != 0L) {
                    l = l or if (isMinSumEnabled) 0x40000L else 0x20000L
                }
            }
            if ((l and 0x620L) != 0L) {
                val subtitleField: ObservableField<String>? = servicePaymentViewModel?.subtitleField
                updateRegistration(5, subtitleField)
                subtitle = subtitleField?.get()
            }
            if ((l and 0x680L) != 0L) {
                val actionsVisibleField: ObservableBoolean? = servicePaymentViewModel?.actionsVisible
                updateRegistration(7, actionsVisibleField)
                val isActionsVisible = actionsVisibleField?.get() ?: false
                if ((l and 0x680L) != 0L) {
                    l = l or if (isActionsVisible) 0x4000L else 0x2000L
                }
                actionsVisibility = if (isActionsVisible) 0 else 8
            }
        }

        var hint: String? = null
        // minSum and maxSum are registered only while the minimum-sum flag is on, so their changes
        // trigger rebinds only in that state.
        if ((l and 0x40000L) != 0L) {
            val maxSumField: ObservableField<Int>? = servicePaymentViewModel?.maxSum
            val minSumField: ObservableField<Int>? = servicePaymentViewModel?.minSum
            updateRegistration(6, maxSumField)
            updateRegistration(8, minSumField)
            val maxSum = maxSumField?.get()
            val minSum = minSumField?.get()
            // Fills the range-hint resource with the current minimum and maximum. A null limit is
            // formatted as "null".
            hint = String.format(inputLayout.resources.getString(2132018805), minSum, maxSum)
        }

        // When none of the hint inputs changed, hint is cleared here but never applied, because
        // the setHint below is guarded by the same mask.
        val hintFlags = l and 0x750L
        if (hintFlags != 0L) {
            // With min-sum disabled, the hint falls back to a fixed resource string, replacing any
            // range text built above.
            if (!isMinSumEnabled) {
                hint = inputLayout.resources.getString(2132017254)
            }
        } else {
            hint = null
        }

        if ((l and 0x602L) != 0L) {
            headerLayout.setVisibility(headerVisibility)
            footerLayout.setVisibility(footerVisibility)
        }
        // 0x400 is set only by invalidateAll, so the listeners and text watcher are attached once
        // per full rebind, not on each field change.
        if ((l and 0x400L) != 0L) {
            actionButton.setOnClickListener(infoListener)
            primaryButton.setOnClickListener(submitListener)
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, amountWatcher)
        }
        if ((l and 0x608L) != 0L) {
            primaryButton.setEnabled(submitEnabled)
        }
        // A single flag controls the submit button, the input layout and the title together.
        if ((l and 0x680L) != 0L) {
            primaryButton.setVisibility(actionsVisibility)
            inputLayout.setVisibility(actionsVisibility)
            titleView.setVisibility(actionsVisibility)
        }
        // Pushes amountField into the input. The adapter's setText leaves the view unchanged when
        // the text is equal, which stops the watcher from looping.
        if ((l and 0x604L) != 0L) {
            TextViewBindingAdapter.setText(searchInput, amountText)
        }
        if ((l and 0x601L) != 0L) {
            frameContainer.setVisibility(frameVisibility)
            inputLayout.setEnabled(inputEnabled)
        }
        if (hintFlags != 0L) {
            inputLayout.setHint(hint)
        }
        if ((l and 0x620L) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, subtitle)
        }
    }

    /**
     * Marks bit 8 (8) for the submit-blocked field. As with the other handlers, only a whole-field
     * change (0) counts.
     */
    fun onChangeSubmitBlocked(
        jobExpirationTime: Int
    ): Boolean {
        if (jobExpirationTime != 0) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8
            return true
        }
    }

    fun onChangeMinSumEnabled(
        jobExpirationTime: Int
    ): Boolean {
        if (jobExpirationTime != 0) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 16
            return true
        }
    }

    fun onChangeMaxSum(
        jobExpirationTime: Int
    ): Boolean {
        if (jobExpirationTime != 0) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 64
            return true
        }
    }

    /**
     * The check runs under the lock so that it agrees with the clearing in executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) return false
        }
        return true
    }

    fun onChangeAmountField(
        jobExpirationTime: Int
    ): Boolean {
        if (jobExpirationTime != 0) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
            return true
        }
    }

    /**
     * This replaces the flags rather than adding to them; bit 1024 alone matches every mask, so
     * the next pass rebinds everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1024
        }
        super.requestRebind()
    }

    fun onChangeFrameVisible(
        jobExpirationTime: Int
    ): Boolean {
        if (jobExpirationTime != 0) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
            return true
        }
    }

    fun onChangeActionsVisible(
        jobExpirationTime: Int
    ): Boolean {
        if (jobExpirationTime != 0) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 128
            return true
        }
    }

    fun onChangePanelsVisible(
        jobExpirationTime: Int
    ): Boolean {
        if (jobExpirationTime != 0) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
            return true
        }
    }

    /**
     * The first argument is the local field id given to updateRegistration, and the second is the
     * observable that fired. The third must be 0 for a change to count, and each id maps to the
     * dirty bit of the same number.
     */
    public override fun onFieldChange(
        jobExpirationTime: Int,
        classHash: Any?,
        baseValue: Int
    ): Boolean {
        when (jobExpirationTime) {
            0 -> {
                classHash as ObservableBoolean?
                return this.onChangeFrameVisible(baseValue)
            }

            1 -> {
                classHash as ObservableBoolean?
                return this.onChangePanelsVisible(baseValue)
            }

            2 -> {
                classHash as ObservableField<*>?
                return this.onChangeAmountField(baseValue)
            }

            3 -> {
                classHash as ObservableBoolean?
                return this.onChangeSubmitBlocked(baseValue)
            }

            4 -> {
                classHash as ObservableBoolean?
                return this.onChangeMinSumEnabled(baseValue)
            }

            5 -> {
                classHash as ObservableField<*>?
                return this.onChangeSubtitleField(baseValue)
            }

            6 -> {
                classHash as ObservableField<*>?
                return this.onChangeMaxSum(baseValue)
            }

            7 -> {
                classHash as ObservableBoolean?
                return this.onChangeActionsVisible(baseValue)
            }

            // Local id 8 is the min-sum field; it sets bit 256, which only the 0x750 hint mask
            // reads.
            8 -> {
                classHash as ObservableField<*>?
                if (baseValue != 0) return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 256
                    return true
                }
            }
        }
        // Ids outside 0 to 8 are not observed by this binding, so they never cause a rebind.
        return false
    }

    /**
     * Variable id 6 is the only one accepted. A non-null value that is not a
     * ServicePaymentViewModel throws a ClassCastException.
     */
    override fun setVariable(jobExpirationTime: Int, classHash: Any?): Boolean {
        if (6 == jobExpirationTime) {
            setItem(if (classHash != null) {
                classHash as ServicePaymentViewModel
            } else {
                null
            })
            return true
        } else
            return false
    }

    companion object {

        /**
         * Maps three view ids to slots 10, 11 and 12 of the binding array. The constructor reads
         * those slots as the scroll view, the list and the last text view.
         */
        @JvmField
        val sparseIntArray = SparseIntArray()

        init {
            sparseIntArray.put(2131363311, 10)
            sparseIntArray.put(2131363106, 11)
            sparseIntArray.put(2131363542, 12)
        }
    }
}
