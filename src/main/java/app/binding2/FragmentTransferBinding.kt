/*
 * Binds a transfer-amount screen to a BalanceViewModel: observable fields on the model set bits in
 * dirtyFlags, and executeBindings later reads and clears those bits and pushes only the affected
 * values into the views. Registration slots 0–4 (loading, subtitle, show-top, amount,
 * submit-blocked) match bits 1, 2, 4, 8 and 16, while bit 32 marks a new item and bit 64 a full
 * invalidation. Taps come back through two ClickHandler instances into onCallback, which validates
 * the amounts before posting a submit or error event. Edits in the amount field flow back to the
 * model through amountAttrChanged.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.BalanceViewModel
import my.beeline.hub.utils.Event
import app.phone.TransferResult
import callback.ClickHandler
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class FragmentTransferBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : AbstractInputBinding(component, view, os[1] as RelativeLayout, os[3] as RelativeLayout, os[4] as AppCompatButton, os[7] as MaterialButton, os[6] as TextInputEditText, os[5] as TextInputLayout, os[10] as TextView, os[2] as TextView), ClickHandler.Listener {
    // Two-way binding: writes the edited amount back into the view model
    val amountAttrChanged = InverseBindingListener {
        // Runs on each text change in amountEdit, so the model's amount follows the field; when no
        // item is set the text is simply dropped.
        val amountText = TextViewBindingAdapter.getTextString(amountEdit)
        val viewModel = item
        if (viewModel != null) {
            viewModel.amount?.set(amountText)
        }
    }
    /**
     * Starts with all bits set; init then calls invalidateAll, which replaces this with 64 so the
     * first executeBindings refreshes every view.
     */
    var dirtyFlags: Long = -1L
    val frameLayout: FrameLayout
    val callback2: ClickHandler
    val callback1: ClickHandler

    /**
     * Slot count 11 matches the highest array index used, 10, and sViewsWithIds supplies the
     * indices of the views found by id rather than by tag.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds))

    init {
        val scrollView: ScrollView = os[9] as ScrollView
        // Clearing the binding tags left on these views during mapping keeps them from being
        // picked up again as unbound views.
        this.topLayout.setTag(null)
        this.alternateLayout.setTag(null)
        this.actionButton.setTag(null)
        this.submitButton.setTag(null)
        this.amountEdit.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.frameLayout = os[8] as FrameLayout
        this.frameLayout.setTag(null)
        this.inputLayout.setTag(null)
        this.subtitleText.setTag(null)
        this.setRootTag(view)
        // Source ids 1 and 2 are the values onCallback switches on: 1 for the action button, 2 for
        // submit.
        this.callback2 = ClickHandler(this, 2)
        this.callback1 = ClickHandler(this, 1)
        this.invalidateAll()
    }

    override fun onCallback(sourceId: Int) {
        // Any id other than 1 or 2, or either id with no item set, does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                val viewModel = this.item
                if (viewModel != null) {
                    // total is read via toString, so a null value gives the text "null", which
                    // fails the numeric check below and yields GENERIC_ERROR.
                    val total = viewModel.total.get().toString()
                    val amount = viewModel.amount.get()?.toString() ?: ""
                    val values = listOf(amount, viewModel.fee, total)
                    // The total must equal fee plus amount once every value is filled in
                    val result = when {
                        values.any { it.isNotBlank() && it.toDoubleOrNull() == null } -> TransferResult.GENERIC_ERROR
                        // Both sides go through Double.toBigDecimal, which uses the double's
                        // decimal text, so amount "0.1", fee "0.2" and total "0.3" compare equal,
                        // while total "104" against 100 plus 5 does not.
                        values.all { it.isNotBlank() } && total.toDouble().toBigDecimal().compareTo(viewModel.fee.toDouble().toBigDecimal() + amount.toDouble().toBigDecimal()) != 0 -> TransferResult.GENERIC_ERROR
                        total.trim().isEmpty() || amount.trim().isEmpty() -> TransferResult.EMPTY_AMOUNT
                        viewModel.hasMinSum.get() && amount.toDouble() < viewModel.minSum.get()!!.toInt() -> TransferResult.MIN_SUM
                        // With balance 100, a total of 100 is INSUFFICIENT_SUM; a total of 99.5
                        // passes here but 100.5 > 100 gives MINIMUM_BALANCE_REMAINDER, and a total
                        // of 99 passes both.
                        total.toDouble() >= viewModel.balance -> TransferResult.INSUFFICIENT_SUM
                        total.toDouble() + 1 > viewModel.balance -> TransferResult.MINIMUM_BALANCE_REMAINDER
                        viewModel.hasMaxSum.get() && amount.toDouble() > viewModel.maxSum.get()!!.toInt() -> TransferResult.MAX_SUM
                        else -> TransferResult.SUCCESS
                    }
                    if (result == TransferResult.SUCCESS) {
                        viewModel.submitEvent.postValue(Event(Unit))
                        return
                    }
                    viewModel.errorEvent.postValue(Event(result))
                    return
                }
            }
        } else {
            val viewModel = this.item
            if (viewModel != null) {
                viewModel.onActionClick()
            }
        }
    }

    override fun setItem(var1: BalanceViewModel?) {
        this.item = var1
        synchronized(this) {
            // Bit 32 makes every model-dependent branch in executeBindings re-read its field and
            // re-register the new model's observables, but not reattach listeners, which needs bit
            // 64.
            dirtyFlags = dirtyFlags or 32;
        }
        // Property id 6 is the same id setVariable accepts for the item.
        this.notifyPropertyChanged(6)
        super.requestRebind()
    }

    fun onChangeSubtitleFlag(var1: Int): Boolean {
        // fieldId 0 stands for a change of the whole observable; any other id is not tracked and
        // reports no change.
        if (var1 == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2
                return true
            }
        } else {
            return false
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during
            // binding sets fresh bits and is handled by the next pass.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel: BalanceViewModel? = this.item
        val alternateVisibility: Int
        val submitEnabled: Boolean
        val subtitle: String?
        val inputEnabled: Boolean
        val loadingVisibility: Int
        val amount: String?
        var topVisibility: Int
        // 0x7f covers bits 1 through 64, so a pass triggered only by bits outside that range skips
        // reading the model entirely.
        if (dirtyFlags and 0x7fL != 0L) {
            topVisibility = 8
            // 0x61 is bits 1, 32 and 64: the loading flag changed, the item changed, or everything
            // was invalidated.
            val loadingDirty = dirtyFlags and 0x61L
            if (loadingDirty != 0L) {
                val loadingField: ObservableBoolean? = viewModel?.isLoading
                updateRegistration(0, loadingField)
                val isLoading = loadingField?.get() ?: false
                if (loadingDirty != 0L) {
                    // These extra bits are set only on the local copy and are not tested anywhere
                    // below in this method.
                    dirtyFlags = dirtyFlags or (if (isLoading) 4096L else 2048L)
                }
                inputEnabled = !isLoading
                // 0 and 8 are View.VISIBLE and View.GONE, so the overlay frame shows only while
                // loading and the input is disabled meanwhile.
                loadingVisibility = if (isLoading) 0 else 8
            } else {
                loadingVisibility = 0
                inputEnabled = false
            }
            if (dirtyFlags and 0x62L != 0L) {
                val subtitleField: ObservableField<String>? = viewModel?.subtitle
                updateRegistration(1, subtitleField)
                subtitle = subtitleField?.get()
            } else {
                subtitle = null
            }
            val layoutDirty = dirtyFlags and 0x64L
            if (layoutDirty != 0L) {
                val showTopField: ObservableBoolean? = viewModel?.showTopLayout
                updateRegistration(2, showTopField)
                val showTop = showTopField?.get() ?: false
                if (layoutDirty != 0L) {
                    // Like the loading case, these bits only mark the local copy and do not select
                    // any later branch.
                    dirtyFlags = dirtyFlags or (if (showTop) 1280L else 640L)
                }
                // The two layouts are exclusive: showTop true shows topLayout and hides
                // alternateLayout, false does the opposite; topVisibility keeps its preset GONE
                // when false.
                alternateVisibility = if (showTop) 8 else 0
                if (showTop) {
                    topVisibility = 0
                }
            } else {
                alternateVisibility = 0
                topVisibility = 0
            }
            if (dirtyFlags and 0x68L != 0L) {
                val amountField: ObservableField<String>? = viewModel?.amount
                updateRegistration(3, amountField)
                amount = amountField?.get()
            } else {
                amount = null
            }
            if (dirtyFlags and 0x70L != 0L) {
                val submitBlockedField: ObservableBoolean? = viewModel?.submitBlocked
                updateRegistration(4, submitBlockedField)
                // A null model or field counts as not blocked, so the button is enabled.
                submitEnabled = !(submitBlockedField?.get() ?: false)
            } else {
                submitEnabled = false
            }
        } else {
            amount = null
            subtitle = null
            submitEnabled = false
            topVisibility = 0
            loadingVisibility = 0
            inputEnabled = false
            alternateVisibility = 0
        }
        if (dirtyFlags and 0x64L != 0L) {
            topLayout.setVisibility(topVisibility)
            alternateLayout.setVisibility(alternateVisibility)
        }
        // Listeners and the text watcher are attached only on full invalidation (bit 64); a later
        // setItem alone does not reattach them, which they do not need since they read item at
        // call time.
        if (dirtyFlags and 0x40L != 0L) {
            this.actionButton.setOnClickListener(this.callback1)
            submitButton.setOnClickListener(callback2)
            TextViewBindingAdapter.setTextWatcher(amountEdit, null, null, null, amountAttrChanged)
        }
        if (dirtyFlags and 0x70L != 0L) {
            submitButton.setEnabled(submitEnabled)
        }
        if (dirtyFlags and 0x68L != 0L) {
            // setText from the adapter skips the write when the text is unchanged, so this does
            // not loop back through amountAttrChanged on every model update.
            TextViewBindingAdapter.setText(amountEdit, amount)
        }
        if (dirtyFlags and 0x61L != 0L) {
            this.frameLayout.setVisibility(loadingVisibility)
            this.inputLayout.setEnabled(inputEnabled)
        }
        if (dirtyFlags and 0x62L != 0L) {
            TextViewBindingAdapter.setText(subtitleText, subtitle)
        }
    }

    fun onChangeAmountFlag(var1: Int): Boolean {
        if (var1 == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 8
                return true
            }
        } else {
            return false
        }
    }

    fun onChangeLoadingFlag(var1: Int): Boolean {
        if (var1 == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1
                return true
            }
        } else {
            return false
        }
    }

    fun onChangeShowTopLayoutFlag(var1: Int): Boolean {
        if (var1 == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 4
                return true
            }
        } else {
            return false
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any remaining bit, including one set during a running pass, counts as pending.
            if (this.dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough because bit 64 already forces every view
            // update in executeBindings.
            this.dirtyFlags = 64
        }
        this.requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings; the casts only
     * check the observable's type and their results are unused.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as ObservableBoolean?
                return this.onChangeLoadingFlag(fieldId)
            }
            1 -> {
                `object` as ObservableField<*>?
                return this.onChangeSubtitleFlag(fieldId)
            }
            2 -> {
                `object` as ObservableBoolean?
                return this.onChangeShowTopLayoutFlag(fieldId)
            }
            3 -> {
                `object` as ObservableField<*>?
                return this.onChangeAmountFlag(fieldId)
            }
            4 -> {
                `object` as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        // Bit 16 is the submit-blocked flag, handled inline rather than through a
                        // helper like the other slots.
                        this.dirtyFlags = this.dirtyFlags or 16
                        return true
                    }
                }
                return false
            }
            else -> return false
        }
    }

    override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        // Only variable id 6, the item, is bound here; any other id returns false so the caller
        // knows it was not consumed.
        return if (6 == variableId) {
            this.setItem(`object` as BalanceViewModel?)
            true
        } else {
            false
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131363311, 9)
            sViewsWithIds.put(2131363367, 10)
        }
    }
}
