/*
 * Feeds a RecyclerView with a mixed list of history entries, category titles and a trailing loader
 * row, and serves header data to StickHeaderItemDecoration. Each element's class picks its view
 * type: CategoryModel is a header, HistoryItemModel a card, and anything else the loader. Paging
 * callers append batches with addData, show a loader with addNullData during a fetch and drop it
 * with removeNull. The sticky decoration finds the header for a position by scanning backwards
 * with the same type check.
 */
package my.beeline.hub.ui.beeline_pay_services.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.history.CategoryModel
import my.beeline.hub.data.models.beeline_pay.history.HistoryItemModel
import my.beeline.hub.data.models.beeline_pay.history.LoaderModel
import my.beeline.hub.databinding.AdapterDortedorHistoryBinding
import my.beeline.hub.databinding.AdapterDortedorHistoryLoaderBinding
import my.beeline.hub.databinding.AdapterDortedorHistoryTitleBinding
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import my.beeline.hub.ui.common.views.StickHeaderItemDecoration

class BeeBayServiceHistoryAdapter(
    var objects: ArrayList<Any>,
    var callback: RecyclerItemClickCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickHeaderItemDecoration.StickyHeaderInterface {


    private val headerViewType = 1

    private val loaderViewType = 2


    override fun getItemCount(): Int {
        return objects.size
    }

    /**
     * A negative position, such as RecyclerView's NO_POSITION of -1, counts as a header instead of
     * indexing the list.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position > -1) {
            when (objects[position]) {
                is CategoryModel -> {
                    headerViewType
                }
                is HistoryItemModel -> {
                    cardViewType
                }
                else -> {
                    loaderViewType
                }
            }
        } else {
            headerViewType
        }
    }

    /**
     * Loader rows have nothing to bind, so only card and header holders are filled.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            cardViewType -> {
                val view = holder as CardViewHolder
                view.initContent(objects[position] as HistoryItemModel)
            }
            headerViewType -> {
                val view = holder as CategoryTitleHolder
                view.initContent(objects[position] as CategoryModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            cardViewType -> {
                CardViewHolder(AdapterDortedorHistoryBinding.inflate(inflater, parent, false))
            }
            headerViewType -> {
                CategoryTitleHolder(AdapterDortedorHistoryTitleBinding.inflate(inflater,
                    parent,
                    false))
            }
            loaderViewType -> {
                LoadingHolder(AdapterDortedorHistoryLoaderBinding.inflate(inflater, parent, false))
            }
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    companion object {
        /**
         * Unlike the header and loader types, this one is public in the companion; 0, 1 and 2 must
         * stay distinct for the type switches.
         */
        const val cardViewType = 0
    }

    open inner class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class CardViewHolder(var binding: AdapterDortedorHistoryBinding) :
        CustomViewHolder(binding.root) {

        fun initContent(item: HistoryItemModel) {
            // The listener is replaced on every bind, so a recycled card reports the item it now
            // shows.
            binding.cardView.setOnClickListener {
                callback.onItemClick(item)
            }
            binding.timeTv.text = item.time
            binding.transactionFunds.text = item.amount
            binding.transactionValue.text = item.title
            binding.transactionName.text = if (item.isReplenishment) item.sender else item.recipient
            // Visibility is set on every bind, so a recycled card does not keep the previous row's
            // comment block.
            binding.commentCv.isVisible = item.comment.isNotEmpty()
            binding.commentTv.text = item.comment
            // QR payments get a fixed icon; other icons load through Coil, with the grey
            // placeholder shown while loading and on failure.
            if (item.isQr) {
                binding.ivImage.setImageResource(R.drawable.ic_qr)
            } else {
                binding.ivImage.load(item.icon) {
                    placeholder(R.drawable.ic_smile_grey_bg)
                    error(R.drawable.ic_smile_grey_bg)
                }
            }
        }

    }

    inner class CategoryTitleHolder(var binding: AdapterDortedorHistoryTitleBinding) :
        CustomViewHolder(binding.root) {
        fun initContent(item: CategoryModel) {
            binding.title.text = item.title
        }
    }

    inner class LoadingHolder(var binding: AdapterDortedorHistoryLoaderBinding) :
        CustomViewHolder(binding.root)

    fun addData(dataList: ArrayList<Any>) {
        objects.addAll(dataList)
        /**
         * The whole appended range is reported as inserted. With a batch of 3 added to 10 items,
         * positions 10 to 12 are announced.
         */
        notifyItemRangeInserted(objects.size - dataList.size, dataList.size)
    }

    /**
     * The list is non-empty right after the add, so the index check always passes.
     */
    fun addNullData() {
        objects.add(LoaderModel())
        val index = objects.size - 1
        if (index >= 0) notifyItemInserted(index)
    }

    /**
     * Removes the last element, whatever it is, expecting the loader from addNullData; an empty
     * list is left alone. The range change then rebinds from that index onwards.
     */
    fun removeNull() {
        val index = objects.size - 1
        if (index >= 0) {
            objects.removeAt(index)
            notifyItemRemoved(index)
            notifyItemRangeChanged(index, itemCount)
        }
    }

    fun removeAllData() {
        objects.clear()
        notifyDataSetChanged()
    }

    /**
     * Walks back from itemPosition, inclusive, to the nearest header. Example: with headers at 0
     * and 4, item 6 checks 6, 5 and 4 and returns 4. If none is found it returns 0; an
     * itemPosition of -1 counts as a header and is returned unchanged.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var headerPosition = 0
        var currentPosition = itemPosition
        do {
            if (isHeader(currentPosition)) {
                headerPosition = currentPosition
                break
            }
            currentPosition -= 1
        } while (currentPosition >= 0)
        return headerPosition
    }

    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.adapter_dortedor_history_title
    }

    /**
     * A position that holds something other than a CategoryModel leaves the header view's text
     * unchanged.
     */
    override fun bindHeaderData(header: View?, headerPosition: Int) {
        if (objects[headerPosition] is CategoryModel) {
            header?.findViewById<TextView>(R.id.title)?.text =
                (objects[headerPosition] as CategoryModel).title
        }
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return getItemViewType(itemPosition) == headerViewType
    }
}
