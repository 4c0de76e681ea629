/*
 * Shows a detail record as rows of title and value in a RecyclerView. The map passed to the
 * secondary constructor is split into two parallel lists, keys and values, in the map's insertion
 * order. Row i binds key i as the title and value i as the content.
 */
package my.beeline.hub.ui.beeline_pay_services.history.details

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import my.beeline.hub.databinding.AdapterDortedorHistoryDetailsBinding

@StabilityInferred(parameters = 0)
class BeeBayHistoryDetailsAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Values in the same order as itemKeys. Index i of both lists is one map entry.
     */
    private lateinit var itemValues: ArrayList<String>
    private lateinit var itemKeys: ArrayList<String>


    /**
     * This constructor is the one that fills both lists, and every other method reads them. For
     * example, {"Amount"="100", "Status"="Done"} gives row 0 Amount/100 and row 1 Status/Done.
     */
    constructor(objects: LinkedHashMap<String, String>) : this() {
        itemKeys = ArrayList<String>(objects.keys)
        itemValues = ArrayList<String>(objects.values)
    }
    override fun getItemCount(): Int {
        return itemKeys.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates CategoryViewHolder and there is
     * a single view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CategoryViewHolder).initContent(itemKeys[position], itemValues[position])
    }
    inner class CategoryViewHolder constructor(var binding : AdapterDortedorHistoryDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun initContent(title :String, content: String){
            binding.apply {
                titleTv.text = title
                contentTv.text = content
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches each row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CategoryViewHolder(
                AdapterDortedorHistoryDetailsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

}
