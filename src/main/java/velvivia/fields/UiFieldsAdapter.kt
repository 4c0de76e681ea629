package velvivia.fields

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BundleIconBinding
import app.binding2.CellProgressButtonBinding
import app.binding2.RoamingUsageBinding
import app.valuepicker.ui.ActionItem
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import my.beeline.hub.utils.DorteDorServiceMaskUtils
import androidx.core.content.ContextCompat
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.service.UiFields

/**
 * Displays a mixed list of UiFields and ActionItem rows. Any other element type makes
 * getItemViewType throw, so callers may add only these two types.
 */
class UiFieldsAdapter(val items: ArrayList<Any>, val callback: RecyclerItemClickCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val cardViewType = 1
    val actionViewType = 2

    inner class FieldViewHolder(val binding: RoamingUsageBinding) : BaseViewHolder(binding.root as LinearLayout)
    inner class CardViewHolder(val binding: BundleIconBinding) : BaseViewHolder(binding.root as CardView)
    inner class ActionViewHolder(val binding: CellProgressButtonBinding) : BaseViewHolder(binding.root)

    open inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Clears the error message of every action item that shows one
    fun clearActionStates() {
        /**
         * The index is counted by hand because forEach gives no position. It has to match the list
         * position that notifyItemChanged uses.
         */
        var index = 0
        items.forEach {
            if (it is ActionItem) {
                // Only rows that currently show an error are reset and redrawn, so typing does not
                // rebind every action row.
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
     * A "select_one" field with no values falls back to the plain text-field row (type 0), not to
     * the selector card.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is UiFields -> {
                // Both conditions must hold for the card layout: the type must be "select_one" and
                // values must be non-empty.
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // These literals have to match the view type numbers returned by getItemViewType: 0
            // for a text field, 1 for cardViewType, 2 for actionViewType.
            0 -> {
                val view = inflater.inflate(R.layout.cell_account_add_field, parent, false)
                FieldViewHolder(RoamingUsageBinding.bind(view))
            }

            1 -> {
                val view = inflater.inflate(R.layout.cell_account_add_selector, parent, false)
                CardViewHolder(BundleIconBinding.bind(view))
            }

            2 -> {
                val view = inflater.inflate(R.layout.cell_progress_button, parent, false)
                ActionViewHolder(CellProgressButtonBinding.bind(view))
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
                    // A null hidden value counts as visible, because only an explicit false hides
                    // the row.
                    v_layout.visibility = if (item.hidden == false) View.VISIBLE else View.GONE
                    v_text_input_layout.hint = item.name
                    v_text_input_edit_text.isEnabled = item.localEnabled
                    if (!item.maskConfigs.isNullOrEmpty()) {
                        val value = item.value ?: ""
                        v_text_input_edit_text.setText(DorteDorServiceMaskUtils.getMaskedTextFromData(value, item.maskConfigs!!))
                        item.maskConfigs?.let {
                            // The mask listener is attached to the EditText and takes a handler
                            // that writes the unmasked value back into item.
                            val listener = DorteDorServiceMaskUtils.getMaskWatcherByConfigs(it).apply { installOn(v_text_input_edit_text) }
                            listener.setCallback(MaskChangeHandler(item, viewHolder, this@UiFieldsAdapter))
                        }

                    } else {
                        v_text_input_edit_text.setText(item.value)
                        item.validations?.forEach { validation ->
                            if (validation.type == "length" && validation.param?.max_length != null) {
                                val max = validation.param!!.max_length?.toInt()
                                val filterArray = arrayOf<InputFilter?>(max?.let { InputFilter.LengthFilter(it) })
                                v_text_input_edit_text.filters = filterArray
                            }
                        }
                        v_text_input_edit_text.addTextChangedListener(AddAccountClickListener(item, viewHolder, this@UiFieldsAdapter))
                    }
                    val error = item.localerrorMessage
                    // An error is shown once and then set to null. A later rebind clears it unless
                    // a new message has been set.
                    if (error != null && !error.isBlank()) {
                        v_text_input_layout.error = item.localerrorMessage
                        v_text_input_layout.isErrorEnabled = true
                        item.localerrorMessage = null
                    } else {
                        v_text_input_layout.isErrorEnabled = false
                    }
                    // Recycling is turned off because the text listeners added here are never
                    // removed. A reused view would stack listeners from earlier items.
                    holder.setIsRecyclable(false)
                }
            }

            1 -> {
                val viewHolder = holder as CardViewHolder
                val item = items[viewHolder.adapterPosition] as UiFields
                with(viewHolder.binding) {
                    b_container.isEnabled = item.localEnabled
                    b_container.setOnClickListener { callback.onItemClick(item) }
                    val value = item.value
                    // An empty or blank value shows the placeholder string. Otherwise localTitle
                    // is shown, not the value itself.
                    b_text.text = if (value.isNullOrBlank()) b_text.context.getString(R.string.account_type) else item.localTitle
                    val error = item.localerrorMessage
                    if (error != null && !error.isBlank()) {
                        b_text.setTextColor(ContextCompat.getColor(b_text.context, R.color.alert))
                        item.localerrorMessage = null
                    } else {
                        b_text.setTextColor(ContextCompat.getColor(b_text.context, R.color.textColor_5))
                    }
                    holder.setIsRecyclable(false)
                }
            }

            2 -> {
                val viewHolder = holder as ActionViewHolder
                val item = items[viewHolder.adapterPosition] as ActionItem
                val binding = viewHolder.binding
                binding.button.setOnClickListener { callback.onItemClick(item) }
                // While block is true, the button ignores taps and the progress bar replaces the
                // button text.
                binding.button.isClickable = !item.block
                binding.buttonText.text = item.text
                binding.buttonText.visibility = if (item.block) View.GONE else View.VISIBLE
                binding.progressBar.visibility = if (item.block) View.VISIBLE else View.GONE
                val error = item.error
                if (error != null) {
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.errorText.text = error
                } else {
                    binding.errorLayout.visibility = View.GONE
                }
            }
        }
    }
}
