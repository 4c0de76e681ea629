/*
 * Binds a mixed list of UiFields and ActionItem entries to three row layouts: plain text fields,
 * selector cards for select_one fields that have values, and action buttons. Text rows write edits
 * back into their UiFields through MaskChangeHandler when mask configs exist, or through
 * TextChangeWatcher otherwise, and both receive this adapter. Card and action clicks go to the
 * callback. Field error messages are shown once and then cleared from the model, while action
 * errors stay until clearActionStates removes them.
 */
package velvivia.fields

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.databinding.AdapterDortedorUifieldsBinding
import my.beeline.hub.databinding.AdapterDortedorUifieldsCheckDebtBinding
import my.beeline.hub.databinding.AdapterDortedorUifieldsSelectorBinding
import app.valuepicker.ui.ActionItem
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import my.beeline.hub.utils.DorteDorServiceMaskUtils
import androidx.core.content.ContextCompat
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.service.UiFields

class UiFieldsAdapter(val items: ArrayList<Any>, val callback: RecyclerItemClickCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are view type codes, and plain text rows use 0. onCreateViewHolder and
     * onBindViewHolder match these numbers as literals.
     */
    val cardViewType = 1
    val actionViewType = 2

    inner class FieldViewHolder(val binding: AdapterDortedorUifieldsBinding) : BaseViewHolder(binding.root)
    inner class CardViewHolder(val binding: AdapterDortedorUifieldsSelectorBinding) : BaseViewHolder(binding.root)
    inner class ActionViewHolder(val binding: AdapterDortedorUifieldsCheckDebtBinding) : BaseViewHolder(binding.root)

    open inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Clears the error message of every action item that shows one
    fun clearActionStates() {
        /**
         * index mirrors the forEach position so the changed row can be notified, and each cleared
         * item is rebound, which hides its info block. With errors only at positions 3 and 5,
         * exactly two rows are notified.
         */
        var index = 0
        items.forEach {
            if (it is ActionItem) {
                if (it.error != null) {
                    (items[index] as ActionItem).error = null
                    notifyItemChanged(index)
                }
            }
            index++
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * For example, a select_one field with two values gets 1, and a select_one field with empty or
     * null values falls back to 0 like any text field. An ActionItem gets 2, and any other element
     * type throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is UiFields -> {
                if ((items[position] as UiFields).type == "select_one" && !(items[position] as UiFields).values.isNullOrEmpty()) {
                    cardViewType
                } else {
                    0
                }
            }

            is ActionItem -> {
                actionViewType
            }

            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    /**
     * viewType comes from getItemViewType, so each code inflates the layout whose binding the
     * matching holder wraps; any other code throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.adapter_dortedor_uifields, parent, false)
                FieldViewHolder(AdapterDortedorUifieldsBinding.bind(view))
            }

            1 -> {
                val view = inflater.inflate(R.layout.adapter_dortedor_uifields_selector, parent, false)
                CardViewHolder(AdapterDortedorUifieldsSelectorBinding.bind(view))
            }

            2 -> {
                val view = inflater.inflate(R.layout.adapter_dortedor_uifields_check_debt, parent, false)
                ActionViewHolder(AdapterDortedorUifieldsCheckDebtBinding.bind(view))
            }

            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val viewHolder = holder as FieldViewHolder
                val item = items[viewHolder.adapterPosition] as UiFields
                with(viewHolder.binding) {
                    // A null hidden value counts as hidden, because only an explicit false shows
                    // the row.
                    linearLayout.visibility = if (item.hidden == false) View.VISIBLE else View.GONE
                    tilContent.hint = item.name
                    etContent.isEnabled = item.localEnabled
                    // Masked fields show the stored data through the mask and get a fresh mask
                    // watcher whose callback feeds MaskChangeHandler. A null value is shown as an
                    // empty string first.
                    if (!item.maskConfigs.isNullOrEmpty()) {
                        val value = item.value ?: ""
                        etContent.setText(DorteDorServiceMaskUtils.getMaskedTextFromData(value, item.maskConfigs!!))
                        item.maskConfigs?.let {
                            val listener = DorteDorServiceMaskUtils.getMaskWatcherByConfigs(it).apply { installOn(etContent) }
                            listener.setCallback(MaskChangeHandler(item, viewHolder, this@UiFieldsAdapter))
                        }

                    } else {
                        etContent.setText(item.value)
                        // Each length rule with max_length replaces the whole filter array, so the
                        // last such rule wins; a max_length of 10 caps input at 10 characters.
                        item.validations?.forEach { validation ->
                            if (validation.type == "length" && validation.param?.max_length != null) {
                                val max = validation.param!!.max_length?.toInt()
                                val filterArray = arrayOf<InputFilter?>(max?.let { InputFilter.LengthFilter(it) })
                                etContent.filters = filterArray
                            }
                        }
                        etContent.addTextChangedListener(TextChangeWatcher(item, viewHolder, this@UiFieldsAdapter))
                    }
                    // The error is shown and then set to null in the model, so it appears on this
                    // bind only, and the next rebind of this row hides it.
                    val error = item.localerrorMessage
                    if (error != null && !error.isBlank()) {
                        tilContent.error = item.localerrorMessage
                        tilContent.isErrorEnabled = true
                        item.localerrorMessage = null
                    } else {
                        tilContent.isErrorEnabled = false
                    }
                    // Marking the holder non-recyclable keeps it, with the listeners attached
                    // above, from being reused for another position.
                    holder.setIsRecyclable(false)
                }
            }

            1 -> {
                val viewHolder = holder as CardViewHolder
                val item = items[viewHolder.adapterPosition] as UiFields
                with(viewHolder.binding) {
                    cvOption.isEnabled = item.localEnabled
                    cvOption.setOnClickListener { callback.onItemClick(item) }
                    val value = item.value
                    // A blank or null value means nothing is chosen yet, so the account type
                    // string is shown in place of localTitle.
                    tvTitle.text = if (value.isNullOrBlank()) tvTitle.context.getString(R.string.account_type) else item.localTitle
                    val error = item.localerrorMessage
                    if (error != null && !error.isBlank()) {
                        // The alert colour marks the error, and as with text rows the message is
                        // consumed once it is displayed.
                        tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.alert))
                        item.localerrorMessage = null
                    } else {
                        tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.textColor_5))
                    }
                    holder.setIsRecyclable(false)
                }
            }

            2 -> {
                val viewHolder = holder as ActionViewHolder
                val item = items[viewHolder.adapterPosition] as ActionItem
                val binding = viewHolder.binding
                // setOnClickListener makes the view clickable, so isClickable must be set after it
                // for a blocked item to ignore taps.
                binding.frameLayout.setOnClickListener { callback.onItemClick(item) }
                binding.frameLayout.isClickable = !item.block
                binding.buttonTitle.text = item.text
                // A blocked item swaps its title for a progress bar.
                binding.buttonTitle.visibility = if (item.block) View.GONE else View.VISIBLE
                binding.progressBar.visibility = if (item.block) View.VISIBLE else View.GONE
                val error = item.error
                // Any non-null error, even an empty one, shows the info block, and it stays until
                // clearActionStates sets it to null.
                if (error != null) {
                    binding.infoBlock.visibility = View.VISIBLE
                    binding.tvInfo.text = error
                } else {
                    binding.infoBlock.visibility = View.GONE
                }
            }
        }
    }
}
