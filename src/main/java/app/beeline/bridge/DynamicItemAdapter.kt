package app.beeline.bridge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ComposeTextBinding
import my.beeline.hub.data.models.velviVia.service.custom.DynamicDisplayItem
import views.ViewFinder

/**
 * Shows one title and content row per item; null text is shown as an empty string.
 */
class DynamicItemAdapter(val objects: ArrayList<DynamicDisplayItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return objects.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ItemViewHolder).binding
        val item = objects[position]
        val title = item.title ?: ""
        val content = item.content ?: ""
        binding.titleView.text = title
        (binding.contentView as TextView).text = content

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dynamic_item, parent, false)
        // Look up both text views; the id of the first one missing is reported.
        var missingId = 2131362216
        // The content view is looked up first, so when both are missing its id is the one
        // reported.
        val contentView = ViewFinder.findChild(view, 2131362216) as TextView?
        if (contentView != null) {
            missingId = 2131363380
            val titleView = ViewFinder.findChild(view, 2131363380) as TextView?
            if (titleView != null) {
                val layout = view as LinearLayout
                val binding = ComposeTextBinding(layout, contentView, titleView)
                val holder = ItemViewHolder(layout)
                holder.binding = binding
                return holder
            }
        }
        // Fails fast with the resource name of the missing view instead of binding a partial
        // layout.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".concat(resourceName))
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var binding: ComposeTextBinding
    }
}
