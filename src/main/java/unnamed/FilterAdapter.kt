/*
 * Turns a flat list of filter items into a RecyclerView with four kinds of row: an all-categories
 * checkbox, one checkbox with a price label per category, a search action button and a reset
 * footer. Selection lives in the selectedIds set that the caller passes in, and the adapter only
 * reads it when binding rows. Taps go out to the selection and action listeners, and to a per-row
 * category listener that receives the adapter itself.
 */
package unnamed

import action.FilterAdapterActionListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import app.databinding.CheckBoxTextBinding
import my.beeline.selfservice.R
import my.beeline.selfservice.ui.buynumber.numbers.filter.FilterItem
import selection.FilterAdapterSelectionListener

/**
 * selectedIds is held by reference, so changes the caller makes to it show up the next time a row
 * is bound.
 */
class FilterAdapter(
    private val filterItems: ArrayList<FilterItem>,
    @JvmField internal val selectedIds: HashSet<Long>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the id of each Category item present at construction. Later changes to filterItems are
     * not reflected here.
     */
    @JvmField internal val selectedCategoryIds = ArrayList<Long>()
    var selectionListener: FilterAdapterSelectionListener? = null
    var actionListener: FilterAdapterActionListener? = null

    init {
        filterItems.forEach {
            if (it is FilterItem.Category) {
                selectedCategoryIds += it.category.id
            }
        }
    }

    /**
     * The view type codes must match getItemViewType. Both checkbox rows inflate the same layout,
     * and every unknown code is shown as a footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> AllCategoriesViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.cell_filter_item, parent, false)
            )
            1 -> CategoryViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.cell_filter_item, parent, false)
            )
            2 -> SearchButtonViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.cell_filter_search, parent, false)
            )
            else -> FooterViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.filter_footer, parent, false)
            )
        }

    /**
     * Any item that is not one of the three named kinds maps to 3, the footer.
     */
    override fun getItemViewType(position: Int): Int =
        when (filterItems[position]) {
            is FilterItem.AllCategories -> 0
            is FilterItem.Category -> 1
            is FilterItem.SearchButton -> 2
            else -> 3
        }

    override fun getItemCount(): Int = filterItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            1 -> {
                val viewHolder = holder as CategoryViewHolder
                val item = filterItems[position] as FilterItem.Category
                // The checked state comes only from selectedIds, so a recycled holder never keeps
                // the checked state of its previous item.
                val isSelected = selectedIds.contains(item.category.id)

                viewHolder.checkBox.isChecked = isSelected
                viewHolder.checkBox.text = item.category.name
                viewHolder.priceView.text = item.category.displayPrice

                // A fresh listener is attached on every bind, so a recycled checkbox never acts on
                // an earlier item. The listener gets the holder, this adapter and the item.
                viewHolder.checkBox.setOnClickListener(
                    FilterCategoryClickListener(viewHolder, this, item)
                )
            }
            0 -> {
                val viewHolder = holder as AllCategoriesViewHolder
                val checkBox = viewHolder.binding.checkBox
                // For example, with category ids 5 and 7, selectedIds {5, 7, 9} checks the box
                // while {5} leaves it clear. With no categories, the empty list makes containsAll
                // true, so the box shows as checked.
                checkBox.isChecked = selectedIds.containsAll(selectedCategoryIds)
                checkBox.text = viewHolder.root.context.getString(R.string.filter_all_category)
                checkBox.setOnClickListener {
                    selectionListener?.onSelectAllButtonTapped()
                }
                // The shared layout's price label is hidden because this row has no price.
                viewHolder.binding.labelView.visibility = View.GONE
            }
            2 -> {
                val viewHolder = holder as SearchButtonViewHolder
                // The safe call skips binding if the inflated layout has no such button.
                viewHolder.root.findViewById<MaterialButton>(R.id.titlePurchaseTariff)?.apply {
                    text = viewHolder.root.context
                        .getString(R.string.complain_to_tariff_number_search_confirm_label)
                    setOnClickListener {
                        actionListener?.onActionButtonTapped()
                    }
                }
            }
            3 -> {
                val viewHolder = holder as FooterViewHolder
                viewHolder.root.findViewById<MaterialButton>(R.id.titlePurchaseTariff)?.apply {
                    text = viewHolder.root.context.getString(R.string.btn_reset)
                    // Here the action listener object itself is the click listener. If that
                    // listener is null, click handling on the button is cleared.
                    setOnClickListener(actionListener)
                }
            }
        }
    }

    inner class AllCategoriesViewHolder(internal val root: View) : RecyclerView.ViewHolder(root) {
        @JvmField internal val binding = CheckBoxTextBinding.bind(root)
    }

    /**
     * The binding is resolved once per holder, so each bind reuses the cached checkbox and label
     * views.
     */
    inner class CategoryViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        private val binding = CheckBoxTextBinding.bind(root)
        @JvmField internal val checkBox = binding.checkBox
        internal val priceView = binding.labelView
    }

    inner class FooterViewHolder(internal val root: View) : RecyclerView.ViewHolder(root)

    inner class SearchButtonViewHolder(internal val root: View) : RecyclerView.ViewHolder(root)
}
