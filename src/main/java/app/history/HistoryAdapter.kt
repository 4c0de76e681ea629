/*
 * Shows a transaction history list in a RecyclerView, mixing date header rows, transaction rows
 * and a loading row in one untyped list. getItemViewType picks each row's type from the element's
 * class, onCreateViewHolder inflates the matching layout and onBindViewHolder fills it. The owner
 * shares this list, adds and removes elements itself and sends the change notices. The same header
 * test drives the sticky-header callbacks, which find the date row above a position and copy its
 * title into the pinned header view.
 */
package app.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.binding2.AmountRowBinding
import app.selection.BaseSelectionCallback
import coil.load
import decoration.StickyHeaderDecoration
import my.beeline.hub.R
import my.beeline.hub.databinding.AdapterDortedorHistoryBinding
import my.beeline.hub.data.models.velviVia.history.CategoryModel
import my.beeline.hub.data.models.velviVia.history.HistoryItemModel
import my.beeline.hub.ui.base.BeelineProgressBar

class HistoryAdapter(val objects: ArrayList<Any>, val callback: BaseSelectionCallback) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        StickyHeaderDecoration.HeaderAdapter {

    /**
     * These view type codes are returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; TYPE_CATEGORY also marks sticky header rows.
     */
    private val TYPE_ITEM = 0
    private val TYPE_CATEGORY = 1
    private val TYPE_PROGRESS = 2

    open inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ItemViewHolder(val binding: AdapterDortedorHistoryBinding) : BaseViewHolder(binding.root)

    inner class CategoryViewHolder(itemView: View) : BaseViewHolder(itemView) {
        lateinit var binding: AmountRowBinding
    }

    inner class ProgressViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_CATEGORY -> {
                val binding = AmountRowBinding.inflate(inflater, parent)
                CategoryViewHolder(binding.root).apply {
                    this.binding = binding
                }
            }
            TYPE_ITEM -> {
                ItemViewHolder(AdapterDortedorHistoryBinding.inflate(inflater, parent, false))
            }
            TYPE_PROGRESS -> {
                val itemView = inflater.inflate(R.layout.adapter_dortedor_history_loader, parent, false)
                // Fails fast when the loader layout lacks its progress bar; the bar is not kept,
                // because the holder only needs the root.
                if (ViewBindings.findChildViewById<BeelineProgressBar>(itemView, R.id.progressbar) == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + itemView.resources.getResourceName(R.id.progressbar)
                    )
                }
                // The cast assumes the loader layout's root is a LinearLayout and throws
                // ClassCastException otherwise.
                ProgressViewHolder(itemView as LinearLayout)
            }
            else -> {
                throw IllegalStateException("Incorrect ViewType found")
            }
        }
    }

    override fun getItemCount() = objects.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_ITEM -> {
                val viewHolder = holder as ItemViewHolder
                val item = objects[position] as HistoryItemModel
                viewHolder.binding.apply {
                    // Every click goes to the shared callback; the HistoryViewModel listener
                    // ignores rows whose showDetails is false.
                    cardView.setOnClickListener { callback.onItemClick(item) }
                    timeTv.text = item.time
                    transactionFunds.text = item.amount
                    transactionValue.text = item.title
                    // Incoming top-ups show who sent them, and other rows show who received them.
                    transactionName.text = if (item.isReplenishment) {
                        item.sender
                    } else {
                        item.recipient
                    }
                    // Visibility is set on every bind, so a recycled card never keeps a comment
                    // box from an earlier row.
                    commentCv.visibility = if (item.comment.isEmpty()) View.GONE else View.VISIBLE
                    commentTv.text = item.comment
                    // QR rows use the fixed QR icon; other rows load icon through Coil, with the
                    // grey smile drawable shown while loading and on failure.
                    if (item.isQr) {
                        ivImage.setImageResource(R.drawable.ic_qr)
                    } else {
                        ivImage.load(item.icon) {
                            placeholder(R.drawable.ic_smile_grey_bg)
                            error(R.drawable.ic_smile_grey_bg)
                        }
                    }
                }

            }
            TYPE_CATEGORY -> {
                val categoryHolder = holder as CategoryViewHolder
                val categoryModel = objects[position] as CategoryModel
                categoryHolder.binding.amountText.text = categoryModel.title
            }
            else -> {
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position > -1) {
            // Any element that is neither a CategoryModel nor a HistoryItemModel is shown as a
            // progress row.
            return when (objects[position]) {
                is CategoryModel -> TYPE_CATEGORY
                is HistoryItemModel -> TYPE_ITEM
                else -> TYPE_PROGRESS
            }
        }
        // A negative position counts as a category, so isHeaderPosition treats it as a header.
        return TYPE_CATEGORY
    }

    override fun bindHeader(view: View?, position: Int) {
        // The sticky decoration calls this for its header view; only a CategoryModel row has a
        // title to copy into amount_text.
        if (objects[position] is CategoryModel) {
            view?.findViewById<TextView>(R.id.amount_text)?.also {
                it.text = (objects[position] as CategoryModel).title
            }
        }
    }

    /**
     * Walks back from pos to the nearest category row. For example, with [header, item, item,
     * header, item], pos 2 gives 0 and pos 4 gives 3; with no header at or above pos, it returns
     * 0.
     */
    override fun findHeaderPosition(pos: Int): Int {
        var position = pos
        do {
            if (isHeaderPosition(position)) return position
            position -= 1
        } while (position >= 0)
        return 0
    }

    override fun isHeaderPosition(pos: Int): Boolean {
        return getItemViewType(pos) == TYPE_CATEGORY
    }
}
