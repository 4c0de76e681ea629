/*
 * Renders a mixed list of UiFields and ActionCheckDebt objects as text inputs, list selectors or a
 * check-debt button. getItemViewType picks the row kind from each object, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder passes the object to that holder's
 * initContent. Text rows write edits back into the same UiFields object, stored unmasked when mask
 * configs exist. Any edit also calls resetInfoField, which clears info text on check-debt rows.
 * Clicks on selector and check-debt rows go to the shared callback, which receives the item
 * itself.
 */
package my.beeline.hub.ui.beeline_pay_services.service.custom.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.R
import my.beeline.hub.databinding.AdapterDortedorUifieldsBinding
import my.beeline.hub.databinding.AdapterDortedorUifieldsCheckDebtBinding
import my.beeline.hub.databinding.AdapterDortedorUifieldsSelectorBinding
import my.beeline.hub.data.models.beeline_pay.service.UiFields
import my.beeline.hub.ui.beeline_pay_services.service.custom.ActionCheckDebt
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import my.beeline.hub.utils.DorteDorServiceMaskUtils
import ru.tinkoff.decoro.FormattedTextChangeListener
import ru.tinkoff.decoro.watchers.FormatWatcher

class UiFieldsAdapter(
    var objects: ArrayList<Any>,
    var callback: RecyclerItemClickCallback,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Plain text rows use view type 0, which has no named constant, so these two values must stay
     * different from 0 and from each other.
     */
    private val selectorViewType = 1
    private val checkDebtViewType = 2

    inner class CardViewHolder(var binding: AdapterDortedorUifieldsBinding) :
        CustomViewHolder(binding.root) {

        fun initContent(item: UiFields) {
            // Only an explicit false shows the row; a null hidden hides it, as true does.
            binding.linearLayout.visibility = if (item.hidden == false) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.tilContent.hint = item.name
            binding.etContent.isEnabled = item.localEnabled

            // Without mask configs the raw value is shown and stored as typed; with them the shown
            // text is formatted and the stored value is unmasked.
            if (item.maskConfigs.isNullOrEmpty()) {
                binding.etContent.setText(item.value)
                if (!item.validations.isNullOrEmpty()) {
                    for (validation in item.validations!!) {
                        if (validation.type == "length" && validation.param?.max_length != null) {
                            // Assigning replaces any earlier filters, so with several length
                            // validations the last one wins; a max_length of 12 limits input to 12
                            // characters.
                            binding.etContent.filters = arrayOf<InputFilter?>(
                                validation.param!!.max_length?.let { InputFilter.LengthFilter(it.toInt()) })
                        }
                    }
                }
                // Added after setText, so filling in the stored value does not fire it; each later
                // edit updates item.value, removes the field error and clears check-debt info.
                binding.etContent.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        val value = s.toString()
                        item.value = value
                        binding.tilContent.isErrorEnabled = false
                        resetInfoField()
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }
                })
            } else {
                // A null value is formatted as an empty string, so a new field shows only what the
                // mask renders for no data.
                binding.etContent.setText(DorteDorServiceMaskUtils.getMaskedTextFromData(
                    item.value ?: "",
                    item.maskConfigs!!
                ))

                val formatWatcher = item.maskConfigs?.let {
                    DorteDorServiceMaskUtils.getMaskWatcherByConfigs(it)
                }
                // installOn attaches the formatter to the edit text; the callback below then
                // receives every formatted result.
                formatWatcher?.installOn(binding.etContent)
                formatWatcher?.setCallback(object : FormattedTextChangeListener {
                    override fun beforeFormatting(oldValue: String?, newValue: String?): Boolean {
                        return false
                    }

                    override fun onTextFormatted(
                        formatter: FormatWatcher?,
                        formattedText: String?,
                    ) {
                        formattedText?.let {
                            // Store the unmasked value only when the input matches the mask
                            if (DorteDorServiceMaskUtils.getValidationStatus(it,
                                    item.maskConfigs)
                            ) {
                                item.value =
                                    DorteDorServiceMaskUtils.getDataFromMask(it,
                                        item.maskConfigs!!)
                            } else {
                                // A partial or non-matching entry blanks the stored value, so the
                                // field reads as empty until the input satisfies the mask.
                                item.value = ""
                            }
                            binding.tilContent.isErrorEnabled = false
                            resetInfoField()
                        }
                    }
                })
            }
            // The error is shown once and then removed from the item, so a later bind of this row
            // shows no error unless a new message is set.
            if (!item.localerrorMessage.isNullOrBlank()) {
                binding.tilContent.error = item.localerrorMessage
                binding.tilContent.isErrorEnabled = true
                item.localerrorMessage = null
            } else {
                binding.tilContent.isErrorEnabled = false
            }
        }
    }

    /**
     * Selector row; a click hands the item to the callback.
     */
    inner class CardSelectorViewHolder(var binding: AdapterDortedorUifieldsSelectorBinding) :
        CustomViewHolder(binding.root) {
        fun initContent(item: UiFields) {

            binding.cvOption.isEnabled = item.localEnabled
            binding.cvOption.setOnClickListener { callback.onItemClick(item) }
            // A blank value shows the choose-from-list prompt instead of localTitle, even when
            // localTitle is set.
            if (item.value.isNullOrBlank()) {
                binding.tvTitle.text = binding.tvTitle.context.getString(R.string.choose_from_list)
            } else {
                binding.tvTitle.text = item.localTitle
            }

            // A non-blank error colours the title red and is then cleared; a blank or null error
            // gives black, so the next bind returns the title to black.
            item.localerrorMessage?.let {
                if (!it.isBlank()) {
                    binding.tvTitle.setTextColor(ContextCompat.getColor(binding.tvTitle.context,
                        R.color.red_orange))
                    item.localerrorMessage = null
                } else {
                    binding.tvTitle.setTextColor(ContextCompat.getColor(binding.tvTitle.context,
                        R.color.black))
                }
            } ?: binding.tvTitle.setTextColor(ContextCompat.getColor(binding.tvTitle.context,
                R.color.black))
        }
    }

    inner class CardCheckDebtViewHolder(var binding: AdapterDortedorUifieldsCheckDebtBinding) :
        CustomViewHolder(binding.root) {

        fun initContent(item: ActionCheckDebt) {

            binding.frameLayout.setOnClickListener { callback.onItemClick(item) }
            // Set after setOnClickListener, which makes the view clickable; while loading, the row
            // takes no clicks.
            binding.frameLayout.isClickable = !item.isLoading
            binding.buttonTitle.text = item.buttonTitle
            // Title and progress bar are shown in turn: loading hides the title and shows the
            // progress bar, and idle does the opposite.
            binding.buttonTitle.visibility = if (item.isLoading) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.progressBar.visibility = if (item.isLoading) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // A null info hides the whole info block; resetInfoField sets it to null after any
            // field edit.
            item.info?.let {
                binding.tvInfo.text = it
                binding.infoBlock.visibility = View.VISIBLE
            } ?: run { binding.infoBlock.visibility = View.GONE }
        }
    }

    /**
     * The kind comes from the object, not the position: a select_one field with null or empty
     * values falls back to a text row (type 0), and any other object type throws.
     */
    override fun getItemViewType(position: Int): Int {
        val obj = objects[position]
        return when (obj) {
            is UiFields -> if (obj.type == "select_one" && !obj.values.isNullOrEmpty()) {
                selectorViewType
            } else {
                0
            }
            is ActionCheckDebt -> checkDebtViewType
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (holder.itemViewType) {
            0 -> {
                val cardViewHolder = holder as CardViewHolder
                // The object is looked up by the holder's adapterPosition, not by the position
                // argument.
                val uiFields = objects[cardViewHolder.adapterPosition] as UiFields
                cardViewHolder.initContent(uiFields)
                // Text and selector rows are kept out of the recycle pool, so a holder with its
                // watcher attached is not handed to another item; check-debt rows stay recyclable.
                cardViewHolder.setIsRecyclable(false)
            }
            selectorViewType -> {
                val cardViewHolder = holder as CardSelectorViewHolder
                val uiFields = objects[cardViewHolder.adapterPosition] as UiFields
                cardViewHolder.initContent(uiFields)
                cardViewHolder.setIsRecyclable(false)
            }
            checkDebtViewType -> {
                val cardViewHolder = holder as CardCheckDebtViewHolder
                val action = objects[cardViewHolder.adapterPosition] as ActionCheckDebt
                cardViewHolder.initContent(action)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Must cover every value getItemViewType can return; any other viewType throws.
        return when (viewType) {
            0 -> {
                val binding = AdapterDortedorUifieldsBinding.inflate(inflater, parent, false)
                CardViewHolder(binding)
            }
            selectorViewType -> {
                val binding = AdapterDortedorUifieldsSelectorBinding.inflate(inflater, parent, false)
                CardSelectorViewHolder(binding)
            }
            checkDebtViewType -> {
                val binding =
                    AdapterDortedorUifieldsCheckDebtBinding.inflate(inflater, parent, false)
                CardCheckDebtViewHolder(binding)
            }
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    /**
     * Includes every object in the list, so each must be a UiFields or an ActionCheckDebt, or
     * getItemViewType throws.
     */
    override fun getItemCount(): Int = objects.size

    open inner class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Redraws only rows whose info was non-null, so repeated calls during typing do not rebind
     * rows that are already clear.
     */
    fun resetInfoField() {
        objects.forEachIndexed { index, any ->
            if (any is ActionCheckDebt && any.info != null) {
                any.info = null
                notifyItemChanged(index)
            }
        }
    }
}
