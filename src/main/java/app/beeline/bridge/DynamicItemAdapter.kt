/*
 * Shows a list of title and content pairs in a RecyclerView, with one inflated row layout per
 * holder. onCreateViewHolder finds both text views once, builds the binding and stores it on the
 * holder. onBindViewHolder then only writes text into that stored binding, so a holder must be
 * created here before it is bound.
 */
package app.beeline.bridge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding2.ComposeTextBinding
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.service.custom.DynamicDisplayItem

class DynamicItemAdapter(val objects: ArrayList<DynamicDisplayItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return objects.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every holder comes from onCreateViewHolder below.
        val binding = (holder as ItemViewHolder).binding
        val item = objects[position]
        // A null title or content becomes empty text, which also clears text left over from a
        // recycled row.
        val title = item.title ?: ""
        val content = item.content ?: ""
        binding.txtDiscard.text = title
        (binding.textView6 as TextView).text = content

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_dortedor_dynamic_display, parent, false)
        // Look up both text views; the id of the first one missing is reported.
        var missingId = R.id.content_tv
        val contentView = ViewBindings.findChildViewById<TextView>(view, R.id.content_tv)
        if (contentView != null) {
            missingId = R.id.title_tv
            val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.title_tv)
            if (titleView != null) {
                // The row's root must be a LinearLayout; any other root type throws
                // ClassCastException here.
                val layout = view as LinearLayout
                val binding = ComposeTextBinding(layout, contentView, titleView)
                val holder = ItemViewHolder(layout)
                holder.binding = binding
                return holder
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when one of the two text view ids is not found in the inflated row.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var binding: ComposeTextBinding
    }
}
