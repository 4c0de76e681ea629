/*
 * Shows a list of title and content text pairs in a RecyclerView, one bound row per item. There is
 * a single view type, so every holder created is a CategoryViewHolder. Null titles or contents are
 * shown as empty text. The list is read directly, so the caller must notify the adapter after
 * changing it.
 */
package my.beeline.hub.ui.beeline_pay_services.service

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.data.models.beeline_pay.service.custom.DynamicDisplayItem
import my.beeline.hub.databinding.AdapterDortedorDynamicDisplayBinding

class DorteDorDynamicDisplayAdapter(val objects: ArrayList<DynamicDisplayItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = objects.size

    /**
     * The cast holds because onCreateViewHolder creates only CategoryViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CategoryViewHolder).initContent(objects[position].title ?: "", objects[position].content ?: "")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches rows itself.
        val binding = AdapterDortedorDynamicDisplayBinding.inflate(inflater, parent, false)
        return CategoryViewHolder(binding)
    }

    inner class CategoryViewHolder(var binding: AdapterDortedorDynamicDisplayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun initContent(title: String, content: String) {

            with(binding) {
                titleTv.text = title
                contentTv.text = content
            }
        }
    }
}
